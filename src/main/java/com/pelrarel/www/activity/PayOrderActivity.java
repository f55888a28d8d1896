/*
 * Shows the amount and points due on an order, lets the user pick one of three payment ways, and
 * starts the chosen payment. Callers launch it through actionStart, and initData reads those
 * extras into orderId, orderType, money and integral. Row clicks move a selected marker between
 * the payment icons, and the confirm button dispatches on the icon picked last. A balance payment
 * calls the server, lowers the cached balance and points, and then navigates by order type. Alipay
 * runs its SDK on a worker thread and posts to AlipayHandler, while WeChat gets a signed request
 * through msgApi.
 */
package com.pelrarel.www.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.pelrarel.www.R;
import com.pelrarel.www.bean.PayBean;
import com.pelrarel.www.bean.WeChatPayBean;
import com.pelrarel.www.evaluate.EvaluateActivity;
import com.pelrarel.www.net.RetrofitHelper;
import com.pelrarel.www.net.observer.BaseObserver;
import com.pelrarel.www.utils.SharedPreferencesUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhpan.idea.utils.RxUtil;

import java.lang.ref.WeakReference;
import java.util.Map;

public class PayOrderActivity extends BaseActivity {

    /**
     * Extra keys shared by both actionStart overloads and initData. If a key is missing, initData
     * gets null for the money string, -1 for the type and 0 for the points.
     */
    public static final String PAY_MONEY = "pay_money";
    public static final String PAY_INTEGRAL = "pay_integral";
    public static final String ORDER_ID = "order_id";
    public static final String ORDER_TYPE = "order_type";

    /**
     * Leaves out stationId, so a type 1 order later opens the evaluation screen with a null
     * station.
     */
    public static void actionStart(Context context, String payMoney, int payIntegral, String orderId, int orderType) {
        Intent intent = new Intent(context, PayOrderActivity.class);
        intent.putExtra(PAY_MONEY, payMoney);
        intent.putExtra(PAY_INTEGRAL, payIntegral);
        intent.putExtra(ORDER_ID, orderId);
        intent.putExtra(ORDER_TYPE, orderType);
        context.startActivity(intent);
    }

    /**
     * Also stores stationId under a literal key, which balancePay and AlipayHandler read back for
     * type 1 orders.
     */
    public static void actionStart(Context context, String payMoney, int payIntegral, String orderId, int orderType, String stationId) {
        Intent intent = new Intent(context, PayOrderActivity.class);
        intent.putExtra(PAY_MONEY, payMoney);
        intent.putExtra(PAY_INTEGRAL, payIntegral);
        intent.putExtra(ORDER_ID, orderId);
        intent.putExtra(ORDER_TYPE, orderType);
        intent.putExtra("stationId", stationId);
        context.startActivity(intent);
    }

