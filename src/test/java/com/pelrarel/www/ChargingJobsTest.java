/*
 * Robolectric tests that drive the charging screens end to end and check the outcome against the
 * stub server that AppTestCase provides. A test that needs extra charge orders calls seed first,
 * which restarts the server with those orders added to the shipped data, and only then logs in.
 * Each test then follows its chain of screens: next or nextWhenStarted takes the activity just
 * launched, and waitUntil holds until an asynchronous load has filled in the views. Results are
 * checked twice, on screen and on the server through call, orders and user. The tests share the
 * ShadowApplication's queue of started activities, the latest shadow dialog and the toast count,
 * so the order of steps within a test matters.
 */
package com.pelrarel.www;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.pelrarel.www.activity.ChargingOrderDetailsActivity;
import com.pelrarel.www.activity.ChargingRecordActivity;
import com.pelrarel.www.activity.LoginActivity;
import com.pelrarel.www.activity.MainActivity;
import com.pelrarel.www.activity.MonthlyReportOfChargingBusinessActivity;
import com.pelrarel.www.activity.OrderActivity;
import com.pelrarel.www.activity.RequestMakeOutAnInvoiceActivity;
import com.pelrarel.www.activity.charging.ChargingActivity;
import com.pelrarel.www.activity.charging.LinkingActivity;
import com.pelrarel.www.activity.charging.ScanActivity;
import com.pelrarel.www.balance.TopUpActivity;
import com.pelrarel.www.evaluate.EvaluateActivity;
import com.pelrarel.www.utils.SharedPreferencesUtils;
import com.pelrarel.www.widget.DialProgress;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Calendar;

/**
 * Charging: pre-check, start by pile number, watch and stop, settle with a coupon and pay, rate, charge records and
 * the monthly report, against the stub server. Finished orders are seeded into the shipped data (see {@link #seed}).
 */
public class ChargingJobsTest extends AppTestCase {
    /** The user granted the camera, so the scanner opens. */
    @Before
    public void permissionsHeld() {
        // Runs before every test. scanAndLinkShowTheServerRefusals revokes this permission partway
        // through and grants it again before it reopens the scanner.
        app().grantPermissions(Manifest.permission.CAMERA);
    }

    // ---- pre-check ----

    @Test
    public void preCheckLeadsAnUnpaidOrderToItsPayment() throws IOException {
        // preCheck seeds C1 for user 1 with status 4 and payment status 0, so the pre-check finds
        // an unpaid order rather than opening the scanner.
        Dialog dialog = preCheck();
        assertEquals("您有未支付的订单，请先支付", dialogMessage(dialog));
        // button1 is the dialog's positive button, which leads to the unpaid order's details.
        dialog.findViewById(android.R.id.button1).performClick();
        Activity details = next();
        assertTrue(details instanceof ChargingOrderDetailsActivity);
        // The details screen loads the order asynchronously, so the bill number shows only once
        // the response arrives.
        waitUntil("the order", () -> text(details, R.id.tv_bill_no).equals("C1"));
    }

    @Test
    public void detailsThatCouldNotLoadHaveNothingToPay() throws IOException {
        Dialog dialog = preCheck();
        // The server goes offline after the dialog is up and before the click, so only the details
        // request fails.
        offline();
        dialog.findViewById(android.R.id.button1).performClick();
        Activity details = next();
        waitForToast("连接错误");
        click(details, R.id.btn_pay);
        // Nothing was loaded, so the pay button has no order and must start no activity.
        assertNull(startedIntent());
    }

    @Test
    public void preCheckAsksToLogInAndToTopUpALowBalance() {
        // startApp opens the app with no one logged in, so the scan icon sends the user to the
        // login screen first.
        MainActivity main = startApp();
        click(main, R.id.iv_qr_code);
        Activity login = next();
        assertTrue(login instanceof LoginActivity);
        // User 2's balance in the stub data is too low to charge, so the second tap ends at the
        // balance dialog.
        MainActivity poor = loginAs(login, "13800000002", PASSWORD);
        click(poor, R.id.iv_qr_code);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("开启失败，余额不足，请先充值", dialogMessage(dialog));
        dialog.findViewById(android.R.id.button1).performClick();
        assertTrue(next() instanceof TopUpActivity);
    }

    // ---- start ----

