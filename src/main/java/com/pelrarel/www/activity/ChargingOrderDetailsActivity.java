/*
 * Shows one charging order's bill and lets the user pick a coupon, toggle an invoice option and go
 * on to payment. initData reads the order number from the launching intent and calls
 * queryOrderDetails, whose success handler caches the returned order and fills every label through
 * initOrder. Picking a coupon returns through onActivityResult, which stores the coupon id and
 * repeats the same query, so the displayed amounts and the cached pay price always come from the
 * server's latest answer. A local "finish_page" broadcast closes the page; the receiver is
 * registered in initView and removed in onDestroy.
 */
package com.pelrarel.www.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrarel.www.R;
import com.pelrarel.www.bean.ChargingOrderDetailsBean;
import com.pelrarel.www.bean.ChargingOrderDetailsWrapperBean;
import com.pelrarel.www.net.RetrofitHelper;
import com.pelrarel.www.net.observer.BaseObserver;
import com.zhpan.idea.utils.RxUtil;

import java.util.HashMap;
import java.util.Locale;

public class ChargingOrderDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_station_name)
    TextView mTvStationName;
    @BindView(R.id.tv_operator)
    TextView mTvOperator;
    @BindView(R.id.text_view)
    TextView mTvDate;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.tv_charge_time_range)
    TextView mTvChargeTimeRange;
    @BindView(R.id.tv_charge_power)
    TextView mTvChargePower;
    @BindView(R.id.tv_bill_no)
    TextView mTvBillNo;
    @BindView(R.id.tv_bill_money)
    TextView mTvBillMoney;
    @BindView(R.id.tv_service_charge)
    TextView mTvServiceCharge;
    @BindView(R.id.tv_total_money)
    TextView mTvTotalMoney;
    @BindView(R.id.tv_discount)
    TextView mTvDiscount;
    @BindView(R.id.tv_discount_money)
    TextView mTvDiscountMoney;
    @BindView(R.id.iv_bill)
    ImageView mIvBill;

    /**
     * Order number from the launching intent; it goes into every query, into the coupon picker (as
     * "sn") and into the payment screen.
     */
    private String orderNo;
    /**
     * Null until a coupon comes back from the picker; once set, it is sent with every later query.
     */
    private String couponId;
    /**
     * Invoice toggle state; starts false and is flipped on each tap of the invoice row.
     */
    private boolean flagBill;
    /**
     * Last order returned by the server; null until the first query succeeds, which the pay button
     * checks.
     */
    private ChargingOrderDetailsBean mChargingOrderDetailsBean;

    /**
     * Passes the order number under the same "orderNo" key that initData reads back.
     */
    public static void actionStart(Context context, String orderNo) {
        Intent intent = new Intent(context, ChargingOrderDetailsActivity.class);
        intent.putExtra("orderNo", orderNo);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        super.initView();
        // Any local broadcast with this action finishes the page through mFinishPageReceiver.
        IntentFilter filter = new IntentFilter("finish_page");
        LocalBroadcastManager.getInstance(mContext).
                registerReceiver(mFinishPageReceiver, filter);
    }

    @OnClick({R.id.iv_back, R.id.btn_pay,R.id.tv_discount, R.id.rl_invoice,
            R.id.iv_discount})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.btn_pay:
                // Pays the payPrice of the last query, which already includes any picked coupon
                // because each pick reloads the order. Without an answer yet there is nothing to pay.
                if (mChargingOrderDetailsBean == null) {
                    break;
                }
                PayOrderActivity.actionStart(this, String.valueOf(mChargingOrderDetailsBean.getPayPrice()), 0, orderNo, 1,mChargingOrderDetailsBean.getStationId());
                break;

            case R.id.tv_discount:
            case R.id.iv_discount:
                // Request code 0 is the one onActivityResult checks before reloading with the
                // chosen coupon.
                Intent intent = new Intent(mContext, ChargingOrderCanUseCouponsActivity.class);
                intent.putExtra("sn", orderNo);
                startActivityForResult(intent, 0);
                break;

            case R.id.rl_invoice:
                // The image is set from the old flag value, then the flag is flipped: false shows
                // the selected image, then becomes true.
                if (flagBill) {
                    mIvBill.setImageResource(R.drawable.bill_not_selected);
                } else {
                    mIvBill.setImageResource(R.drawable.bill_selected);
                }

                flagBill = !flagBill;
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so the receiver does not outlive the activity.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mFinishPageReceiver);
    }

    @Override
    protected void initData() {
        super.initData();
        // Must be read before querying, because getParameters puts orderNo into the request.
        orderNo = getIntent().getStringExtra("orderNo");
        queryOrderDetails();
    }

    /**
     * Used both on start and after a coupon is picked; each success replaces the cached order and
     * redraws all fields, so nothing from an older answer stays on screen.
     */
    private void queryOrderDetails() {
        RetrofitHelper.Companion.getInstance().getService().queryOrderDetails(getParameters())
                .compose(RxUtil.rxSchedulerHelper(this, true))
                .subscribe(new BaseObserver<ChargingOrderDetailsWrapperBean>(this) {

                    @Override
                    protected void resultSuccess(ChargingOrderDetailsWrapperBean data) {
                        // The coupon label comes from the wrapper, while all amounts come from the
                        // nested order.
                        mTvDiscount.setText(data.getCouponType());
                        ChargingOrderDetailsBean chargingOrderDetailsBean = data.getOrder();
                        mChargingOrderDetailsBean = chargingOrderDetailsBean;
                        initOrder(chargingOrderDetailsBean);
                    }

                });
    }

    /**
     * With no coupon the map holds only orderNo; after a pick it holds orderNo and couponId, the
     * two entries the initial capacity is sized for.
     */
    private HashMap<String, String> getParameters() {
        HashMap<String, String> map = new HashMap<>(2);
        map.put("orderNo", orderNo);
        if (couponId != null) {
            map.put("couponId", couponId);
        }

        return map;
    }

    /**
     * Money and energy use two decimals with a fixed unit suffix, e.g. an electricity fee of 12.5
     * shows as "12.50" followed by the currency character.
     */
    private void initOrder(ChargingOrderDetailsBean chargingOrderDetailsBean) {
        mTvStationName.setText(chargingOrderDetailsBean.getStationName());
        mTvOperator.setText(chargingOrderDetailsBean.getOperatorName());
        mTvDate.setText(chargingOrderDetailsBean.getAddTime1());
        mTvStartTime.setText(chargingOrderDetailsBean.getStartTime());
        mTvEndTime.setText(chargingOrderDetailsBean.getEndTime());
        mTvChargeTimeRange.setText(chargingOrderDetailsBean.getDuration1());
        mTvChargePower.setText(String.format(Locale.CHINA, "%.2f" + "度", chargingOrderDetailsBean.getQuantity()));
        mTvBillNo.setText(chargingOrderDetailsBean.getOrderNo());
        mTvBillMoney.setText(String.format(Locale.CHINA, "%.2f" + "元",
                chargingOrderDetailsBean.getElecFee()));
        mTvServiceCharge.setText(String.format(Locale.CHINA, "%.2f" + "元",
                chargingOrderDetailsBean.getServiceFee()));
        mTvTotalMoney.setText(String.format(Locale.CHINA, "%.2f" + "元",
                chargingOrderDetailsBean.getPayPrice()));
        // The discount amount is drawn with a prefix, so a coupon value of 3 reads as the prefix,
        // then "3.00" and the unit.
        mTvDiscountMoney.setText(String.format(Locale.CHINA,
                "已优惠%.2f" + "元", chargingOrderDetailsBean.getCoupon()));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_charging_order_details;
    }

    @Override
    protected int getTitleTextId() {
        return R.string.billing_details;
    }

    /**
     * Created as a field so the same instance is used for register and unregister.
     */
    private BroadcastReceiver mFinishPageReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or any other request code leaves the current coupon and amounts
        // unchanged.
        if (resultCode == RESULT_OK && requestCode == 0) {
            couponId = data.getStringExtra("couponId");
            queryOrderDetails();
        }


    }
}