    @BindView(R.id.iv_zhichong_pay)
    ImageView mIvZhichongPay;
    @BindView(R.id.iv_alipay)
    ImageView mIvAlipay;
    @BindView(R.id.iv_wechat_pay)
    ImageView mIvWechatPay;
    @BindView(R.id.tv_integral_suffix)
    TextView mTvIntegralSuffix;
    @BindView(R.id.tv_integral)
    TextView mTvIntegral;
    @BindView(R.id.tv_add)
    TextView mTvAdd;
    @BindView(R.id.tv_rmb)
    TextView mTvRmb;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.iv_zhichong_logo)
    ImageView mIvZhichongLogo;
    @BindView(R.id.iv_alipay_logo)
    ImageView mIvAlipayLogo;
    @BindView(R.id.iv_wechat_logo)
    ImageView mIvWechatLogo;
    @BindView(R.id.tv_zhichong)
    TextView mTvZhichong;
    @BindView(R.id.tv_zhichong_security_pay)
    TextView mTvZhichongSecurityPay;
    @BindView(R.id.tv_alipay)
    TextView mTvAlipay;
    @BindView(R.id.tv_alipay_security_pay)
    TextView mTvAlipaySecurityPay;
    @BindView(R.id.tv_wechat)
    TextView mTvWechat;
    @BindView(R.id.tv_wechat_security_pay)
    TextView mTvWechatSecurityPay;
    /**
     * preIvPay is the icon shown as selected and mCurIvPay the icon just picked. changePayWay
     * makes them equal again, and confirm switches on mCurIvPay's id.
     */
    private ImageView preIvPay;
    private ImageView mCurIvPay;
    @BindView(R.id.ll_money)
    LinearLayout mLlMoney;
    private String orderId;
    /**
     * money and integral are subtracted from the cached balance and points after a balance payment
     * succeeds.
     */
    private float money;
    private int integral;
    private int orderType;

    /**
     * The handler holds the activity only weakly, so a late payment message does not keep a closed
     * screen from being collected.
     */
    private Handler mHandler = new AlipayHandler(new WeakReference<>(this));

    private IWXAPI msgApi;

    @Override
    protected int getTitleTextId() {
        return R.string.pay_order;
    }

    @Override
    protected void initData() {
        super.initData();
        // msgApi must be registered before wechatPay sends a PayReq through it.
        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        // Both pointers start on the zhichong icon, so balance payment is the default until
        // another row is clicked.
        preIvPay = mCurIvPay = mIvZhichongPay;

        Intent intent = getIntent();
        orderId = intent.getStringExtra(ORDER_ID);
        orderType = intent.getIntExtra(ORDER_TYPE, -1);
        String payMoney = intent.getStringExtra(PAY_MONEY);
        mTvPrice.setText(payMoney);
        // Float.valueOf throws if PAY_MONEY is missing or not numeric, so callers must pass a
        // string such as "12.50". The price view shows that string unchanged.
        money = Float.valueOf(payMoney);
        integral = intent.getIntExtra(PAY_INTEGRAL, 0);
        mTvIntegral.setText(String.valueOf(integral));
        // Point views are hidden for types 1 and 4 and shown for every other type, including -1.
        if (4 != orderType && 1 != orderType) {
            mTvIntegralSuffix.setVisibility(View.VISIBLE);
            mTvIntegral.setVisibility(View.VISIBLE);
            mTvAdd.setVisibility(View.VISIBLE);
        } else {
            mTvIntegralSuffix.setVisibility(View.GONE);
            mTvIntegral.setVisibility(View.GONE);
            mTvAdd.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_order;
    }

    @OnClick({R.id.btn_pay_confirm, R.id.ll_zhichong_pay, R.id.ll_alipay, R.id.ll_wechat_pay})
    public void onViewClicked(View view) {
        // Row clicks only move the selection, and payment starts only from the confirm button.
        switch (view.getId()) {
            case R.id.ll_zhichong_pay:
                mCurIvPay = mIvZhichongPay;
                changePayWay();
                break;
            case R.id.ll_alipay:
                mCurIvPay = mIvAlipay;
                changePayWay();
                break;
            case R.id.ll_wechat_pay:
                mCurIvPay = mIvWechatPay;
                changePayWay();
                break;
            case R.id.btn_pay_confirm:
                switch (mCurIvPay.getId()) {
                    case R.id.iv_zhichong_pay:
                        balancePay();
                        break;
                    case R.id.iv_alipay:
                        alipay();
                        break;
                    case R.id.iv_wechat_pay:
                        wechatPay();
                        break;
                }
                break;
        }
    }

    /**
     * The old icon is cleared before the new one is marked. Clicking the row that is already
     * selected therefore clears and re-marks the same icon, and it stays selected.
     */
    private void changePayWay() {
        preIvPay.setImageResource(R.drawable.bill_not_selected);
        mCurIvPay.setImageResource(R.drawable.pay_type_selected);
        preIvPay = mCurIvPay;
    }

    /**
     * Runs on the thread that created mHandler and acts on the activity's order type.
     */
    private static class AlipayHandler extends Handler {
        private WeakReference<PayOrderActivity> mReference;

        private AlipayHandler(WeakReference<PayOrderActivity> reference) {
            mReference = reference;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The pay screen was left before the payment answered.
            if (mReference.get() == null) {
                return;
            }
            // Type 1 opens evaluation with the order id and the launch intent's stationId. Other
            // types show a dialog leading to the points mall.
            if (mReference.get().orderType == 1) {
                Intent intent = mReference.get().getIntent();
                EvaluateActivity.Companion.actionStart(mReference.get(), mReference.get().orderId, intent.getStringExtra("stationId"));
            } else {
                new AlertDialog.Builder(mReference.get())
                        .setTitle("支付成功")
                        .setMessage(R.string.buy_success_click_confirm_goto_mall_home_page)
                        .setPositiveButton("去商城主页", (dialog, which) -> IntegralMallActivity.actionStart(mReference.get()))
                        .create()
                        .show();
            }
        }
    }

    /**
     * A type 1 order costing 0 or less skips the server and returns to the main screen.
     */
    private void balancePay() {
        if (1 == orderType && money <= 0) {
            toast(R.string.zero_yuan_order_not_need_pay);
            MainActivity.actionStart(mContext);
            return;
        }
        RetrofitHelper.Companion.getInstance().getService().balancePay(orderId, orderType)
                .compose(RxUtil.rxSchedulerHelper(this, true))
                .subscribe(new BaseObserver<Void>(this) {
                    @Override
                    protected void resultSuccess(Void data) {
                        // The cached totals are lowered before navigation. After that, type 1
                        // opens evaluation and closes, types 2 and 4 show a non-cancelable dialog,
                        // and other types stop here.
                        notifyBalanceAndIntegralDataChanged();
                        if (1 == orderType) {
                            EvaluateActivity.Companion.actionStart(PayOrderActivity.this,
                                    orderId, getIntent().getStringExtra("stationId"));
                            finish();
                            // Sent after finish so that any local receiver for "finish_page" is
                            // told too.
                            LocalBroadcastManager.getInstance(mContext).
                                    sendBroadcast(new Intent("finish_page"));
                        } else if (2 == orderType) {
                            new AlertDialog.Builder(PayOrderActivity.this)
                                    .setTitle("支付成功")
                                    .setMessage(R.string.buy_success_click_confirm_goto_mall_home_page)
                                    .setPositiveButton("去商城主页", (dialog, which) -> IntegralMallActivity.actionStart(PayOrderActivity.this))
                                    .setCancelable(false)
                                    .create()
                                    .show();
                        } else if (4 == orderType) {
                            SharedPreferencesUtils sp = SharedPreferencesUtils.getInstance(mContext, "user");
                            sp.putData("plus_state", 1);
                            // Extends from the later of the stored expiry and now. For example,
                            // stored 1000, now 5000 and temp 300 give 5300, while an unexpired
                            // 9000 gives 9300. The casts need both keys to be stored as long.
                            long plusTime = Math.max((long) sp.getData("plus_time", 0L), System.currentTimeMillis());
                            long tempPlusTime = (long) sp.getData("temp_plus_time", 0L);
                            sp.putData("plus_time", plusTime + tempPlusTime);
                            LocalBroadcastManager.getInstance(mContext)
                                    .sendBroadcast(new Intent("plus"));

                            new AlertDialog.Builder(PayOrderActivity.this)
                                    .setTitle("支付成功")
                                    .setMessage(R.string.open_plus_member_success)
                                    .setPositiveButton("返回主页", (dialog, which) -> MainActivity.actionStart(PayOrderActivity.this))
                                    .setCancelable(false)
                                    .create()
                                    .show();
                        }
                    }
                });
    }

    /**
     * Gets the signed order string from the server and runs the blocking payV2 on a new thread. A
     * null bean ends silently, and a request error shows a retry toast.
     */
    private void alipay() {
        RetrofitHelper.Companion.getInstance().getService().alipay(orderId, orderType)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe((PayBean bean) -> {
                    if (bean == null) return;
                    Runnable payRunnable = () -> {
                        PayTask aliPay = new PayTask(PayOrderActivity.this);
                        Map<String, String> result = aliPay.payV2(bean.getData(), true);

                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    };

                    Thread payThread = new Thread(payRunnable);
                    payThread.start();

                }, e -> toast(R.string.connect_failure_plz_retry));
    }

    private static final int SDK_PAY_FLAG = 17;

    /**
     * Copies the server's signed prepay fields into a PayReq and sends it to WeChat. This method
     * then updates no cached totals and does not navigate.
     */
    private void wechatPay() {
        RetrofitHelper.Companion.getInstance().getService().wechatPay(orderId, "APP", orderType)
                .compose(RxUtil.rxSchedulerHelper(this, true))
                .subscribe(new BaseObserver<WeChatPayBean>(this) {
                    @Override
                    protected void resultSuccess(WeChatPayBean bean) {
                        PayReq payReq = new PayReq();
                        payReq.appId = bean.getAppid();
                        payReq.partnerId = bean.getPartnerid();
                        payReq.prepayId = bean.getPrepayid();
                        payReq.packageValue = bean.getPackageX();
                        payReq.nonceStr = bean.getNoncestr();
                        payReq.timeStamp = bean.getTimestamp();
                        payReq.sign = bean.getSign();
                        msgApi.sendReq(payReq);
                    }
                });
    }

    /**
     * 余额与积分数据更新通知
     */
    private void notifyBalanceAndIntegralDataChanged() {
        // Missing keys count as 0, so the results can go negative. For example, balance 100.0
        // minus money 30.5 leaves 69.5, and 500 points minus 200 leave 300. The "balanceintegral"
        // broadcast then tells listeners to reload.
        SharedPreferencesUtils sp = SharedPreferencesUtils.getInstance(this, "user");
        float balance = (float) sp.getData("balance", 0f);
        sp.putData("balance", balance - money);
        int persistenceIntegral = (int) sp.getData("integral", 0);
        sp.putData("integral", persistenceIntegral - integral);
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("balanceintegral"));
    }

}
