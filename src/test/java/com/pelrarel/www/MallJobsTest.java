/*
 * Drives the integral mall end to end under Robolectric: browsing and searching goods, buying and
 * paying, editing the shipping address, managing my orders, and requesting and listing invoices.
 * Each test logs in through the inherited helpers, may first edit the served JSON data through
 * serveWith, then clicks through the screens and waits on lists, toasts and dialogs. After the UI
 * work, the server's state is read back through the app's own Retrofit client with api, member,
 * orders and order, so a test checks both what the screen shows and what the server stored. The
 * private helpers open screens by a fixed order of clicks and return fragment pages only once
 * their views exist.
 */
package com.pelrarel.www;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelrarel.www.activity.IntegralMallActivity;
import com.pelrarel.www.activity.MainActivity;
import com.pelrarel.www.activity.MakeOutAnInvoiceActivity;
import com.pelrarel.www.activity.PayOrderActivity;
import com.pelrarel.www.activity.RequestMakeOutAnInvoiceActivity;
import com.pelrarel.www.bean.CommodityOrderWrapperBean;
import com.pelrarel.www.bean.MemberBean;
import com.pelrarel.www.bean.ShippingAddressBean;
import com.pelrarel.www.net.ApiService;
import com.pelrarel.www.net.RetrofitHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;


import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/** The integral mall, buying, the shipping address, my orders and invoices. */
public class MallJobsTest extends AppTestCase {
    // ---- browse, search and view goods ----

