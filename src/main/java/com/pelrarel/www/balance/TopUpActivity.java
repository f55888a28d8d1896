/*
 * Lets the user top up their balance by Alipay or WeChat Pay. The amount field enables and colours
 * the top-up button only while it holds a number above zero, and the two payment rows switch
 * useAlipay and the tick icons. Tapping top-up stores the trimmed amount in money, asks the server
 * for an order and hands the reply to the chosen payment SDK. The Alipay result is produced on a
 * worker thread and delivered to AlipayHandler on the main thread. On a success status the handler
 * shows a dialog that adds money to the locally stored balance and opens the balance screen.
 */
package com.pelrarel.www.balance;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.pelrarel.www.ChargingApplication;
import com.pelrarel.www.R;
import com.pelrarel.www.activity.BalanceActivity;
import com.pelrarel.www.activity.BaseActivity;
import com.pelrarel.www.bean.AlipayResultBean;
import com.pelrarel.www.bean.WeChatPayBean;
import com.pelrarel.www.net.RetrofitHelper;
import com.pelrarel.www.net.observer.BaseObserver;
import com.pelrarel.www.utils.MoneyTextWatcher;
import com.pelrarel.www.utils.SharedPreferencesUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhpan.idea.utils.RxUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class TopUpActivity extends BaseActivity {
    /**
     * Tag set on the message that carries the Alipay result to mHandler.
     */
    private static final int SDK_PAY_FLAG = 17;
    @BindView(R.id.et_top_up_money_value)
    EditText mEtTopUpMoneyValue;
    @BindView(R.id.iv_alipay)
    ImageView mIvAlipay;
    @BindView(R.id.iv_wechat_pay)
    ImageView mIvWeChatPay;
    @BindView(R.id.btn_top_up)
    Button mBtnTopUp;
    private Handler mHandler;
    /**
     * Alipay is the default choice until the WeChat row is tapped.
     */
    private boolean useAlipay = true;
    private IWXAPI msgApi;
    /**
     * Amount read at the most recent top-up tap. The Alipay dialog reads it later, so it holds
     * whatever was entered at the last tap.
     */
    private String money;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, TopUpActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_top_up;
    }

    @Override
    protected void initData() {
        super.initData();
        GradientDrawable gdTopUp = (GradientDrawable) mBtnTopUp.getBackground();
        // The button starts disabled and grey; the watcher below switches it on and off as the
        // amount changes.
        mBtnTopUp.setClickable(false);
        // mutate() gives this button its own drawable state, so recolouring it does not recolour
        // other views that share the same background drawable.
        gdTopUp.mutate();
        gdTopUp.setColor(ContextCompat.getColor(this, R.color.view_color_e5e5e5));
        mEtTopUpMoneyValue.addTextChangedListener(new MoneyTextWatcher(mEtTopUpMoneyValue) {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // Empty text is checked first, so Float.valueOf only sees non-empty input. For
                // example, "0" or "0.00" keeps the button disabled, while "0.01" enables it.
                if (!TextUtils.isEmpty(editable) && Float.valueOf(editable.toString().trim()) > 0) {
                    mBtnTopUp.setClickable(true);
                    gdTopUp.mutate();
                    gdTopUp.setColor(ContextCompat.getColor(TopUpActivity.this, R.color.text_color_7edcff));
                } else {
                    mBtnTopUp.setClickable(false);
                    gdTopUp.mutate();
                    gdTopUp.setColor(ContextCompat.getColor(TopUpActivity.this, R.color.view_color_e5e5e5));
                }
            }
        });
        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        // The handler holds the activity only weakly, so a pending payment result does not keep a
        // finished activity alive.
        mHandler=new AlipayHandler(new WeakReference<>(this));
    }

    @OnClick({R.id.btn_top_up, R.id.ll_alipay, R.id.ll_wechat_pay})
    protected void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_up:
                money = mEtTopUpMoneyValue.getText().toString().trim();
                if (useAlipay)
                    alipay();
                else {
                    // Only the WeChat path stores the amount, under wx_top_up_money in the "user"
                    // preferences. The Alipay path keeps it in money for AlipayHandler instead.
                    SharedPreferencesUtils.getInstance(this, "user").putData("wx_top_up_money", Float.valueOf(money));
                    wechatPay();
                }
                break;
            case R.id.ll_alipay:
                useAlipay = true;
                mIvAlipay.setImageResource(R.drawable.pay_type_selected);
                mIvWeChatPay.setImageResource(R.drawable.bill_not_selected);
                break;
            case R.id.ll_wechat_pay:
                useAlipay = false;
                mIvAlipay.setImageResource(R.drawable.bill_not_selected);
                mIvWeChatPay.setImageResource(R.drawable.pay_type_selected);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getTitleTextId() {
        return R.string.top_up;
    }

    private void wechatPay() {
        // The server is asked for an order with the user id, the amount and "wxpay". Its reply
        // fields are copied one to one into a PayReq, which is sent through the msgApi registered
        // in initData.
        RetrofitHelper.Companion.getInstance().getService()
                .topUpByWeChat(String.valueOf(ChargingApplication.getInstance().uid), money, "wxpay")
                .compose(RxUtil.rxSchedulerHelper(this, true))
                .subscribe(new BaseObserver<WeChatPayBean>(this) {
                    @Override
                    protected void resultSuccess(WeChatPayBean weChatPayBean) {
                        PayReq req = new PayReq();
                        req.appId = weChatPayBean.getAppid();
                        req.partnerId = weChatPayBean.getPartnerid();
                        req.prepayId = weChatPayBean.getPrepayid();
                        req.packageValue = weChatPayBean.getPackageX();
                        req.nonceStr = weChatPayBean.getNoncestr();
                        req.timeStamp = weChatPayBean.getTimestamp();
                        req.sign = weChatPayBean.getSign();
                        msgApi.sendReq(req);
                    }
                });
    }

    private void alipay() {
        // The server reply carries an order string in getData(); a null reply is ignored and
        // nothing is paid.
        RetrofitHelper.Companion.getInstance().getService()
                .topUp(String.valueOf(ChargingApplication.getInstance().uid), money, "alipay")
                .compose(RxUtil.rxSchedulerHelper(this, true))
                .subscribe(alipayBean -> {
                    if (alipayBean == null)
                        return;
                    // payV2 returns only when the Alipay flow ends, so it runs on a new thread.
                    // The result map is posted back through mHandler rather than touching views
                    // from that thread.
                    Runnable payRunnable = () -> {
                        PayTask alipay = new PayTask(this);
                        Map<String, String> result = alipay.payV2(alipayBean.getData(), true);
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }, e -> toast(R.string.connect_failure_plz_retry));
    }

    /**
     * Receives the Alipay result on the main thread. Only when resultStatus equals the one value
     * compared below does it show a dialog that cannot be dismissed without its button. Any other
     * status shows nothing.
     */
    private static class AlipayHandler extends Handler {
        private WeakReference<TopUpActivity> mReference;

        private AlipayHandler(WeakReference<TopUpActivity> reference) {
            mReference = reference;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The top-up screen was left before the payment answered.
            if (mReference.get() == null) {
                return;
            }
            // The cast expects payV2's result to be a HashMap; its resultStatus entry decides what
            // happens next.
            HashMap<String, String> resultMap = (HashMap<String, String>) msg.obj;
            final String RESULT_STATUS_Z = "9000";
            if (RESULT_STATUS_Z.equals(resultMap.get("resultStatus"))) {
                AlipayResultBean resultBean = new AlipayResultBean();
                resultBean.setResultStatus(resultMap.get("resultStatus"));
                new AlertDialog.Builder(mReference.get()).setTitle("支付宝充值")
                        .setMessage(resultBean.getResultStatusDesc())
                        .setPositiveButton("查看余额", (di, i) -> {
                            SharedPreferencesUtils instance = SharedPreferencesUtils.getInstance(mReference.get(), "user");
                            // The balance update is local. The stored float balance, 0 if absent,
                            // is increased by the typed amount: for example, 12.5 stored plus "30"
                            // becomes 42.5. It is then saved, announced by a local "balance"
                            // broadcast and shown in BalanceActivity.
                            float balance = (float) instance.getData("balance", 0.0f);
                            balance += Float.valueOf(mReference.get().money);
                            instance.putData("balance", balance);
                            LocalBroadcastManager.getInstance(mReference.get()).sendBroadcast(new Intent("balance"));
                            BalanceActivity.actionStart(mReference.get(), balance);
                        })
                        .setCancelable(false)
                        .create()
                        .show();
            }
        }
    }
}
