/*
 * Drives the profile, car, complaint, customer service, rescue, car rental, pile installation and
 * about-us screens end to end under Robolectric, against the test server held by AppTestCase. Each
 * test logs in or starts the app and walks from a tab to a screen by clicking views. back hands
 * each finished child screen's result to its parent. Asynchronous server replies are awaited on
 * toasts, finishing screens or list counts. Results are then checked in up to three places: the
 * shown text, the server's user record or stored lists, and the cached user in shared preferences.
 * Uploaded pictures are read back over HTTP and compared byte for byte with the PNG that picture
 * writes.
 */
package com.pelrarel.www;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelrarel.www.activity.LoginActivity;
import com.pelrarel.www.activity.MainActivity;
import com.pelrarel.www.fragment.HomeFragment;
import com.pelrarel.www.fragment.MimeFragment;
import com.pelrarel.www.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Map;

import javax.imageio.ImageIO;

/** Profile, car info, complaint, customer service, rescue, rent a car, pile installation, about us. */
public class ProfileJobsTest extends AppTestCase {

    @Test
    public void profileFieldsAreSavedOnTheServerAndInTheCachedUser() throws Exception {
        // The PNG is written before the flow starts so the image picker has a picture to list, and
        // its bytes are the reference every uploaded copy is compared against.
        File png = picture();
        MainActivity main = login();
        click(main, R.id.ll_mime);
        tab(main, MimeFragment.class).findViewById(R.id.ll_profile).performClick();
        Activity profile = next();
        // The logged-in test user starts with this name, and the rename below must replace it.
        assertEquals("张三", text(profile, R.id.tv_commodity_name));

        pickImage(profile, R.id.rl_avatar);
        // A good avatar upload shows two toasts. The wait is on the general one, and the
        // avatar-specific one must have appeared as well.
        waitUntil("the avatar saved", () -> ShadowToast.showedToast("修改成功"));
        assertTrue(ShadowToast.showedToast("头像修改成功"));
        // The server's record is the reference here: the image path it holds must equal the cached
        // one and must serve exactly the picked bytes.
        String avatar = user(1).get("image").getAsString();
        assertEquals(avatar, cached("image"));
        assertArrayEquals(Files.readAllBytes(png.toPath()), served(avatar));

        click(profile, R.id.rl_name);
        Activity name = next();
        // The padded input checks that the editor trims spaces before saving, since the profile
        // and the server must both end up with the bare name.
        type(name, R.id.et_username, " 李四 ");
        click(name, R.id.btn_next_step);
        saved(profile, name);
        assertEquals("李四", text(profile, R.id.tv_commodity_name));

        click(profile, R.id.rl_sex);
        Activity sex = next();
        click(sex, R.id.rl_female);
        click(sex, R.id.btn_finish);
        saved(profile, sex);
        assertEquals("女", text(profile, R.id.tv_sex));

        click(profile, R.id.rl_birth);
        Activity birth = next();
        click(birth, R.id.ll_birth);
        PopupWindow date = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView days = date.getContentView().findViewById(R.id.rv_date);
        // This row index assumes the year column begins 100 years before the current year. In 2025
        // that column starts at 1925, so 1990 is row 65. The next two taps pick month row 4 and
        // day row 6, counting from zero, which gives May 7. After the day tap the window must be
        // closed.
        row(days, 1990 - (Calendar.getInstance().get(Calendar.YEAR) - 100)).performClick();
        row(days, 4).performClick();
        row(days, 6).performClick();
        assertFalse(date.isShowing());
        assertEquals("1990-05-07", text(birth, R.id.tv_birth));
        click(birth, R.id.btn_finish);
        saved(profile, birth);
        // The editor shows the bare date, while the profile shows it with a midnight time part,
        // the same string that is cached under birth.
        assertEquals("1990-05-07 00:00:00", text(profile, R.id.tv_birth));

        click(profile, R.id.rl_phone);
        Activity phone = next();
        type(phone, R.id.et_phone_num, "13900000009");
        click(phone, R.id.btn_next_step);
        // Entering a number opens a second screen for the verification code. Its result goes back
        // to the phone editor first, and only then from the phone editor to the profile.
        Activity code = next();
        assertEquals("13900000009", text(code, R.id.tv_phone_num));
        type(code, R.id.et_verification_code, "1234");
        click(code, R.id.btn_next_step);
        back(phone, code);
        saved(profile, phone);

        click(profile, R.id.rl_area);
        Activity area = next();
        ListView areas = area.findViewById(R.id.lv_area);
        // Three taps on the same list view drill from province to city to district. Positions 2,
        // 1, 1 reach the district asserted below, and the last tap ends the screen.
        for (int position : new int[]{2, 1, 1}) {
            areas.performItemClick(null, position, 0);
        }
        saved(profile, area);
        assertEquals("广东省深圳市南山区", text(profile, R.id.tv_area));

        JsonObject u = user(1);
        // The sex is stored as a code, 2 for the female choice made above, while the district is
        // kept in a field named country.
        String[][] expected = {{"name", "李四"}, {"sex", "2"}, {"phone", "13900000009"}, {"province", "广东省"},
                {"city", "深圳市"}, {"country", "南山区"}};
        for (String[] field : expected) {
            assertEquals(field[1], u.get(field[0]).getAsString());
            assertEquals(field[1], cached(field[0]));
        }
        // The server keeps the birthday as epoch milliseconds of midnight, so the expected value
        // is parsed with the default time zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").parse("1990-05-07").getTime(), u.get("birthday").getAsLong());
        assertEquals("1990-05-07 00:00:00", cached("birth"));

        // Backing out of the profile returns its result to the main screen, whose Mine tab must
        // then show the new name.
        profile.onBackPressed();
        back(main, profile);
        assertEquals("李四", text(main, R.id.tv_username));
    }