    @Test
    public void mallPagesSearchesRefreshesAndShowsACommodity() throws IOException {
        // The copies of goods[2] with skuIds 4 to 24 add 21 goods, and the later counts show 24 in
        // all, so with pages of 20 the first load holds 20 and the second holds 4.
        serveWith(data -> {
            for (int i = 4; i <= 24; i++) {
                JsonObject good = data.getAsJsonArray("goods").get(2).getAsJsonObject().deepCopy();
                good.addProperty("skuId", i);
                good.addProperty("skuName", "会员卡" + i);
                data.getAsJsonArray("goods").add(good);
            }
        });
        Activity mall = openMall(login());
        RecyclerView list = mall.findViewById(R.id.list);
        SmartRefreshLayout refresh = mall.findViewById(R.id.swrefresh);
        waitUntil("the first page", () -> list.getAdapter().getItemCount() == 20);
        // a load-more that failed asks for the same page again
        offline();
        // With the client offline the load-more fails with the 连接错误 toast; the next load-more,
        // once online, must still fetch page two, or the count would not reach 24.
        assertTrue(refresh.autoLoadMore());
        waitForToast("连接错误");
        online();
        assertTrue(refresh.autoLoadMore());
        waitUntil("the second page", () -> list.getAdapter().getItemCount() == 24);
        // The 4-row page was shorter than 20, which marks the end, so no further load-more starts.
        assertFalse("a short page is the last", refresh.autoLoadMore());

        // a search after the last page pages again
        search(mall, "会员卡");
        // Only the 21 copies are named 会员卡4 to 会员卡24, so the search fills one page of 20 and its
        // load-more adds the last 1, which proves paging restarted for the search.
        waitUntil("the search", () -> list.getAdapter().getItemCount() == 20);
        assertTrue(refresh.autoLoadMore());
        waitUntil("the search's second page", () -> list.getAdapter().getItemCount() == 21);
        search(mall, "香薰");
        waitUntil("the search", () -> list.getAdapter().getItemCount() == 1);
        // The row shows the integral, the price with two decimals and the sku-type label 第三方.
        assertTrue(texts(row(list, "车用香薰")).containsAll(Arrays.asList("50", "19.90", "第三方")));

        // a refresh after a search that found nothing shows every good and no empty text
        search(mall, "轮胎");
        waitUntil("nothing found", () -> list.getAdapter().getItemCount() == 0);
        View empty = mall.findViewById(R.id.tv_no_data);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("暂无商品", text(mall, R.id.tv_no_data));
        // The refresh drops the 轮胎 search term, so the full list's first page of 20 comes back and
        // the empty text is hidden again.
        assertTrue(refresh.autoRefresh());
        waitUntil("the refresh without the search", () -> list.getAdapter().getItemCount() == 20);
        assertEquals(View.GONE, empty.getVisibility());
        assertTrue(refresh.autoLoadMore());
        waitUntil("every good", () -> list.getAdapter().getItemCount() == 24);

        row(list, "车载充电线").performClick();
        Activity details = next();
        // The banner view holds a ViewPager as its first child, and its adapter count is the
        // number of banner pages, two for this good.
        ViewPager banner = (ViewPager) ((ViewGroup) details.findViewById(R.id.banner_commodity)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        assertEquals("100", text(details, R.id.tv_integral));
        assertEquals("39.9", text(details, R.id.tv_price));
        assertEquals("5米国标交流充电枪线", text(details, R.id.tv_commodity_desc));
        assertEquals("北京", text(details, R.id.tv_ship_address));
        assertEquals("0元", text(details, R.id.tv_express_price));
    }

    // ---- buy ----

    @Test
    public void buyingChangesTheAddressCommitsAndPaysByBalance() {
        Activity confirm = confirmOrder(login(), "车载充电线");
        // Wait until the saved address has filled the form before reading it.
        waitUntil("the address", () -> text(confirm, R.id.tv_username).equals("张三"));
        assertEquals("13800000001", text(confirm, R.id.tv_phone_number));
        // The price line joins the integral and the yuan amount, with the amount shown to two
        // decimals (39.9 becomes 39.90).
        assertEquals("100积分+39.90元", text(confirm, R.id.tv_price));

        click(confirm, R.id.ll_take_delivery_of_goods_address);
        Activity editor = next();
        assertEquals("北京市朝阳区建国路1号", text(editor, R.id.et_shipping_address));
        type(editor, R.id.et_shipping_address, "上海市浦东新区世纪大道2号");
        click(editor, R.id.btn_save_address);
        waitUntil("the saved address", editor::isFinishing);
        // Robolectric does not pass the editor's result back on its own, so receiveResult hands
        // the editor's start intent and result intent to the confirm screen, which then shows the
        // new address.
        shadowOf(confirm).receiveResult(editor.getIntent(), Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        assertEquals("上海市浦东新区世纪大道2号", text(confirm, R.id.tv_address));
        click(confirm, R.id.ll_take_delivery_of_goods_address);
        // Reopening the editor shows the edited text, not the address the confirm screen loaded
        // first.
        assertEquals("上海市浦东新区世纪大道2号", text(next(), R.id.et_shipping_address));

        type(confirm, R.id.et_order_remark, "请尽快发货");
        click(confirm, R.id.btn_commit_order);
        Activity pay = nextWhenStarted();
        // The pay screen shows the order's yuan price and integral separately and unformatted.
        assertEquals("39.9", text(pay, R.id.tv_price));
        assertEquals("100", text(pay, R.id.tv_integral));
        click(pay, R.id.btn_pay_confirm);
        waitUntil("the success dialog", () -> alert() != null);
        // Confirming the success dialog leads back to the mall.
        alert().getButton(Dialog.BUTTON_POSITIVE).performClick();
        assertEquals(IntegralMallActivity.class, next().getClass());

        MemberBean me = member();
        // Paying by balance spends the 39.9 price: 200 less 39.9 leaves 160.1.
        assertEquals(160.1f, me.getBalance(), 0.001);
        assertEquals(1100, me.getIntegral());
        assertEquals("上海市浦东新区世纪大道2号", api().queryShippingAddress().blockingFirst().getData().getShippingAddress());
        // Order state 1 marks the new order, first in the list, as paid, and the address saved in
        // the editor has reached the server as well.
        assertEquals(1, orders(null).get(0).getOrderState());
    }

    @Test
    public void alipayAndWechatLeaveTheOrderUnpaid() throws IOException {
        Activity confirm = confirmOrder(login(), "车载充电线");
        click(confirm, R.id.btn_commit_order);
        Activity pay = nextWhenStarted();
        click(pay, R.id.ll_alipay);
        // With the client offline, confirming Alipay only toasts 连接失败，请重试 and the order stays
        // unpaid.
        offline();
        click(pay, R.id.btn_pay_confirm);
        waitForToast("连接失败，请重试");
        online();
        click(pay, R.id.btn_pay_confirm);
        waitUntil("Alipay's answer (its dialog shows whatever the status)", () -> alert() != null);
        click(pay, R.id.ll_wechat_pay);
        click(pay, R.id.btn_pay_confirm);
        // For WeChat the test waits only until the latest dialog shown has closed.
        waitUntil("the WeChat order", () -> !ShadowDialog.getLatestDialog().isShowing());

        // Neither channel changes the server: state 0 is unpaid and the balance is still 200.
        assertEquals(0, orders(null).get(0).getOrderState());
        assertEquals(200f, member().getBalance(), 0.001);
    }

    @Test
    public void aNewUserIsRefusedAnOrderWithoutAddressAndSeesEmptyLists() {
        // This account has no shipping address, so committing is refused with a toast and no
        // screen is started.
        MainActivity main = loginAs("13800000002", PASSWORD);
        Activity confirm = confirmOrder(main, "车载充电线");
        click(confirm, R.id.btn_commit_order);
        waitForToast("请先填写收货地址");
        assertEquals(null, startedIntent());

        click(main, R.id.ll_my_order);
        Activity orders = next();
        click(orders, R.id.iv_order_type);
        Fragment all = page(orders, R.id.vp_commodity, 0);
        waitUntil("no orders", () -> all.getView().findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
        assertEquals("暂无订单", text(all.getView(), R.id.tv_no_data));
        click(orders, R.id.iv_invoice);
        // With no orders, the invoice button only toasts 暂无数据.
        assertToast("暂无数据");

        click(main, R.id.ll_make_out_an_invoice);
        Activity invoices = next();
        // Both invoice tabs, pending and issued, have to show their empty view.
        for (int tab = 0; tab < 2; tab++) {
            Fragment f = page(invoices, R.id.view_pager, tab);
            waitUntil("the empty view", () -> f.getView().findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
        }
    }

    // ---- shipping address ----

    @Test
    public void shippingAddressListsAndTheEditorChecksThenSaves() {
        MainActivity main = login();
        click(main, R.id.ll_home);
        click(main, R.id.ll_my_settings);
        Activity settings = next();
        click(settings, R.id.rl_address);
        Activity addresses = next();
        RecyclerView list = addresses.findViewById(R.id.list);
        waitUntil("the address", () -> list.getAdapter().getItemCount() == 1);
        // The edit icon of 张三's row opens the editor filled with that address.
        row(list, "张三").findViewById(R.id.iv_edit).performClick();
        Activity editor = next();
        EditText name = editor.findViewById(R.id.et_take_delivery_username);
        EditText phone = editor.findViewById(R.id.et_consignee_telephone_number);
        EditText address = editor.findViewById(R.id.et_shipping_address);
        assertEquals("张三", name.getText().toString());

        // A name that is only a space counts as empty. The editor checks name, phone and address
        // in that order and toasts only the first one missing, so each field filled moves the
        // toast on to the next.
        name.setText(" ");
        phone.setText("");
        address.setText("");
        click(editor, R.id.btn_save_address);
        assertToast("请输入收货人姓名");
        name.setText("王五");
        click(editor, R.id.btn_save_address);
        assertToast("请输入收货人电话");
        phone.setText("13900000003");
        click(editor, R.id.btn_save_address);
        assertToast("请输入收货地址");
        address.setText("广州市天河路3号");
        click(editor, R.id.btn_save_address);
        // A valid save finishes the editor with RESULT_OK and a toast.
        waitUntil("the save", editor::isFinishing);
        assertToast("收货地址已保存");
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());

        // The server now holds all three new values.
        ShippingAddressBean saved = api().queryShippingAddress().blockingFirst().getData();
        assertEquals(Arrays.asList("王五", "13900000003", "广州市天河路3号"),
                Arrays.asList(saved.getConsigneeName(), saved.getConsigneeTelephoneNumber(), saved.getShippingAddress()));
        ((SmartRefreshLayout) addresses.findViewById(R.id.swrefresh)).autoRefresh();
        waitUntil("the refreshed list", () -> texts(list).contains("王五"));
    }

    // ---- my orders ----

    @Test
    public void myOrdersCancelPayAndConfirmReceiptOnTheServer() {
        MainActivity main = login();
        // Two new unpaid orders, of skus 3 and 2, join the seeded orders 900001 and 900002, so the
        // page of all orders shows 4.
        int washing = newOrder(3), scent = newOrder(2);
        Activity orders = myOrders(main);
        RecyclerView all = list(page(orders, R.id.vp_commodity, 0));
        waitUntil("all orders", () -> all.getAdapter().getItemCount() == 4);
        // The seeded 900002 is labelled finished, and 900001 is labelled shipped.
        assertTrue(texts(row(all, "订单号：900002")).contains("完成"));
        View shipped = row(all, "订单号：900001");
        assertTrue(texts(shipped).containsAll(Arrays.asList("车用香薰", "50积分+19.90元", "已发货")));

        ((ViewGroup) orders.findViewById(R.id.stl_commodity)).getChildAt(1).performClick();
        RecyclerView toPay = list(page(orders, R.id.vp_commodity, 1));
        waitUntil("orders to pay", () -> toPay.getAdapter().getItemCount() == 2);
        View washingRow = row(toPay, "订单号：" + washing);
        View scentRow = row(toPay, "订单号：" + scent);
        scentRow.findViewById(R.id.tv_cancel_order).performClick();
        // Cancelling relabels the row in place and sets the server state to -1.
        waitUntil("the cancel", () -> texts(scentRow).contains("订单已取消"));
        assertEquals(-1, order(scent).getOrderState());

        washingRow.findViewById(R.id.tv_confirm).performClick();
        Activity pay = next();
        // Paying from the row passes the order id to the pay screen as a string extra.
        assertEquals(String.valueOf(washing), pay.getIntent().getStringExtra(PayOrderActivity.ORDER_ID));
        click(pay, R.id.btn_pay_confirm);
        waitUntil("the payment", () -> alert() != null);
        assertEquals(1, order(washing).getOrderState());
        // Paying for sku 3 takes the balance from 200 down to 170.
        assertEquals(170f, member().getBalance(), 0.001);
        // A cancel on the now-paid order fails with the 取消订单失败 toast, and its state stays 1.
        washingRow.findViewById(R.id.tv_cancel_order).performClick();
        waitForToast("取消订单失败");
        assertEquals(1, order(washing).getOrderState());

        shipped.findViewById(R.id.tv_confirm).performClick();
        // Confirming receipt of the shipped 900001 relabels its row 已收货 and sets its server state
        // to 3.
        waitUntil("the receipt", () -> texts(shipped).contains("已收货"));
        assertEquals(3, order(900001).getOrderState());
        ((ViewGroup) orders.findViewById(R.id.stl_commodity)).getChildAt(2).performClick();
        RecyclerView received = list(page(orders, R.id.vp_commodity, 2));
        ((SmartRefreshLayout) page(orders, R.id.vp_commodity, 2).getView().findViewById(R.id.smart_refresh_layout)).autoRefresh();
        waitUntil("the received order", () -> received.getAdapter().getItemCount() == 1);
        assertTrue(texts(row(received, "订单号：900001")).contains("已收货"));
    }

    @Test
    public void cancelledAndReceivedOrdersKeepTheirStateWhenTheirRowsAreBoundAgain() {
        MainActivity main = login();
        // Twelve new sku-3 orders plus the two seeded ones make 14; the newest is row 0 and the
        // seeded 900001 is the last, row 13.
        for (int i = 0; i < 12; i++) newOrder(3);
        Activity orders = myOrders(main);
        RecyclerView all = list(page(orders, R.id.vp_commodity, 0));
        waitUntil("all orders", () -> all.getAdapter().getItemCount() == 14);
        View newest = row(all, 0);
        newest.findViewById(R.id.tv_cancel_order).performClick();
        waitUntil("the cancel", () -> texts(newest).contains("订单已取消"));
        View shipped = row(all, "订单号：900001");
        shipped.findViewById(R.id.tv_confirm).performClick();
        waitUntil("the receipt", () -> texts(shipped).contains("已收货"));

        // scrolled back, the rows are bound again from their orders
        assertTrue(texts(row(all, 0)).contains("已取消"));
        // A cancelled or received order shows no confirm button.
        assertEquals(View.GONE, row(all, 0).findViewById(R.id.tv_confirm).getVisibility());
        assertTrue(texts(row(all, 13)).contains("已收货"));
        assertEquals(View.GONE, row(all, 13).findViewById(R.id.tv_confirm).getVisibility());
    }

    // ---- request an invoice ----

    @Test
    public void invoiceRequestChecksTheFormThenSendsEverySelectedOrder() throws IOException {
        // A copy of the second seeded order, given id 900003 and sku 2, adds a third order that
        // keeps every other copied field.
        serveWith(data -> {
            JsonObject finished = data.getAsJsonArray("commodityOrders").get(1).getAsJsonObject().deepCopy();
            finished.addProperty("orderId", 900003);
            finished.addProperty("skuId", 2);
            data.getAsJsonArray("commodityOrders").add(finished);
        });
        MainActivity main = login();
        Activity orders = myOrders(main);
        Fragment allPage = page(orders, R.id.vp_commodity, 0);
        RecyclerView all = list(allPage);
        waitUntil("all orders", () -> all.getAdapter().getItemCount() == 3);
        click(orders, R.id.iv_invoice);
        // In invoice mode the shipped order 900001 has no tick, so only 900002 and 900003 can be
        // chosen.
        assertEquals(View.GONE, row(all, "订单号：900001").findViewById(R.id.iv_select_invoice).getVisibility());
        clickIn(allPage, R.id.btn_request_invoice);
        // Requesting with nothing ticked only shows a toast.
        assertToast("请至少选择一项来开票");
        row(all, "订单号：900002").findViewById(R.id.iv_select_invoice).performClick();
        row(all, "订单号：900003").findViewById(R.id.iv_select_invoice).performClick();
        clickIn(allPage, R.id.btn_request_invoice);
        Activity request = next();
        // The request screen gets the order type "2" in its intent.
        assertEquals("2", request.getIntent().getStringExtra(RequestMakeOutAnInvoiceActivity.ORDER_TYPE));

        // Each fill sets all four fields and submits. The checks run in this order: title, tax
        // number, phone, phone format, email, email format. Only the first one that fails shows a
        // toast.
        fillInvoice(request, "", "", "", "");
        assertToast("发票抬头不能为空");
        fillInvoice(request, "某某公司", "", "", "");
        assertToast("税号不能为空");
        fillInvoice(request, "某某公司", "91110000MA01", "", "");
        assertToast("手机号不能为空");
        fillInvoice(request, "某某公司", "91110000MA01", "1380000000", "");
        // A phone number of 10 digits is refused as malformed.
        assertToast("手机号格式不正确");
        fillInvoice(request, "某某公司", "91110000MA01", "13800000001", "");
        assertToast("邮箱不能为空");
        fillInvoice(request, "某某公司", "91110000MA01", "13800000001", "me@mail");
        // me@mail, with no dot after the @, is refused, while a mixed-case address with dotted
        // name and domain parts passes.
        assertToast("请输入正确的邮箱");
        fillInvoice(request, "某某公司", "91110000MA01", "13800000001", "Li.Si@Mail.Example.com");
        // Success opens the invoice list and toasts 提交成功, and both ticked orders now carry invoice
        // flag 1 on the server.
        Activity invoices = nextWhenStarted();
        assertEquals(MakeOutAnInvoiceActivity.class, invoices.getClass());
        assertToast("提交成功");
        assertEquals(1, order(900002).getInvoiceFlag());
        assertEquals(1, order(900003).getInvoiceFlag());
        RecyclerView pending = list(page(invoices, R.id.view_pager, 0));
        waitUntil("the pending invoice", () -> pending.getAdapter().getItemCount() == 1);
        // The single pending invoice covers both orders: 共2件商品, with their total ￥ 59.80.
        assertTrue(texts(pending).containsAll(Arrays.asList("某某公司", "待开票", "￥ 59.80", "共2件商品")));

        // A second request for the same selection reaches the form, but the submission fails with
        // a toast and the form stays open.
        clickIn(allPage, R.id.btn_request_invoice);
        Activity again = next();
        fillInvoice(again, "某某公司", "91110000MA01", "13800000001", "me@mail.com");
        waitForToast("申请开票失败");
        assertFalse(again.isFinishing());
    }

    @Test
    public void aRefreshDropsTheInvoiceTicksOfTheOrders() {
        MainActivity main = login();
        Activity orders = myOrders(main);
        Fragment allPage = page(orders, R.id.vp_commodity, 0);
        RecyclerView all = list(allPage);
        waitUntil("all orders", () -> all.getAdapter().getItemCount() == 2);
        click(orders, R.id.iv_invoice);
        ImageView tick = row(all, "订单号：900002").findViewById(R.id.iv_select_invoice);
        tick.performClick();
        // The tick is checked by the drawable resource it was created from, invoice_selected after
        // one click.
        assertEquals(R.drawable.invoice_selected, shadowOf(tick.getDrawable()).getCreatedFromResId());

        SmartRefreshLayout refresh = allPage.getView().findViewById(R.id.smart_refresh_layout);
        // The refresh reloads the orders; the wait ends when the 正在刷新... header text is gone.
        assertTrue(refresh.autoRefresh());
        waitUntil("the refresh", () -> !texts(refresh).contains("正在刷新..."));
        // The row's tick is fetched again after the refresh, before its drawable is read.
        tick = row(all, "订单号：900002").findViewById(R.id.iv_select_invoice);
        assertEquals(R.drawable.invoice_not_select, shadowOf(tick.getDrawable()).getCreatedFromResId());
        clickIn(allPage, R.id.btn_request_invoice);
        // After the refresh no order counts as selected, so requesting only shows a toast.
        assertToast("请至少选择一项来开票");
        tick.performClick();
        clickIn(allPage, R.id.btn_request_invoice);
        // A fresh tick sends just that order's id in the ORDERS string array.
        assertArrayEquals(new String[]{"900002"}, next().getIntent().getStringArrayExtra(RequestMakeOutAnInvoiceActivity.ORDERS));
    }

    // ---- invoice list ----

    @Test
    public void invoiceListShowsPendingAndIssuedTabs() {
        MainActivity main = login();
        click(main, R.id.ll_home);
        click(main, R.id.ll_make_out_an_invoice);
        Activity invoices = next();
        RecyclerView pending = list(page(invoices, R.id.view_pager, 0));
        RecyclerView issued = list(page(invoices, R.id.view_pager, 1));
        // The seed data has one issued invoice and no pending one.
        waitUntil("the issued invoice", () -> issued.getAdapter().getItemCount() == 1);
        assertEquals(0, pending.getAdapter().getItemCount());
        // Money is shown after ￥ with two decimals; the row also gives the serial number and the
        // item count.
        assertTrue(texts(row(issued, "个人")).containsAll(Arrays.asList("充电服务费", "￥ 56.00", "流水号：INV0001", "已开票", "共1件商品")));
    }

    @Test
    public void furtherInvoicePagesKeepToTheirTab() throws IOException {
        // The copies INV2 to INV25 alternate by parity: the 12 even ones are pending (flag 0) and
        // the 12 odd ones are issued, so with the seeded issued invoice the tabs hold 12 and 13.
        serveWith(data -> {
            JsonArray invoices = data.getAsJsonArray("invoices");
            for (int i = 2; i <= 25; i++) {
                JsonObject invoice = invoices.get(0).getAsJsonObject().deepCopy();
                invoice.addProperty("sn", "INV" + i);
                invoice.addProperty("flag", i % 2 == 0 ? "0" : "1");
                invoice.addProperty("flagValue", i % 2 == 0 ? "待开票" : "已开票");
                invoices.add(invoice);
            }
        });
        MainActivity main = login();
        click(main, R.id.ll_home);
        click(main, R.id.ll_make_out_an_invoice);
        Activity invoices = next();
        // With pages of 10, each tab's first load shows 10, and one load-more brings the remaining
        // 2 or 3 without mixing in the other tab's invoices.
        int[] firstPage = {10, 10}, all = {12, 13};
        for (int tab = 0; tab < 2; tab++) {
            Fragment f = page(invoices, R.id.view_pager, tab);
            RecyclerView list = list(f);
            int first = firstPage[tab], every = all[tab];
            waitUntil("the first page", () -> list.getAdapter().getItemCount() == first);
            assertTrue(((SmartRefreshLayout) f.getView().findViewById(R.id.smart_refresh_layout)).autoLoadMore());
            // The wait is only for the count to change; the exact total is checked right after.
            waitUntil("the second page", () -> list.getAdapter().getItemCount() != first);
            assertEquals(every, list.getAdapter().getItemCount());
        }
    }

    // ---- helpers ----

    /** Opens my orders from the home tab, on the page of all orders. */
    private Activity myOrders(MainActivity main) {
        click(main, R.id.ll_home);
        click(main, R.id.ll_my_order);
        Activity orders = next();
        click(orders, R.id.iv_order_type);
        return orders;
    }

    private Activity openMall(MainActivity main) {
        click(main, R.id.ll_home);
        click(main, R.id.ll_points_mall);
        return next();
    }

    /** Mall, the named good, its details, "buy now": the confirm-order screen. */
    private Activity confirmOrder(MainActivity main, String good) {
        Activity mall = openMall(main);
        RecyclerView list = mall.findViewById(R.id.list);
        // Wait for at least one row before looking up the good by its name.
        waitUntil("goods", () -> list.getAdapter().getItemCount() > 0);
        row(list, good).performClick();
        Activity details = next();
        click(details, R.id.btn_purchase_now);
        // Buy now starts the confirm-order screen, which is returned.
        return next();
    }

    /**
     * Each call types all four fields in form order before pressing submit.
     */
    private static void fillInvoice(Activity request, String title, String taxSn, String phone, String email) {
        type(request, R.id.et_invoice_title, title);
        type(request, R.id.et_invoice_duty_paragraph, taxSn);
        type(request, R.id.et_phone, phone);
        type(request, R.id.et_email, email);
        click(request, R.id.btn_commit_request);
    }

    /** The page fragment of a ViewPager, once its view exists. */
    private static Fragment page(Activity activity, int pagerId, int position) {
        // The pager's adapter has to be a FragmentPagerAdapter, or the cast throws.
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) ((ViewPager) activity.findViewById(pagerId)).getAdapter();
        Fragment f = adapter.getItem(position);
        // Idling lets pending main-thread work run before the wait for the fragment's view.
        idle();
        waitUntil("page " + position, () -> f.getView() != null);
        return f;
    }

    private static void clickIn(Fragment f, int id) {
        // The click is looked up in the fragment's own view, and idling after it lets the click's
        // work finish before the test checks.
        f.getView().findViewById(id).performClick();
        idle();
    }

    private static RecyclerView list(Fragment f) {
        // Every page fragment here keeps its list under the same id, recycler_view.
        return f.getView().findViewById(R.id.recycler_view);
    }

    /** The last AlertDialog shown (the loading dialogs are of another kind). */
    private static AlertDialog alert() {
        // Walks the shown dialogs from newest to oldest and returns the first AlertDialog still
        // showing, or null if there is none.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof AlertDialog && shown.get(i).isShowing()) return (AlertDialog) shown.get(i);
        }
        return null;
    }

    // The server's side, read with the app's own client and session.

    private static ApiService api() {
        // The app's singleton client, so these requests share the session that login set up.
        return RetrofitHelper.Companion.getInstance().getService();
    }

    private static MemberBean member() {
        // Blocks for the first response and returns the member from the user info fetched with
        // argument 1.
        return api().getUserInfo(1).blockingFirst().getData().geteMembers();
    }

    private static int newOrder(int skuId) {
        HashMap<String, String> sku = new HashMap<>();
        sku.put("skuId", String.valueOf(skuId));
        // Blocks until the server answers with the new order's id.
        return api().createCommodityOrder(sku).blockingFirst().getData();
    }

    private static List<CommodityOrderWrapperBean> orders(String state) {
        // Only the first page of 20 orders is read; the tests pass a null state to get orders of
        // any state.
        return api().queryCommodityOrders(0, 20, state).blockingFirst().getData().getContent();
    }

    private static CommodityOrderWrapperBean order(long id) {
        // Searches only that first page, so an order that is missing or lies beyond the first 20
        // ends the test with an AssertionError.
        for (CommodityOrderWrapperBean o : orders(null)) if (o.getOrderId() == id) return o;
        throw new AssertionError("no order " + id);
    }
}
