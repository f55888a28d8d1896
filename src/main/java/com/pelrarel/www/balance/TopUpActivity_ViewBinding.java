/*
 * Wires TopUpActivity to its layout. The constructor finds the amount field, both tick icons and
 * the top-up button by id. Clicks on the button and on the Alipay and WeChat rows all go to
 * onViewClicked. The three clickable views are kept so unbind can detach their listeners and null
 * the activity's fields before the base binding's own cleanup.
 */
package com.pelrarel.www.balance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrarel.www.R;
import com.pelrarel.www.activity.BaseActivity_ViewBinding;

public class TopUpActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TopUpActivity target;

  private View btnTopUpView;
  private View llAlipayView;
  private View llWechatPayView;

  @UiThread
  public TopUpActivity_ViewBinding(TopUpActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopUpActivity_ViewBinding(TopUpActivity target, View source) {
    // The same target and root are first handed to BaseActivity_ViewBinding.
    super(target, source);

    this.target = target;

    View view;
    target.mEtTopUpMoneyValue = Utils.findRequiredViewAsType(source, R.id.et_top_up_money_value, "field 'mEtTopUpMoneyValue'", EditText.class);
    target.mIvAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'mIvAlipay'", ImageView.class);
    target.mIvWeChatPay = Utils.findRequiredViewAsType(source, R.id.iv_wechat_pay, "field 'mIvWeChatPay'", ImageView.class);
    // The button is looked up once and used both as the mBtnTopUp field and as a click source.
    view = Utils.findRequiredView(source, R.id.btn_top_up, "field 'mBtnTopUp' and method 'onViewClicked'");
    target.mBtnTopUp = Utils.castView(view, R.id.btn_top_up, "field 'mBtnTopUp'", Button.class);
    btnTopUpView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // does not start two top-up requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alipay, "method 'onViewClicked'");
    llAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat_pay, "method 'onViewClicked'");
    llWechatPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TopUpActivity target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtTopUpMoneyValue = null;
    target.mIvAlipay = null;
    target.mIvWeChatPay = null;
    target.mBtnTopUp = null;

    btnTopUpView.setOnClickListener(null);
    btnTopUpView = null;
    llAlipayView.setOnClickListener(null);
    llAlipayView = null;
    llWechatPayView.setOnClickListener(null);
    llWechatPayView = null;

    // Base cleanup runs last, after this class's own fields and listeners are released.
    super.unbind();
  }
}