    @Test
    public void typesAPileNumberAndStartsCharging() throws IOException {
        MainActivity main = login();
        click(main, R.id.iv_qr_code);
        // The scanner opens because @Before granted the camera.
        Activity scan = nextWhenStarted();
        assertTrue(scan instanceof ScanActivity);
        // Tapping the torch twice checks that the label switches on and then back off.
        click(scan, R.id.ll_open_flash_light);
        assertEquals("关闭照明", text(scan, R.id.tv_flash_light));
        click(scan, R.id.ll_open_flash_light);
        assertEquals("开启照明", text(scan, R.id.tv_flash_light));
        click(scan, R.id.ll_enter_no);
        assertEquals(View.VISIBLE, scan.findViewById(R.id.rl_no).getVisibility());
        // An empty pile number is rejected with a toast before any request is sent.
        click(scan, R.id.btn_commit);
        assertToast("请输入桩编号");
        type(scan, R.id.et_no, "10001");
        click(scan, R.id.btn_commit);

        Activity linking = nextWhenStarted();
        assertTrue(linking instanceof LinkingActivity);
        waitUntil("the pile", () -> text(linking, R.id.tv_charge_pile_no).equals("10001"));
        assertEquals("朝阳公园充电站 直流快充桩", text(linking, R.id.tv_charge_pile_position));
        assertEquals("DC-60kW", text(linking, R.id.tv_charge_pile_type));
        assertEquals("连接成功", text(linking, R.id.tv_link_status));
        assertEquals("开始充电", text(linking, R.id.btn_link_status));
        click(linking, R.id.btn_link_status);
        Activity charging = nextWhenStarted();
        assertTrue(charging instanceof ChargingActivity);
        assertToast("开启充电成功");
        // orders returns the user's orders newest first, so index 0 is the order this start just
        // created; status 2 means charging.
        JsonObject order = orders("userId=1").get(0).getAsJsonObject();
        assertEquals(2, order.get("orderStatus").getAsInt());
        // The charging screen receives the server's order number as its orderId extra.
        assertEquals(order.get("orderNo").getAsString(), charging.getIntent().getStringExtra("orderId"));
    }

    @Test
    public void scanAndLinkShowTheServerRefusals() throws IOException {
        // C9 belongs to user 2, is charging on pile 10002 and started a minute ago, so 10002 is
        // busy when user 1 tries it.
        seed(order("C9", 2, "10002", System.currentTimeMillis() - 60000, 0, 2));
        MainActivity main = login();
        // the camera refused: the scanner says why and closes
        app().denyPermissions(Manifest.permission.CAMERA);
        click(main, R.id.iv_qr_code);
        Activity refused = nextWhenStarted();
        // Robolectric records the runtime permission request as a started activity carrying this
        // action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS",
                app().getNextStartedActivity().getAction());
        // The denial is fed in by calling the callback directly, with request code 1 and the
        // camera permission marked denied.
        refused.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("扫码需要相机权限，请在设置中允许", dialogMessage(ShadowDialog.getLatestDialog()));
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        // idle runs the pending main-looper work so the finish takes effect.
        idle();
        assertTrue(refused.isFinishing());

        app().grantPermissions(Manifest.permission.CAMERA);
        click(main, R.id.iv_qr_code);
        Activity scan = nextWhenStarted();
        click(scan, R.id.ll_enter_no);
        type(scan, R.id.et_no, "99999");
        click(scan, R.id.btn_commit);
        waitForToast("充电桩不存在");
        // An unknown pile number keeps the user on the scanner; no linking screen starts.
        assertNull(app().peekNextStartedActivity());

        // another user charges on 10002: the link fails and a retry asks again
        type(scan, R.id.et_no, "10002");
        click(scan, R.id.btn_commit);
        Activity busy = nextWhenStarted();
        waitUntil("the link to fail", () -> text(busy, R.id.tv_link_status).equals("连接失败"));
        assertToast("充电枪正在使用中");
        assertEquals("连接失败，请重试", text(busy, R.id.btn_link_status));
        // The toast count is captured so the wait below can tell that the retry produced exactly
        // one new toast.
        int toasts = ShadowToast.shownToastCount();
        click(busy, R.id.fl_refresh);
        waitUntil("the retry to fail", () -> ShadowToast.shownToastCount() == toasts + 1);
        assertEquals(View.VISIBLE, busy.findViewById(R.id.fl_refresh).getVisibility());
        assertEquals("连接失败", text(busy, R.id.tv_link_status));

