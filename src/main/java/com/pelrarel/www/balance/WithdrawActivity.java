/*
 * Lets the user withdraw part or all of their balance. actionStart passes the balance as an Intent
 * extra, and initData reads it back and shows it. initData also attaches a text watcher that makes
 * the withdraw button clickable and highlighted only while the entered amount is positive and not
 * above that balance. A click on the button runs withdraw(), which posts the user id and the
 * amount to the server. On success, withdrawSuccess lowers the balance stored in shared
 * preferences, sends a local "balance" broadcast and opens the balance screen.
 */
package com.pelrarel.www.balance;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrarel.www.ChargingApplication;
import com.pelrarel.www.R;
import com.pelrarel.www.activity.BalanceActivity;
import com.pelrarel.www.activity.BaseActivity;
import com.pelrarel.www.bean.BaseBean;
import com.pelrarel.www.net.RetrofitHelper;
import com.pelrarel.www.net.observer.BaseObserver;
import com.pelrarel.www.utils.MoneyTextWatcher;
import com.pelrarel.www.utils.SharedPreferencesUtils;
import com.zhpan.idea.utils.RxUtil;

import java.util.Locale;

/**
 * 提现页面
 */

public class WithdrawActivity extends BaseActivity {

    /**
     * The bound fields are assigned by WithdrawActivity_ViewBinding before initData runs, and
     * cleared again by its unbind.
     */
    @BindView(R.id.et_withdraw_money_value)
    EditText mEtWithdrawMoneyValue;
    @BindView(R.id.tv_balance_value)
    TextView mTvBalanceValue;
    @BindView(R.id.iv_alipay)
    ImageView mIvAlipay;
    @BindView(R.id.iv_wechat_pay)
    ImageView mIvWeChatPay;
    @BindView(R.id.btn_withdraw)
    Button mBtnWithdraw;

    // 余额
    private float balance;

    /**
     * Tracks which of the two payout rows is highlighted; onViewClicked flips it and swaps the two
     * check images. It defaults to true, so the first option starts selected.
     */
    private boolean useAlipay = true;

    /**
     * The "balance" extra key must match the one initData reads with getFloatExtra; if the extra
     * is missing, the balance becomes 0.
     */
    public static void actionStart(Context context, float balance) {
        Intent intent = new Intent(context, WithdrawActivity.class);
        intent.putExtra("balance", balance);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        // mutate() gives this button its own copy of the drawable state, so recoloring it does not
        // change other views that share the same background resource.
        GradientDrawable gdWithdraw = (GradientDrawable) mBtnWithdraw.getBackground();
        // The button starts unclickable and grey; only the text watcher below can enable it.
        mBtnWithdraw.setClickable(false);
        gdWithdraw.mutate();
        gdWithdraw.setColor(ContextCompat.getColor(this, R.color.view_color_e5e5e5));
        mEtWithdrawMoneyValue.requestFocus();
        mEtWithdrawMoneyValue.addTextChangedListener(new MoneyTextWatcher(mEtWithdrawMoneyValue) {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // Example with a balance of 50.00: typing 60 shows the error and keeps the button
                // grey; typing 30 enables it in the highlight color; clearing the field or
                // entering 0 takes the outer else branch and disables it.
                if (!TextUtils.isEmpty(editable) && Float.valueOf(editable.toString().trim()) > 0) {
                    if (Float.valueOf(editable.toString().trim()) > balance) {
                        mEtWithdrawMoneyValue.requestFocus();
                        mEtWithdrawMoneyValue.setError("提现金额不能超过余额");
                        mBtnWithdraw.setClickable(false);
                        gdWithdraw.mutate();
                        gdWithdraw.setColor(ContextCompat.getColor(WithdrawActivity.this, R.color.view_color_e5e5e5));
                    } else {
                        mBtnWithdraw.setClickable(true);
                        gdWithdraw.mutate();
                        gdWithdraw.setColor(ContextCompat.getColor(WithdrawActivity.this, R.color.text_color_7edcff));
                    }
                } else {
                    mBtnWithdraw.setClickable(false);
                    gdWithdraw.mutate();
                    gdWithdraw.setColor(ContextCompat.getColor(WithdrawActivity.this, R.color.view_color_e5e5e5));
                }
            }
        });
        // The balance is read after the watcher is registered, which works because the watcher
        // reads the field at each text change rather than capturing it.
        balance = getIntent().getFloatExtra("balance", 0);
        // Locale.CHINA fixes the number format, so a balance of 12.5 shows as "余额 12.50".
        mTvBalanceValue.setText(String.format(Locale.CHINA, "余额 %.2f", balance));
    }

    @OnClick({R.id.btn_withdraw, R.id.ll_alipay, R.id.ll_wechat_pay, R.id.tv_all_withdraw})
    protected void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_withdraw:
                withdraw();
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
            case R.id.tv_all_withdraw:
                // Fills in the whole balance, which fires the watcher and so enables the button
                // (when the balance is above 0). String.valueOf on a float can give text such as
                // "12.5", not two decimals. The cursor is then moved to the end of that text.
                mEtWithdrawMoneyValue.setText(String.valueOf(balance));
                mEtWithdrawMoneyValue.setSelection(mEtWithdrawMoneyValue.getText().toString().trim().length());
                break;
        }
    }

    /**
     * 提现
     */
    private void withdraw() {
        // The amount is sent exactly as typed (trimmed), not reformatted from a number.
        String money = mEtWithdrawMoneyValue.getText().toString().trim();
        // The schedulers helper shows a progress message while the request runs. resultSuccess
        // toasts and updates the local balance. resultError keeps the base handling and then adds
        // a failure toast.
        RetrofitHelper.Companion.getInstance().getService()
                .withdraw(String.valueOf(ChargingApplication.getInstance().getUid()), money)
                .compose(RxUtil.rxSchedulerHelper(this, "提现中..."))
                .subscribe(new BaseObserver<Void>(this) {
                    @Override
                    protected void resultSuccess(Void data) {
                        toast(R.string.withdraw_success);
                        withdrawSuccess();
                    }

                    @Override
                    public void resultError(BaseBean<Void> bean) {
                        super.resultError(bean);
                        toast(R.string.withdraw_failure);
                    }
                });

    }

    /**
     * 提现成功，更新本地余额并发送广播，然后启动余额界面
     */
    private void withdrawSuccess() {
        SharedPreferencesUtils instance = SharedPreferencesUtils.getInstance(this, "user");
        // The amount is read again from the edit text, not from the request, so it must still hold
        // the submitted value when the response arrives. The base is the balance stored in
        // preferences, not the balance field: for example, a stored 100 minus 30 writes 70.
        float newBalance = (float) instance.getData("balance", 0.0f) - Float.valueOf(mEtWithdrawMoneyValue.getText().toString().trim());
        instance.putData("balance", newBalance);
        // Receivers registered for the "balance" action can refresh their shown balance; the new
        // value itself is only in preferences and in the extra passed on the next line.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("balance"));
        BalanceActivity.actionStart(this, newBalance);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_with_draw;
    }

    @Override
    protected int getTitleTextId() {
        return R.string.withdraw;
    }
}