    @Test
    public void profileEditorsRefuseAnEmptyNamePhoneOrCode() {
        MainActivity main = login();
        click(main, R.id.ll_mime);
        tab(main, MimeFragment.class).findViewById(R.id.ll_profile).performClick();
        Activity profile = next();

        click(profile, R.id.rl_name);
        Activity name = next();
        type(name, R.id.et_username, "  ");
        click(name, R.id.btn_next_step);
        // A name of only spaces counts as empty, so the name is trimmed before the check, and the
        // editor stays open.
        assertToast("姓名不能为空");
        assertFalse(name.isFinishing());

        click(profile, R.id.rl_phone);
        Activity phone = next();
        // A tap with no number typed must be refused before any code screen opens.
        click(phone, R.id.btn_next_step);
        assertToast("手机号不能为空");
        type(phone, R.id.et_phone_num, "13900000009");
        click(phone, R.id.btn_next_step);
        Activity code = next();
        click(code, R.id.btn_next_step);
        assertToast("验证码不能为空");
        assertFalse(code.isFinishing());
        // None of the refused steps may reach the server, so the phone is still the login number
        // PHONE.
        assertEquals(PHONE, user(1).get("phone").getAsString());
    }

    @Test
    public void carInfoIsSavedAndShownOnTheMineTabCarCard() throws Exception {
        File png = picture();
        MainActivity main = login();
        click(main, R.id.ll_mime);
        tab(main, MimeFragment.class).findViewById(R.id.fl_car_info).performClick();
        Activity car = next();
        assertEquals("比亚迪-秦EV", text(car, R.id.tv_car_brand_model));

        pickImage(car, R.id.ll_car_photo);
        // The car screen's private map of pending changes is read by reflection. The photo counts
        // as uploaded once a carImage entry appears in it.
        Map<?, ?> changes = (Map<?, ?>) field(car, "carInfoMap");
        waitUntil("the photo uploaded", () -> changes.containsKey("carImage"));

        click(car, R.id.ll_car_model);
        PopupWindow models = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView brands = models.getContentView().findViewById(R.id.rv_date);
        // The same list first holds three brands, and after a brand tap it is refilled with that
        // brand's two models. Brand row 1 and then model row 1 give the brand and model asserted
        // below.
        waitUntil("the brands", () -> brands.getAdapter().getItemCount() == 3);
        row(brands, 1).performClick();
        waitUntil("the brand's models", () -> brands.getAdapter().getItemCount() == 2);
        row(brands, 1).performClick();
        assertFalse(models.isShowing());
        assertEquals("特斯拉-Model Y", text(car, R.id.tv_car_brand_model));

        click(car, R.id.ll_car_property);
        PopupWindow property = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView periods = property.getContentView().findViewById(R.id.rv_period_and_mileage);
        // The first tap picks the period at row 1 and the second the mileage at row 2. The label
        // joins both with a hyphen.
        row(periods, 1).performClick();
        row(periods, 2).performClick();
        assertEquals("2-4年-1.5-3万公里", text(car, R.id.tv_car_period_and_mileage));
        type(car, R.id.et_car_license, "沪B67890");
        click(car, R.id.btn_finish);
        // The screen finishes only after the save completes, so the toast is checked after this
        // wait.
        waitUntil("the car saved", car::isFinishing);
        assertToast("车辆信息已更新");

        // Once the result is handed back, the Mine tab's car card must show all three edited
        // values.
        back(main, car);
        assertEquals("特斯拉-Model Y", text(main, R.id.tv_car_brand_and_model));
        assertEquals("沪B67890", text(main, R.id.tv_car_license));
        assertEquals("2-4年-1.5-3万公里", text(main, R.id.tv_car_period_and_mileage));
        JsonObject u = user(1);
        // Brand id, name and image come from the picked brand, and the model name is stored apart
        // from the brand.
        String[][] expected = {{"carBrandName", "特斯拉"}, {"carTypeName", "Model Y"}, {"carBrandId", "2"},
                {"carBrandImage", "/img/brand2.png"}, {"carLicense", "沪B67890"}, {"carYear", "2-4年"}, {"carMileage", "1.5-3万公里"}};
        for (String[] f : expected) {
            assertEquals(f[1], u.get(f[0]).getAsString());
        }
        assertEquals(u.get("carImage").getAsString(), cached("carImage"));
        assertArrayEquals(Files.readAllBytes(png.toPath()), served(u.get("carImage").getAsString()));
    }