        // the user starts a charge elsewhere before tapping start on 10003
        Activity linking = startFrom(main, "10003");
        waitUntil("the pile", () -> text(linking, R.id.btn_link_status).equals("开始充电"));
        // Starting a charge for user 1 on 10001 directly on the server makes the later start on
        // 10003 meet the running-order check.
        call("mobile/order/chargeControl", "code=10001&userId=1&userType=1");
        click(linking, R.id.btn_link_status);
        waitForToast("您有正在充电的订单");
        assertNull(app().peekNextStartedActivity());
    }

    // ---- watch and stop ----

    @Test
    public void watchesTheChargeAndStopsIt() throws Exception {
        MainActivity main = login();
        // The pool's thread count is recorded before charging starts; the last line waits until it
        // returns to this value, which shows the polling stops once the screens are left.
        long pollThreads = poolThreads();
        Activity linking = startFrom(main, "10001");
        click(linking, R.id.btn_link_status);
        Activity watch = nextWhenStarted();
        // The first poll's voltage, current, temperature and single-cell voltage are fixed;
        // energy, time and money change over time and are checked only by pattern.
        waitUntil("the first figures", () -> text(watch, R.id.tv_charge_v).equals("420.00V"));
        assertEquals("142.86A", text(watch, R.id.tv_charge_a));
        assertEquals("27.00℃", text(watch, R.id.tv_charge_temp));
        assertEquals("4.20V", text(watch, R.id.tv_maximum_single_voltage));
        String energy = text(watch, R.id.tv_charge_energy);
        assertTrue(energy, energy.matches("\\d+\\.\\d\\d度"));
        assertTrue(text(watch, R.id.tv_charge_time).matches("\\d+\\.\\d+小时"));
        assertTrue(text(watch, R.id.tv_money).endsWith("元"));
        // Advancing the main looper by one second lets the dial reach its value, which is read
        // from the private field by reflection because no getter is used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Field value = DialProgress.class.getDeclaredField("value");
        value.setAccessible(true);
        assertEquals(20f, value.getFloat(watch.findViewById(R.id.dial_progress_bar)), 0.01);
        // The energy captured above must change, which proves that a second poll arrived.
        waitUntil("the next poll", () -> !text(watch, R.id.tv_charge_energy).equals(energy));

        click(watch, R.id.btn_charging_status);
        // Cancel only closes the confirm dialog; the second tap confirms and stops the charge.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        click(watch, R.id.btn_charging_status);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        Activity details = nextWhenStarted();
        assertToast("充电已结束，前往结算页面");
        assertTrue(details instanceof ChargingOrderDetailsActivity);
        // The order number travels from the charging screen's orderId extra to the details
        // screen's orderNo extra.
        assertEquals(watch.getIntent().getStringExtra("orderId"), details.getIntent().getStringExtra("orderNo"));
        JsonObject order = orders("userId=1").get(0).getAsJsonObject();
        // Status 4 is ended and unpaid, matching the order helper.
        assertEquals(4, order.get("orderStatus").getAsInt());
        waitUntil("the left screens' polling threads to end", () -> poolThreads() == pollThreads);
    }

    // ---- settle and pay ----

    @Test
    public void settlesWithACouponAndPaysFromTheBalance() throws IOException {
        // C1 ran 10:00 to 12:00 inside the 1.6 元/度 period. The details show 14.00度 and a total of
        // 22.40, split into 14.00 for electricity and 8.40 for service.
        seed(order("C1", 1, "10003", lastMonthAt(10), lastMonthAt(12), 4));
        Activity details = openOrder("C1");
        waitUntil("the order", () -> text(details, R.id.tv_total_money).equals("22.40元"));
        assertEquals("14.00度", text(details, R.id.tv_charge_power));
        assertEquals("14.00元", text(details, R.id.tv_bill_money));
        assertEquals("8.40元", text(details, R.id.tv_service_charge));
        assertEquals("已优惠0.00元", text(details, R.id.tv_discount_money));
        assertEquals("朝阳公园充电站", text(details, R.id.tv_station_name));

        click(details, R.id.tv_discount);
        Activity coupons = next();
        RecyclerView list = coupons.findViewById(R.id.recycler_view);
        // Two coupons are usable. 满20减5 applies because 22.40 ≥ 20, which gives 22.40 − 5 = 17.40.
        waitUntil("the usable coupons", () -> list.getAdapter().getItemCount() == 2);
        row(list, "满20减5").performClick();
        // The coupon screen's result is handed back to the details screen by hand, because
        // Robolectric does not deliver activity results on its own.
        shadowOf(details).receiveResult(coupons.getIntent(), shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        waitUntil("the new price", () -> text(details, R.id.tv_total_money).equals("17.40元"));
        assertEquals("已优惠5.00元", text(details, R.id.tv_discount_money));
        assertEquals("满20减5", text(details, R.id.tv_discount));

        click(details, R.id.btn_pay);
        Activity pay = next();
        // The pay screen prints the price without trailing zeros, 17.4 rather than 17.40.
        assertEquals("17.4", text(pay, R.id.tv_price));
        click(pay, R.id.btn_pay_confirm);
        assertTrue(nextWhenStarted() instanceof EvaluateActivity);
        assertTrue(details.isFinishing());
        // Paying from the balance takes 17.4, so a balance of 200 drops to 182.6. The stored
        // balance in shared preferences must match the server.
        assertEquals(182.6, user(1).get("money").getAsDouble(), 0.001);
        assertEquals(182.6f, (float) SharedPreferencesUtils.getInstance(pay, "user").getData("balance", 0f), 0.001);
    }

    @Test
    public void payRefusesAShortBalanceAndSkipsAFreeOrder() throws IOException {
        // Both orders belong to user 2. C2 matches C1 at 22.40; C3 starts and ends at the same
        // instant, so its total is 0.00.
        seed(order("C2", 2, "10003", lastMonthAt(10), lastMonthAt(12), 4),
                order("C3", 2, "10003", lastMonthAt(14), lastMonthAt(14), 4));
        MainActivity main = loginAs("13800000002", PASSWORD);
        click(main, R.id.ll_mime);
        click(main, R.id.ll_charge_record);
        Activity records = next();
        RecyclerView list = records.findViewById(R.id.list);
        waitUntil("the records", () -> list.getAdapter().getItemCount() == 2);
        row(list, "订单编号：C2").performClick();
        Activity details = next();
        waitUntil("the order", () -> text(details, R.id.tv_total_money).equals("22.40元"));
        click(details, R.id.btn_pay);
        Activity pay = next();
        click(pay, R.id.btn_pay_confirm);
        // User 2's balance is short of 22.40, so no screen opens.
        waitForToast("余额不足，请先充值");
        assertNull(app().peekNextStartedActivity());

        // WeChat: the order is made, no WeChat app pays it, the screen stays
        click(pay, R.id.ll_wechat_pay);
        click(pay, R.id.btn_pay_confirm);
        // The WeChat order request shows a progress dialog; once it closes, nothing handles the
        // payment and the pay screen stays open.
        waitUntil("the WeChat order", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(app().peekNextStartedActivity());
        assertFalse(pay.isFinishing());

        // This is the same records list from the start of the test, still on the back stack.
        row(list, "订单编号：C3").performClick();
        Activity free = next();
        waitUntil("the order", () -> text(free, R.id.tv_total_money).equals("0.00元"));
        click(free, R.id.btn_pay);
        click(next(), R.id.btn_pay_confirm);
        assertToast("0元订单无需支付");
        // A zero order skips payment, returns to the main screen and leaves user 2's balance at
        // 2.0.
        assertTrue(next() instanceof MainActivity);
        assertEquals(2.0, user(2).get("money").getAsDouble(), 0.001);
    }

    // ---- rate ----

    @Test
    public void ratesTheStationAfterAlipayAnswers() throws IOException {
        seed(order("C1", 1, "10003", lastMonthAt(10), lastMonthAt(12), 4));
        Activity details = openOrder("C1");
        waitUntil("the order", () -> text(details, R.id.tv_total_money).equals("22.40元"));
        click(details, R.id.btn_pay);
        Activity pay = next();
        click(pay, R.id.ll_alipay);
        click(pay, R.id.btn_pay_confirm);
        Activity rate = nextWhenStarted();
        assertTrue(rate instanceof EvaluateActivity);
        View star = rate.findViewById(R.id.star);
        // The touch x is 2.9 × 1.25 × the smaller of the view's height and a sixth of its width.
        // With a size of 40 px that is x = 145. The test expects this touch to give a score of
        // 3.0.
        float x = 2.9f * 1.25f * Math.min(star.getHeight(), star.getWidth() / 6f);
        long t = SystemClock.uptimeMillis();
        star.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 1, 0));
        type(rate, R.id.et_evaluate_content, "充电很稳定");
        click(rate, R.id.btn_confirm_evaluate);
        waitUntil("the success dialog", () -> "评价成功".equals(dialogMessage(ShadowDialog.getLatestDialog())));
        // Station S001's comment list holds the new comment at index 1.
        JsonObject comment = call("mobile/map/getMapDetail", "stationId=S001").getAsJsonObject("data")
                .getAsJsonArray("comment").get(1).getAsJsonObject();
        assertEquals("充电很稳定", comment.get("content").getAsString());
        assertEquals("3.0", comment.get("score").getAsString());
        // The Alipay path opens the rating screen but leaves the order unpaid on the server.
        assertEquals("still unpaid", 1, orders("userId=1&payStatus=0").size());
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        assertTrue(next() instanceof MainActivity);
    }

    // ---- records ----

    @Test
    public void listsChargeRecordsWithTheirStates() throws IOException {
        // R1 is a charging order of user 1 that started five minutes ago; C1 is ended and unpaid.
        seed(order("R1", 1, "10002", System.currentTimeMillis() - 300000, 0, 2),
                order("C1", 1, "10003", lastMonthAt(10), lastMonthAt(12), 4));
        MainActivity main = login();
        click(main, R.id.iv_qr_code);
        waitUntil("the pre-check", () -> !ShadowDialog.getLatestDialog().isShowing());
        // With a charging order running, the pre-check starts no scanner.
        assertNull("a running order: the scanner stays shut", app().peekNextStartedActivity());

        click(main, R.id.ll_mime);
        click(main, R.id.ll_charge_record);
        Activity records = next();
        RecyclerView list = records.findViewById(R.id.list);
        // Three records: the seeded R1 and C1 plus the settled order from the shipped data.
        waitUntil("the records", () -> list.getAdapter().getItemCount() == 3);
        assertTrue(texts(row(list, "订单编号：R1")).contains("进行中"));
        assertTrue(texts(row(list, "订单编号：C1")).contains("待结算"));
        assertTrue(texts(row(list, "订单编号：C1")).contains("电费：14.00元"));
        assertTrue(texts(row(list, "订单编号：C202611200001")).contains("已结算"));
        row(list, "订单编号：R1").performClick();
        assertTrue(next() instanceof ChargingActivity);

        click(main, R.id.ll_my_order);
        OrderActivity orders = (OrderActivity) next();
        ViewPager pager = orders.findViewById(R.id.view_pager);
        // Expected rows per tab in pager order: all 3, unsettled 2, settled 1.
        int[] counts = {3, 2, 1};
        for (int i = 0; i < 3; i++) {
            // instantiateItem returns the fragment already attached for that page, so its view and
            // list can be read.
            Fragment tab = (Fragment) pager.getAdapter().instantiateItem(pager, i);
            RecyclerView tabList = tab.getView().findViewById(R.id.recycler_view);
            int count = counts[i];
            waitUntil("tab " + i, () -> tabList.getAdapter().getItemCount() == count);
        }
        RecyclerView unsettled = ((Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView().findViewById(R.id.recycler_view);
        row(unsettled, "订单编号：C1").performClick();
        Activity details = next();
        assertEquals("C1", details.getIntent().getStringExtra("orderNo"));
    }

    @Test
    public void aRefreshDropsTheInvoiceTicksOfTheSettledRecords() {
        MainActivity main = login();
        click(main, R.id.ll_my_order);
        Activity orders = next();
        ((ViewGroup) orders.findViewById(R.id.sliding_tab_layout)).getChildAt(2).performClick();
        ViewPager pager = orders.findViewById(R.id.view_pager);
        View settled = ((Fragment) pager.getAdapter().instantiateItem(pager, 2)).getView();
        RecyclerView list = settled.findViewById(R.id.recycler_view);
        waitUntil("the settled record", () -> list.getAdapter().getItemCount() == 1);
        // The invoice icon turns on selection ticks in the settled list.
        click(orders, R.id.iv_invoice);
        ImageView tick = row(list, 0).findViewById(R.id.iv_select_invoice);
        tick.performClick();
        assertEquals(R.drawable.invoice_selected, shadowOf(tick.getDrawable()).getCreatedFromResId());

        SmartRefreshLayout refresh = settled.findViewById(R.id.smart_refresh_layout);
        assertTrue(refresh.autoRefresh());
        // autoRefresh starts the refresh, and the wait ends when the header's refreshing text is
        // gone.
        waitUntil("the refresh", () -> !texts(refresh).contains("正在刷新..."));
        // The row is fetched again because the refresh rebinds the list.
        tick = row(list, 0).findViewById(R.id.iv_select_invoice);
        assertEquals(R.drawable.invoice_not_select, shadowOf(tick.getDrawable()).getCreatedFromResId());
        settled.findViewById(R.id.btn_request_invoice).performClick();
        idle();
        // With no tick set, the request is refused with a toast and opens no screen.
        assertToast("请至少选择一项来开票");
        tick.performClick();
        settled.findViewById(R.id.btn_request_invoice).performClick();
        // The selected order numbers reach the invoice screen as a string array under its ORDERS
        // key.
        assertArrayEquals(new String[]{"C202611200001"}, next().getIntent().getStringArrayExtra(RequestMakeOutAnInvoiceActivity.ORDERS));
    }

    // ---- monthly report ----

    @Test
    public void monthlyReportShowsTotalsChartsAndMovesAcrossTheYear() throws IOException {
        seed(order("C1", 1, "10003", lastMonthAt(10), lastMonthAt(12), 4));
        MainActivity main = login();
        click(main, R.id.ll_my_order);
        click(next(), R.id.iv_chart);
        assertTrue(next() instanceof MonthlyReportOfChargingBusinessActivity);
        click(main, R.id.ll_mime);
        click(main, R.id.ll_charge_record);
        click(next(), R.id.iv_right);
        Activity report = next();
        Calendar now = Calendar.getInstance();
        // The current month has no orders, so its total is 0.0.
        waitUntil("this month", () -> text(report, R.id.tv_total_money).equals("0.0(元）"));
        assertEquals((now.get(Calendar.MONTH) + 1) + "月", text(report, R.id.tv_current_month));

        Calendar last = Calendar.getInstance();
        last.setTimeInMillis(lastMonthAt(10));
        click(report, R.id.tv_pre_month);
        // This label shows the year and then the month number with nothing between them.
        assertEquals("" + last.get(Calendar.YEAR) + (last.get(Calendar.MONTH) + 1), text(report, R.id.tv_date_money));
        // Last month's totals equal C1: 22.4 元, 14.0度 and 2.0 hours.
        waitUntil("last month", () -> text(report, R.id.tv_total_money).equals("22.4(元）"));
        assertEquals("14.0（度）", text(report, R.id.tv_total_power));
        assertEquals("2.0（小时）", text(report, R.id.tv_total_time));
        com.github.mikephil.charting.charts.LineChart money = report.findViewById(R.id.line_chart_money);
        // The money chart has one entry per day of that month.
        assertEquals(last.getActualMaximum(Calendar.DAY_OF_MONTH), money.getData().getDataSets().get(0).getEntryCount());
        assertEquals(String.format("%02d-01", last.get(Calendar.MONTH) + 1), money.getXAxis().getValueFormatter().getFormattedValue(0));
        long t = SystemClock.uptimeMillis();
        // Lifting a touch near the left edge selects the first day, and the labels switch to that
        // day's date and money.
        money.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals(String.format("%d-%02d-01", last.get(Calendar.YEAR), last.get(Calendar.MONTH) + 1), text(report, R.id.tv_date_money));
        assertEquals("22.4元", text(report, R.id.tv_total_money));

        int year = last.get(Calendar.YEAR);
        // Steps forward to January and adds one to the year when it passes December. Starting from
        // November: 11 → 12 on the first click, then 12 → 1 with year + 1, so two clicks.
        for (int month = last.get(Calendar.MONTH) + 1; month != 1; month = month % 12 + 1) {
            click(report, R.id.tv_next_month);
            if (month == 12) year++;
        }
        assertEquals("1月", text(report, R.id.tv_current_month));
        assertEquals(year + "1", text(report, R.id.tv_date_power));
        click(report, R.id.tv_pre_month);
        assertEquals("12月", text(report, R.id.tv_current_month));
        // One step back from January wraps to December of the year before.
        assertEquals((year - 1) + "12", text(report, R.id.tv_date_time));
    }

    // ---- helpers ----

    /** Logs in as the first user and opens the order from the mine tab's charge records. */
    private Activity openOrder(String orderNo) {
        // Logs in as user 1; the order must appear in that user's records or row finds nothing.
        MainActivity main = login();
        click(main, R.id.ll_mime);
        click(main, R.id.ll_charge_record);
        Activity records = next();
        assertTrue(records instanceof ChargingRecordActivity);
        RecyclerView list = records.findViewById(R.id.list);
        waitUntil("the records", () -> list.getAdapter().getItemCount() > 0);
        row(list, "订单编号：" + orderNo).performClick();
        return next();
    }

    /** Logs in with the unpaid order C1 and taps the scan icon; returns the pre-check's dialog. */
    private Dialog preCheck() throws IOException {
        seed(order("C1", 1, "10003", lastMonthAt(10), lastMonthAt(12), 4));
        click(login(), R.id.iv_qr_code);
        // The wait is for the support-library AlertDialog, so a dialog of another kind that shows
        // first is not taken for the pre-check.
        waitUntil("the pre-check", () -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
        return ShadowDialog.getLatestDialog();
    }

    /** From the main screen's scan icon, types the pile number; returns the linking screen. */
    private Activity startFrom(MainActivity main, String pileNo) {
        click(main, R.id.iv_qr_code);
        Activity scan = nextWhenStarted();
        click(scan, R.id.ll_enter_no);
        type(scan, R.id.et_no, pileNo);
        click(scan, R.id.btn_commit);
        return nextWhenStarted();
    }

    /**
     * Returns null for a dialog that has no standard message view.
     */
    private static String dialogMessage(Dialog dialog) {
        android.widget.TextView message = dialog.findViewById(android.R.id.message);
        // The message is read from the dialog's android.R.id.message text view.
        return message == null ? null : message.getText().toString();
    }

    /** Restarts the stub server on its port with the shipped data plus the given charge orders. */
    private void seed(JsonObject... orders) throws IOException {
        // The lambda appends the orders to the chargeOrders array of the data the server is
        // restarted with.
        serveWith(data -> {
            for (JsonObject o : orders) data.getAsJsonArray("chargeOrders").add(o);
        });
    }

    /** A charge order of the given user on a pile: status 4 ended (unpaid), 2 charging. */
    private static JsonObject order(String orderNo, int uid, String pileNo, long startMs, long endMs, int status) {
        // Builds the order as JSON in the field names of the server's chargeOrders entries.
        JsonObject o = new JsonObject();
        o.addProperty("orderNo", orderNo);
        o.addProperty("uid", uid);
        o.addProperty("pileNo", pileNo);
        o.addProperty("startMs", startMs);
        o.addProperty("endMs", endMs);
        o.addProperty("orderStatus", status);
        // Payment status, coupon and invoice status start at 0, so a seeded order is unpaid, has
        // no coupon and is not invoiced.
        o.addProperty("paymentStatus", 0);
        o.addProperty("couponId", 0);
        o.addProperty("invoiceStatus", 0);
        return o;
    }

    /** The first day of last month at the given hour (the station's 08:00-12:00 period is 1.6 元/度). */
    private static long lastMonthAt(int hour) {
        Calendar c = Calendar.getInstance();
        // add rolls January back to December of the previous year.
        c.add(Calendar.MONTH, -1);
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), 1, hour, 0, 0);
        // Clearing the milliseconds makes the instant fall exactly on the hour.
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private static org.robolectric.shadows.ShadowApplication app() {
        // The Robolectric shadow of the application, which holds the queue of started activities
        // and the granted permissions.
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    /** The user's charge orders on the server, newest first. */
    private static com.google.gson.JsonArray orders(String form) {
        // Posts the form to the order list call and returns its data array.
        return call("mobile/order/orderList", form).getAsJsonArray("data");
    }
}
