/*
 * Robolectric tests that cover Plus membership, member levels, messages, the home tab's banners,
 * ads and news, and coupons against the stub server. As in the charging tests, each test logs in
 * or starts as a guest, follows the screens through next and waitUntil, and reads what is shown
 * through text and texts. tab gives the view of a main-screen fragment. Some tests change the
 * server's data in the middle of a run with serveWith, offline and online, then refresh the screen
 * to see the change. readCount reads the server's read counts directly.
 */
package com.pelrarel.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.google.gson.JsonElement;
import com.pelrarel.www.activity.DiscountCouponActivity;
import com.pelrarel.www.activity.LoginActivity;
import com.pelrarel.www.activity.MainActivity;
import com.pelrarel.www.activity.MemberLevelActivity;
import com.pelrarel.www.activity.MsgActivity;
import com.pelrarel.www.activity.MsgDetailsActivity;
import com.pelrarel.www.activity.OpenPlusActivity;
import com.pelrarel.www.activity.PayOrderActivity;
import com.pelrarel.www.activity.WebViewBaseActivity;
import com.pelrarel.www.fragment.MimeFragment;
import com.pelrarel.www.fragment.PlusMemberFragment;
import com.pelrarel.www.plus.AgreementActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;


import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Plus membership, member level, messages, home banners/ads/news, coupons. */
public class ContentJobsTest extends AppTestCase {
    /**
     * One day in milliseconds, used for the Plus expiry and a coupon's days left.
     */
    private static final long DAY = 24 * 3600 * 1000L;
    // Plus: the Plus tab, the plans, paying a year by balance; the mine tab shows the expiry
    @Test
    public void plusYearPaidFromTheBalanceShowsOnTheMineTab() {
        MainActivity main = login();
        click(main, R.id.ll_plus);
        // tab returns the Plus fragment's view, so its lists can be read after the tab switch.
        View plus = tab(main, PlusMemberFragment.class);
        RecyclerView benefits = plus.findViewById(R.id.recyclerView), ads = plus.findViewById(R.id.rv_ads);
        // The banner view's first child is its ViewPager.
        ViewPager banner = (ViewPager) ((ViewGroup) plus.findViewById(R.id.banner)).getChildAt(0);
        // The benefit list, the ad list and the banner all load asynchronously; the wait needs all
        // three.
        waitUntil("the Plus page", () -> benefits.getAdapter().getItemCount() == 3 && ads.getAdapter().getItemCount() == 1
                && banner.getAdapter() != null && banner.getAdapter().getCount() == 1);
        assertTrue(texts(benefits).containsAll(List.of("服务费折扣", "充电服务费享九折", "专属客服")));
        row(ads, 0).performClick();
        assertEquals("Plus会员", text(next(), R.id.tv_title));

        click(main, R.id.tv_open_plus);
        Activity plans = next();
        assertTrue(plans instanceof OpenPlusActivity);
        waitUntil("the plans", () -> text(plans, R.id.tv_price_year).length() > 0);
        assertTrue(texts(plans.findViewById(R.id.recycler_view)).contains("积分加倍"));
        // The parent row of the plan options lists the month, quarter and year plans in order, at
        // 15, 40 and 150.
        assertEquals(List.of("Plus月卡", "¥", "15", "Plus季卡", "¥", "40", "赠优惠券", "Plus年卡", "¥", "150", "新用户优惠券"),
                texts(((View) plans.findViewById(R.id.ll_plus_member_month).getParent())));
        click(plans, R.id.tv_zc_plus_member_protocol);
        Activity agreement = next();
        assertTrue(agreement instanceof AgreementActivity);
        assertEquals("Plus会员协议", text(agreement, R.id.tv_title));

        // another plan tapped while the order is on its way: the year ordered is the year paid
        click(plans, R.id.rl_plus_member_year);
        // The pay and month taps are performed back to back, so the month tap arrives while the
        // year order is still pending.
        plans.findViewById(R.id.btn_plus_pay).performClick();
        plans.findViewById(R.id.ll_plus_member_month).performClick();
        Activity pay = nextWhenStarted();
        assertTrue(pay instanceof PayOrderActivity);
        // The pay screen shows the year plan's 150, not the 15 of the month plan tapped later.
        assertEquals("150", text(pay, R.id.tv_price));
        click(pay, R.id.btn_pay_confirm);
        waitUntil("the payment", () -> dialogTexts().contains("开通Plus会员成功"));

        click(main, R.id.ll_mime);
        View mine = tab(main, MimeFragment.class);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ll_plus_deadline).getVisibility());
        // The expiry is 360 days from now. Paying 150 takes the balance from 200 to 50.00.
        assertEquals(date(System.currentTimeMillis() + 360 * DAY, "yyyy-MM-dd"), text(mine, R.id.tv_plus_expiration_time));
        assertEquals("50.00", text(mine, R.id.tv_balance));
    }

    // Plus rules: opening Plus needs a login; the server refuses a plan the balance can't pay
    @Test
    public void plusAsksAGuestToLogInAndRefusesAShortBalance() throws IOException {
        MainActivity guest = startApp();
        click(guest, R.id.ll_plus);
        click(guest, R.id.tv_open_plus);
        Activity login = next();
        assertTrue(login instanceof LoginActivity);
        MainActivity main = loginAs(login, "13800000002", PASSWORD);

        // without the server no plan can be chosen and the order says the connection failed
        click(main, R.id.ll_plus);
        // The server goes offline after login, so the plans fail to load and ordering fails.
        offline();
        click(main, R.id.tv_open_plus);
        Activity noPlans = next();
        waitForToast("连接错误");
        click(noPlans, R.id.ll_plus_member_month);
        click(noPlans, R.id.btn_plus_pay);
        waitForToast("连接失败，请重试");
        // The server comes back before the plans screen is opened again.
        online();

        click(main, R.id.tv_open_plus);
        Activity plans = next();
        waitUntil("the plans", () -> text(plans, R.id.tv_price_month).length() > 0);
        // No plan is tapped here; the pay screen shows the month plan's 15.
        click(plans, R.id.btn_plus_pay);
        Activity pay = nextWhenStarted();
        assertEquals("15", text(pay, R.id.tv_price));
        click(pay, R.id.btn_pay_confirm);
        waitForToast("余额不足，请先充值");
        assertFalse(dialogTexts().contains("开通Plus会员成功"));
        // The refused order leaves the Plus expiry row hidden.
        assertEquals(View.GONE, tab(main, MimeFragment.class).findViewById(R.id.ll_plus_deadline).getVisibility());
    }

    // the member level from the stored level and integral
    @Test
    public void memberLevelShowsGrowthAndThresholds() {
        MainActivity main = login();
        click(main, R.id.ll_mime);
        click(main, R.id.tv_integration);
        Activity level = next();
        assertTrue(level instanceof MemberLevelActivity);
        // The progress equals the growth value of 1200, between the 600 needed to keep the level
        // and the 1800 needed to rise.
        assertEquals(1200, ((ProgressBar) level.findViewById(R.id.progress_bar)).getProgress());
        assertEquals(List.of("<", "会员等级", "黄金会员", "有效期至 " + (Calendar.getInstance().get(Calendar.YEAR) + 1) + ".01.01",
                "当前成长值 ", "1200", "下一等级 铂金会员", "保级成长值 ", "600 ", "升级成长值 ", "1800"),
                texts(level.getWindow().getDecorView()));
    }

    // member level and coupons for a new user: the first level to reach, no coupons
    @Test
    public void aNewUserHasTheRegularLevelAndNoCoupons() {
        MainActivity main = loginAs("13800000002", PASSWORD);
        click(main, R.id.ll_mime);
        View mine = tab(main, MimeFragment.class);
        assertEquals("0张", text(mine, R.id.tv_discount_coupon));
        mine.findViewById(R.id.tv_integration).performClick();
        Activity level = next();
        assertEquals("0", text(level, R.id.tv_current_growth_value));
        assertEquals("下一等级 黄金会员", text(level, R.id.tv_next_level));
        assertEquals("600", text(level, R.id.tv_level_up));

        // The login bean is captured so the wait below can tell when it has been replaced during
        // the coupon load.
        Object before = ChargingApplication.getInstance().getLoginBean();
        mine.findViewById(R.id.tv_discount_coupon).performClick();
        Activity coupons = next();
        waitUntil("the coupons", () -> ChargingApplication.getInstance().getLoginBean() != before);
        assertEquals(List.of("<", "优惠券", "可使用", "暂无优惠券"), texts(coupons.getWindow().getDecorView()));
    }

    // messages: the list with its unread dot, details mark read (dots update), long press deletes on the server
    @Test
    public void messagesAreReadAndDeleted() {
        MainActivity main = login();
        // One unread dot is on the home tab and another on the mine tab.
        View homeDot = main.findViewById(R.id.view_have_msg), mineDot = tab(main, MimeFragment.class).findViewById(R.id.view_have_msg);
        waitUntil("the unread dots", () -> homeDot.getVisibility() == View.VISIBLE && mineDot.getVisibility() == View.VISIBLE);
        click(main, R.id.iv_msg);
        Activity msgs = next();
        assertTrue(msgs instanceof MsgActivity);
        RecyclerView list = msgs.findViewById(R.id.list);
        waitUntil("the messages", () -> list.getAdapter().getItemCount() == 2);
        // A row lists its title, the send time formatted as yy-MM-dd HH:mm:ss, and its content.
        assertEquals(List.of("欢迎使用", date(1764547200000L, "yy-MM-dd HH:mm:ss"), "欢迎注册成为我们的用户"), texts(row(list, 0)));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.view_have_msg).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.view_have_msg).getVisibility());

        row(list, 0).performClick();
        Activity details = next();
        assertTrue(details instanceof MsgDetailsActivity);
        assertEquals(List.of("<", "消息详情", "欢迎使用", date(1764547200000L, "yy-MM-dd HH:mm:ss"), "欢迎注册成为我们的用户"),
                texts(details.getWindow().getDecorView()));
        // Opening the details marks the message read, and both dots clear.
        waitUntil("the dots to clear", () -> homeDot.getVisibility() == View.GONE && mineDot.getVisibility() == View.GONE);

        assertTrue(row(list, 1).performLongClick());
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        // The long-press menu has a single delete item.
        assertEquals(1, menu.getListView().getAdapter().getCount());
        assertEquals("删除", String.valueOf(menu.getListView().getAdapter().getItem(0)));
        // Clicking position 0 deletes the message; the refresh then shows that the server also
        // dropped it.
        menu.getListView().performItemClick(null, 0, 0);
        waitUntil("the deletion", () -> list.getAdapter().getItemCount() == 1);
        assertToast("消息已删除");
        assertEquals("欢迎使用", text(row(list, 0), R.id.tv_msg));
        SmartRefreshLayout refresh = msgs.findViewById(R.id.swrefresh);
        assertTrue(refresh.autoRefresh());
        waitUntil("the refresh", () -> !texts(refresh).contains("正在刷新..."));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    // message rules: messages need a login; an empty list says so
    @Test
    public void messagesAskAGuestToLogInAndSayWhenThereAreNone() {
        MainActivity guest = startApp();
        click(guest, R.id.iv_msg);
        Activity login = next();
        assertTrue(login instanceof LoginActivity);
        MainActivity main = loginAs(login, "13800000002", PASSWORD);
        click(main, R.id.iv_msg);
        Activity msgs = next();
        waitUntil("the empty list", () -> msgs.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
        assertEquals("暂无消息", text(msgs, R.id.tv_no_data));
    }

    // home: banner and ads open the picture and mark it read; news open the web page; refresh and load more
    @Test
    public void homeBannerAdsAndNewsOpenTheirPages() throws IOException {
        MainActivity main = startApp();
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        RecyclerView ads = main.findViewById(R.id.rv_ads), news = main.findViewById(R.id.rv_news);
        // The home tab is ready when the banner has 2 pages, the ads list 1 row and the news list
        // 2 rows.
        waitUntil("the home tab", () -> banner.getAdapter() != null && banner.getAdapter().getCount() == 2
                && ads.getAdapter().getItemCount() == 1 && news.getAdapter().getItemCount() == 2);

        banner.getChildAt(0).performClick();
        Activity big = next();
        assertEquals("活动详情", text(big, R.id.tv_title));
        ImageView picture = big.findViewById(R.id.image_view);
        waitUntil("the picture", () -> picture.getDrawable() != null);
        // Viewing a banner picture adds one read to type 1, activity 1.
        waitUntil("the read mark", () -> readCount(1, 1) == 1);
        // the pages open without the server too; the lost read marks are no crash
        offline();
        banner.getChildAt(0).performClick();
        assertEquals("活动详情", text(next(), R.id.tv_title));
        row(news, 0).performClick();
        assertTrue(next() instanceof WebViewBaseActivity);
        long failed = System.currentTimeMillis() + 500;
        // The test waits 500 ms of wall time so the failing reads finish before the server is
        // back.
        waitUntil("the read request to fail", () -> System.currentTimeMillis() > failed);
        online();
        row(ads, 0).performClick();
        assertEquals("活动详情", text(next(), R.id.tv_title));
        // The ad counts toward type 2, activity 3, and the news item below toward type 3, activity
        // 5.
        waitUntil("the read mark", () -> readCount(2, 3) == 1);

        row(news, 1).performClick();
        Activity web = next();
        assertTrue(web instanceof WebViewBaseActivity);
        assertEquals("资讯", text(web, R.id.tv_title));
        // The news page's URL is the server.url property plus news/2.html.
        assertEquals(System.getProperty("server.url") + "news/2.html", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        waitUntil("the read mark", () -> readCount(3, 5) == 1);

        SmartRefreshLayout refresh = main.findViewById(R.id.smartRefreshLayout);
        assertTrue(refresh.autoLoadMore());
        waitUntil("the next page", () -> !texts(refresh).contains("正在加载..."));
        // Loading more adds nothing, since both news items are already shown.
        assertEquals(2, news.getAdapter().getItemCount());
        assertTrue(refresh.autoRefresh());
        waitUntil("the refresh", () -> !texts(refresh).contains("正在刷新..."));
        // After the refresh the news rows still show title then category, in the same order.
        assertEquals(List.of("新能源汽车补贴政策解读", "新能源资讯", "冬季充电小贴士", "充电课堂"), texts(news));
        assertEquals(1, ads.getAdapter().getItemCount());
    }

    // the coupons from the server with type, value, expiry and days left; the expired one looks it
    @Test
    public void couponsShowValueExpiryAndDaysLeft() {
        MainActivity main = login();
        assertEquals("3张", text(tab(main, MimeFragment.class), R.id.tv_discount_coupon));
        click(main, R.id.ll_discount_coupon);
        Activity coupons = next();
        assertTrue(coupons instanceof DiscountCouponActivity);
        RecyclerView list = coupons.findViewById(R.id.rv_coupon);
        waitUntil("the coupons", () -> list.getAdapter().getItemCount() == 3);
        assertTrue(texts(coupons.findViewById(R.id.sliding_tab_layout)).contains("可使用"));
        // Days left round up: 1.2 days remaining gives ceil(1.2) = 2, so 剩余2天.
        String left = "剩余" + (long) Math.ceil((1893456000000L - System.currentTimeMillis()) / (double) DAY) + "天";
        assertEquals(List.of("满20减5", "20", "满20元可用", "有效期至30-01-01", left), texts(row(list, 0)));
        assertEquals(List.of("立减3元", "0", "无门槛", "有效期至30-01-01", left), texts(row(list, 1)));
        assertEquals(List.of("满50减10", "50", "满50元可用", "有效期至20-01-01", "已过期"), texts(row(list, 2)));
        // Each row's background matches its kind: spend threshold, flat discount, expired.
        int[] backgrounds = {R.drawable.coupon_type_bj_manjian, R.drawable.coupon_type_bj_cost, R.drawable.coupon_type_bj_past_due};
        for (int i = 0; i < 3; i++) {
            assertEquals(backgrounds[i], shadowOf(row(list, i).findViewById(R.id.rl_coupon_background).getBackground()).getCreatedFromResId());
        }
        SmartRefreshLayout refresh = coupons.findViewById(R.id.smart_refresh_layout);
        assertTrue(refresh.autoRefresh());
        waitUntil("the refresh", () -> !texts(refresh).contains("正在刷新..."));
        assertEquals(3, list.getAdapter().getItemCount());
    }

    // a coupon that has expired since the list was shown loses its days left on a refresh
    @Test
    public void aCouponExpiredSinceShownLosesItsDaysLeftOnARefresh() throws IOException {
        MainActivity main = login();
        click(main, R.id.ll_discount_coupon);
        Activity coupons = next();
        RecyclerView list = coupons.findViewById(R.id.rv_coupon);
        waitUntil("the coupons", () -> list.getAdapter().getItemCount() == 3);
        assertTrue(texts(row(list, 1)).get(4).startsWith("剩余"));
        // Coupon 1's end moves to a past instant while the list is shown; the refresh must show it
        // as expired.
        serveWith(data -> data.getAsJsonArray("coupons").get(1).getAsJsonObject().addProperty("useTimeEnd", 1577836800000L));
        SmartRefreshLayout refresh = coupons.findViewById(R.id.smart_refresh_layout);
        assertTrue(refresh.autoRefresh());
        waitUntil("the refresh", () -> !texts(refresh).contains("正在刷新..."));
        assertEquals(List.of("立减3元", "0", "无门槛", "有效期至20-01-01", "已过期"), texts(row(list, 1)));
    }

    // ---- helpers ----

    private static String date(long ms, String format) {
        // Formats in the China locale and the JVM's default time zone, matching how the app shows
        // times.
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date(ms));
    }

    /** How often the server counted the activity as read, from its list of that activity type. */
    private static int readCount(int type, int activityId) {
        // Lists the first page of up to 20 active activities of that type.
        for (JsonElement a : call("eActivity/queryList?activityState=1&pageNumber=0&pageSize=20&activityType=" + type, null)
                .getAsJsonObject("data").getAsJsonArray("content")) {
            if (a.getAsJsonObject().get("activityId").getAsInt() == activityId) {
                // A missing readCount counts as zero reads.
                return a.getAsJsonObject().has("readCount") ? a.getAsJsonObject().get("readCount").getAsInt() : 0;
            }
        }
        // Fails the test when the activity is not on that page.
        throw new AssertionError("no activity " + activityId);
    }
}