    @Test
    public void carInfoWithoutALicenceBringsBackTheSetCarPrompt() {
        MainActivity main = login();
        click(main, R.id.ll_mime);
        tab(main, MimeFragment.class).findViewById(R.id.fl_car_info).performClick();
        Activity car = next();
        // a brand tapped, then the window closed without a model: the car keeps its brand
        click(car, R.id.ll_car_model);
        PopupWindow models = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView brands = models.getContentView().findViewById(R.id.rv_date);
        waitUntil("the brands", () -> brands.getAdapter().getItemCount() == 3);
        row(brands, 1).performClick();
        models.getContentView().findViewById(R.id.iv_close).performClick();
        // An empty licence is what sends the Mine tab back to the set-car prompt, even though a
        // brand stays stored.
        type(car, R.id.et_car_license, "");
        click(car, R.id.btn_finish);
        waitUntil("the car saved", car::isFinishing);
        back(main, car);
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_set_car_info).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_car_info).getVisibility());
        assertEquals("", user(1).get("carLicense").getAsString());
        assertEquals("比亚迪", user(1).get("carBrandName").getAsString());
    }

    @Test
    public void theMineTabShowsTheUserAsTheServerHasThemAtTheNextStart() throws Exception {
        login();
        // The server's copy of the first user changes after login, so these values can only reach
        // the app through a fresh fetch at the next launch.
        serveWith(data -> {
            JsonObject me = data.getAsJsonArray("users").get(0).getAsJsonObject();
            me.addProperty("name", "张三丰");
            me.addProperty("money", 88.5);
        });
        MainActivity main = launchApp();
        // The fetch is asynchronous, so the wait is on the cache, and the shown name is checked
        // only once the cache has it.
        waitUntil("the fetched user", () -> cached("name").equals("张三丰"));
        assertEquals("张三丰", text(main, R.id.tv_username));
        // A balance of 88.5 must be shown with two decimals.
        assertEquals("88.50", text(main, R.id.tv_balance));
    }

    @Test
    public void loggingOutEndsTheMineTabsHourlyFetch() {
        MainActivity main = login();
        // The pool's threads are counted while logged in. Logging out must end exactly one of
        // them.
        long fetches = poolThreads();
        tab(main, MimeFragment.class).findViewById(R.id.iv_settings).performClick();
        click(next(), R.id.btn_log_out);
        next();
        waitUntil("the hourly fetch's thread to end", () -> poolThreads() == fetches - 1);
    }

    @Test
    public void complaintWithThreePhotosIsUploadedThenSaved() throws Exception {
        File png = picture();
        MainActivity main = login();
        click(main, R.id.ll_mime);
        tab(main, MimeFragment.class).findViewById(R.id.ll_complaint).performClick();
        Activity complaint = next();
        type(complaint, R.id.et_complaint, "充电桩屏幕坏了");
        // The counter is the number of characters typed out of 300, and the complaint text has
        // seven.
        assertEquals("7/300", text(complaint, R.id.tv_complaint_num));
        // Only the first photo slot is visible at the start. Each filled slot reveals the next,
        // and the counter tracks the filled count out of 3.
        assertEquals(View.GONE, complaint.findViewById(R.id.iv_complaint_two).getVisibility());
        int[] slots = {R.id.iv_complaint_one, R.id.iv_complaint_two, R.id.iv_complaint_three};
        for (int i = 0; i < 3; i++) {
            pickImage(complaint, slots[i]);
            assertEquals((i + 1) + "/3", text(complaint, R.id.tv_image_num));
        }
        // a filled slot picked again replaces its photo
        pickImage(complaint, R.id.iv_complaint_one);
        // Replacing a photo leaves the count at 3 and keeps the third slot visible.
        assertEquals("3/3", text(complaint, R.id.tv_image_num));
        assertEquals(View.VISIBLE, complaint.findViewById(R.id.iv_complaint_three).getVisibility());
        click(complaint, R.id.btn_commit_feedback);
        waitUntil("the complaint saved", complaint::isFinishing);
        assertToast("提交成功，感谢您的反馈");

        JsonObject saved = stored("suggestions").get(0).getAsJsonObject();
        assertEquals(1, saved.get("uid").getAsInt());
        assertEquals("充电桩屏幕坏了", saved.get("suggestionContent").getAsString());
        // The three uploaded paths are saved in one field, joined by semicolons.
        String[] urls = saved.get("suggestionUrl").getAsString().split(";");
        assertEquals(3, urls.length);
        for (String url : urls) {
            assertArrayEquals(Files.readAllBytes(png.toPath()), served(url));
        }
    }

    @Test
    public void complaintWithoutTextOrPhotosIsSavedToo() throws Exception {
        MainActivity main = login();
        click(main, R.id.ll_mime);
        tab(main, MimeFragment.class).findViewById(R.id.ll_complaint).performClick();
        Activity complaint = next();
        // With nothing typed or picked, the complaint is still sent, with both fields as empty
        // strings.
        click(complaint, R.id.btn_commit_feedback);
        waitUntil("the complaint saved", complaint::isFinishing);
        JsonObject saved = stored("suggestions").get(0).getAsJsonObject();
        assertEquals("", saved.get("suggestionContent").getAsString());
        assertEquals("", saved.get("suggestionUrl").getAsString());
    }

    @Test
    public void customerServiceNumberAndIconOpenTheDialer() {
        MainActivity main = startApp();
        // This screen is reachable without a login. Both the number text and the phone icon must
        // dial the same tel: URI.
        tab(main, HomeFragment.class).findViewById(R.id.iv_customer_service).performClick();
        Activity service = next();
        click(service, R.id.tv_customer_service_telephone);
        assertEquals("tel:400-000-0000", dialed());
        click(service, R.id.iv_service_telephone);
        assertEquals("tel:400-000-0000", dialed());
    }

    @Test
    public void rescueContactsComeFromTheServerAndOpenTheDialer() {
        MainActivity main = login();
        tab(main, HomeFragment.class).findViewById(R.id.ll_emergency_service).performClick();
        Activity rescue = next();
        RecyclerView list = rescue.findViewById(R.id.list);
        // The contacts are fetched, so the test waits for the adapter to hold both rows before
        // reading them. The number text of one row and the icon of the other both dial.
        waitUntil("the rescue contacts", () -> list.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("道路救援中心", "4008001234"), texts(row(list, 0)));
        row(list, 0).findViewById(R.id.tv_phone_num).performClick();
        assertEquals("tel:4008001234", dialed());
        row(list, 1).findViewById(R.id.iv_phone).performClick();
        assertEquals("tel:4008005678", dialed());
    }

    @Test
    public void homeServicesAskALoggedOutUserToLogIn() {
        // While logged out, each of these three home entries opens the login screen instead of its
        // service.
        MainActivity main = startApp();
        View home = tab(main, HomeFragment.class);
        for (int id : new int[]{R.id.ll_emergency_service, R.id.ll_rent_a_car, R.id.ll_pack}) {
            home.findViewById(id).performClick();
            assertEquals(LoginActivity.class, next().getClass());
        }
    }

    @Test
    public void rentACarListsShopsThenTheirCarsWithPhonesToDial() {
        MainActivity main = login();
        tab(main, HomeFragment.class).findViewById(R.id.ll_rent_a_car).performClick();
        Activity shops = next();
        RecyclerView list = shops.findViewById(R.id.list);
        waitUntil("the shops", () -> list.getAdapter().getItemCount() == 2);
        // Each shop row shows name, address and phone, and its phone view dials without opening
        // the shop.
        assertEquals(Arrays.asList("朝阳租车店", "北京市朝阳区东三环1号", "01077770001"), texts(row(list, 0)));
        row(list, 0).findViewById(R.id.tv_phone).performClick();
        assertEquals("tel:01077770001", dialed());

        // Tapping the row itself opens the shop's cars. The car rows carry the shop's number,
        // which the phone view on each dials.
        row(list, 0).performClick();
        Activity cars = next();
        RecyclerView carList = cars.findViewById(R.id.list);
        waitUntil("the shop's cars", () -> carList.getAdapter().getItemCount() == 2);
        // The price appears as the double 299.0, without formatting.
        assertTrue(texts(row(carList, 0)).containsAll(Arrays.asList("比亚迪汉EV", "299.0", "01077770001")));
        assertTrue(texts(row(carList, 1)).contains("特斯拉Model 3"));
        row(carList, 1).findViewById(R.id.tv_phone).performClick();
        assertEquals("tel:01077770001", dialed());
    }

    @Test
    public void pileInstallationRequestReachesTheServer() throws Exception {
        MainActivity main = login();
        tab(main, HomeFragment.class).findViewById(R.id.ll_pack).performClick();
        Activity pack = next();
        type(pack, R.id.et_request_username, "王五");
        type(pack, R.id.et_phone, "13912345678");
        click(pack, R.id.tv_have_pile);
        Activity havePile = next();
        click(havePile, R.id.rl_yes);
        click(havePile, R.id.btn_finish);
        // The yes choice comes back to the request form as 是 and is stored on the server as
        // install type 1.
        back(pack, havePile);
        assertEquals("是", text(pack, R.id.tv_have_pile));
        type(pack, R.id.pack_address, "上海市浦东新区世纪大道100号");
        type(pack, R.id.et_request_reason, "小区车位想装充电桩");
        click(pack, R.id.btn_commit_request);
        waitUntil("the request saved", pack::isFinishing);
        assertToast("提交成功");

        // Install requests have no endpoint to read them back, so the stored list is taken from
        // the server's data directly.
        JsonObject request = stored("installRequests").get(0).getAsJsonObject();
        String[][] expected = {{"serviceInstallName", "王五"}, {"serviceInstallPhone", "13912345678"}, {"serviceInstallType", "1"},
                {"serviceInstallAddress", "上海市浦东新区世纪大道100号"}, {"urgentServiceContent", "小区车位想装充电桩"}};
        for (String[] f : expected) {
            assertEquals(f[1], request.get(f[0]).getAsString());
        }
    }

    @Test
    public void aboutUsShowsTheTextTheServerGives() {
        MainActivity main = login();
        click(main, R.id.ll_mime);
        tab(main, MimeFragment.class).findViewById(R.id.iv_settings).performClick();
        Activity settings = next();
        click(settings, R.id.rl_about_us);
        Activity about = next();
        // The about text arrives asynchronously, so the wait is on its opening words.
        waitUntil("the text", () -> text(about, R.id.tv_content).startsWith("我们是一家新能源汽车充电服务商"));

        // With the server stopped, a second opening of the page must end in a connection-error
        // toast instead of text.
        server.stop();
        click(settings, R.id.rl_about_us);
        next();
        waitForToast("连接错误");
    }

    // ---- helpers ----

    /** A small PNG in the device's Pictures folder, where the image picker lists images. */
    private static File picture() throws Exception {
        // The picker lists the public Pictures folder, so the folder is created when absent.
        // mkdirs just returns false when it already exists.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File png = new File(dir, "photo.png");
        // A 4 by 4 RGB image is enough for the byte-for-byte comparison after upload. It is all
        // black, since a new BufferedImage is zero-filled.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png);
        return png;
    }

    /** Taps the view that opens the image picker, picks the first picture and hands it back. */
    private void pickImage(Activity screen, int id) {
        click(screen, id);
        Activity picker = next();
        // The cast requires the picker's content frame to hold its ListView as its first child,
        // and position 0 is the first image listed.
        ListView list = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        list.performItemClick(null, 0, 0);
        // The picker finishes on a pick, and its result must be passed back for the opening screen
        // to receive the image.
        back(screen, picker);
    }

    /** Hands a finished screen's result back to the screen that started it. */
    private static void back(Activity parent, Activity child) {
        // A child that has not finished has no result to give, so this fails at once instead of
        // passing a result that was never set.
        assertTrue(child.isFinishing());
        // The child's start intent is passed as the request intent. receiveResult then delivers
        // the result code and data to the parent, and idle runs what that posts.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /** Hands an editor's result to the profile and waits for the server to accept the change. */
    private static void saved(Activity profile, Activity editor) {
        // Toasts are cleared first, because an earlier change's 修改成功 toast would otherwise end the
        // wait before this change is saved.
        ShadowToast.reset();
        back(profile, editor);
        waitUntil("the change saved", () -> ShadowToast.showedToast("修改成功"));
    }

    private static String cached(String key) {
        // Reads the cached user from the user preferences file. A missing key gives the empty
        // default, and String.valueOf turns stored numbers into text.
        return String.valueOf(SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication(), "user").getData(key, ""));
    }

    private static byte[] served(String path) throws Exception {
        // Server paths begin with a slash, which is dropped, so /img/brand2.png becomes the
        // server.url value followed by img/brand2.png.
        try (InputStream in = new URL(System.getProperty("server.url") + path.substring(1)).openStream()) {
            return in.readAllBytes();
        }
    }

    /** A record list the server keeps and serves no endpoint for (suggestions, install requests). */
    private JsonArray stored(String name) throws Exception {
        // Reads the server's private db object by reflection. A list name absent from it gives
        // null.
        return ((JsonObject) field(server, "db")).getAsJsonArray(name);
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the runtime class itself, so a field inherited from a
        // superclass throws NoSuchFieldException. setAccessible opens private fields.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }
}
