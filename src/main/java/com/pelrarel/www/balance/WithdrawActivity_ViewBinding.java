/*
 * Connects WithdrawActivity to its layout. The constructor finds each required view in the source
 * view and stores it in the activity's fields. It also routes clicks on four views to
 * onViewClicked through debouncing listeners. unbind undoes both steps, and both directions call
 * the base binding so that base-class views are handled too.
 */
package com.pelrarel.www.balance;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrarel.www.R;
import com.pelrarel.www.activity.BaseActivity_ViewBinding;

public class WithdrawActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Holds the activity until unbind; unbind sets it to null so a second unbind can be detected.
     */
    private WithdrawActivity target;

    /**
     * These four fields keep the clickable views so unbind can remove their listeners even after
     * the activity's own fields are cleared.
     */
    private View view2131296366;
    private View view2131296614;
    private View view2131296670;
    private View view2131296889;

    public WithdrawActivity_ViewBinding(WithdrawActivity target) {
        // Uses the window's decor view as the root to search, so any view in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from the layout or the view is not of
        // the given type, so layout changes surface here at bind time.
        target.mEtWithdrawMoneyValue = Utils.findRequiredViewAsType(source, R.id.et_withdraw_money_value, "field 'mEtWithdrawMoneyValue'", EditText.class);
        target.mTvBalanceValue = Utils.findRequiredViewAsType(source, R.id.tv_balance_value, "field 'mTvBalanceValue'", TextView.class);
        target.mIvAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'mIvAlipay'", ImageView.class);
        target.mIvWeChatPay = Utils.findRequiredViewAsType(source, R.id.iv_wechat_pay, "field 'mIvWeChatPay'", ImageView.class);
        // The withdraw button is looked up once, then stored in both the activity field and the
        // listener field, and also given a click listener.
        view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'mBtnWithdraw' and method 'onViewClicked'");
        target.mBtnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'mBtnWithdraw'", Button.class);
        view2131296366 = view;
        // DebouncingOnClickListener drops rapid repeated clicks, which keeps a double tap from
        // submitting the withdrawal twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_all_withdraw, "method 'onViewClicked'");
        view2131296889 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_alipay, "method 'onViewClicked'");
        view2131296614 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wechat_pay, "method 'onViewClicked'");
        view2131296670 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WithdrawActivity target = this.target;
        // Calling unbind twice throws, because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtWithdrawMoneyValue = null;
        target.mTvBalanceValue = null;
        target.mIvAlipay = null;
        target.mIvWeChatPay = null;
        target.mBtnWithdraw = null;

        // Detaching the listeners drops their references to the activity, so the views no longer
        // keep it reachable.
        view2131296366.setOnClickListener(null);
        view2131296366 = null;
        view2131296889.setOnClickListener(null);
        view2131296889 = null;
        view2131296614.setOnClickListener(null);
        view2131296614 = null;
        view2131296670.setOnClickListener(null);
        view2131296670 = null;

        // The base binding is released last, after this class's own fields.
        super.unbind();
    }
}
