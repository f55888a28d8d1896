/*
 * Wires PayOrderActivity's annotated fields and click handler to views found under a root view,
 * and undoes that wiring in unbind. Each field is looked up by id and cast to its declared widget
 * type. The four clickable views get a debouncing listener that forwards to onViewClicked, and
 * they are kept in fields so unbind can detach them. unbind may run once: it clears the target,
 * nulls every view field, removes the listeners and then calls the parent's unbind.
 */
package com.pelrarel.www.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrarel.www.R;

public class PayOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
    private PayOrderActivity target;

    /**
     * These four fields exist so that unbind can remove the click listeners set below.
     */
    private View view2131296673;
    private View view2131296614;
    private View view2131296670;
    private View view2131296355;

    /**
     * Searches from the window's decor view, so the content view must already be set when this
     * constructor runs.
     */
    public PayOrderActivity_ViewBinding(PayOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PayOrderActivity_ViewBinding(final PayOrderActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field, if the id is absent or the view has
        // another type. The layout and the field types must therefore match.
        target.mIvZhichongPay = Utils.findRequiredViewAsType(source, R.id.iv_zhichong_pay, "field 'mIvZhichongPay'", ImageView.class);
        target.mIvAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'mIvAlipay'", ImageView.class);
        target.mIvWechatPay = Utils.findRequiredViewAsType(source, R.id.iv_wechat_pay, "field 'mIvWechatPay'", ImageView.class);
        target.mTvIntegralSuffix = Utils.findRequiredViewAsType(source, R.id.tv_integral_suffix, "field 'mTvIntegralSuffix'", TextView.class);
        target.mTvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'mTvIntegral'", TextView.class);
        target.mTvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'mTvAdd'", TextView.class);
        target.mTvRmb = Utils.findRequiredViewAsType(source, R.id.tv_rmb, "field 'mTvRmb'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mIvZhichongLogo = Utils.findRequiredViewAsType(source, R.id.iv_zhichong_logo, "field 'mIvZhichongLogo'", ImageView.class);
        target.mIvAlipayLogo = Utils.findRequiredViewAsType(source, R.id.iv_alipay_logo, "field 'mIvAlipayLogo'", ImageView.class);
        target.mIvWechatLogo = Utils.findRequiredViewAsType(source, R.id.iv_wechat_logo, "field 'mIvWechatLogo'", ImageView.class);
        target.mTvZhichong = Utils.findRequiredViewAsType(source, R.id.tv_zhichong, "field 'mTvZhichong'", TextView.class);
        target.mTvZhichongSecurityPay = Utils.findRequiredViewAsType(source, R.id.tv_zhichong_security_pay, "field 'mTvZhichongSecurityPay'", TextView.class);
        target.mTvAlipay = Utils.findRequiredViewAsType(source, R.id.tv_alipay, "field 'mTvAlipay'", TextView.class);
        target.mTvAlipaySecurityPay = Utils.findRequiredViewAsType(source, R.id.tv_alipay_security_pay, "field 'mTvAlipaySecurityPay'", TextView.class);
        target.mTvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'mTvWechat'", TextView.class);
        target.mTvWechatSecurityPay = Utils.findRequiredViewAsType(source, R.id.tv_wechat_security_pay, "field 'mTvWechatSecurityPay'", TextView.class);
        target.mLlMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'mLlMoney'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_zhichong_pay, "method 'onViewClicked'");
        view2131296673 = view;
        // Butterknife's debouncing listener drops a click that arrives before the previous one's
        // posted reset. That reset is shared by all such listeners, so a fast double tap on
        // confirm triggers one call.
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
        // The confirm button has no field; only its listener is bound.
        view = Utils.findRequiredView(source, R.id.btn_pay_confirm, "method 'onViewClicked'");
        view2131296355 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PayOrderActivity target = this.target;
        // target is nulled below, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvZhichongPay = null;
        target.mIvAlipay = null;
        target.mIvWechatPay = null;
        target.mTvIntegralSuffix = null;
        target.mTvIntegral = null;
        target.mTvAdd = null;
        target.mTvRmb = null;
        target.mTvPrice = null;
        target.mIvZhichongLogo = null;
        target.mIvAlipayLogo = null;
        target.mIvWechatLogo = null;
        target.mTvZhichong = null;
        target.mTvZhichongSecurityPay = null;
        target.mTvAlipay = null;
        target.mTvAlipaySecurityPay = null;
        target.mTvWechat = null;
        target.mTvWechatSecurityPay = null;
        target.mLlMoney = null;

        // Removing the listeners drops the views' references to this activity through the
        // closures.
        view2131296673.setOnClickListener(null);
        view2131296673 = null;
        view2131296614.setOnClickListener(null);
        view2131296614 = null;
        view2131296670.setOnClickListener(null);
        view2131296670 = null;
        view2131296355.setOnClickListener(null);
        view2131296355 = null;

        // The parent's bindings are released after this class's own.
        super.unbind();
    }
}
