/*
 * Connects the registration layout to RegisterActivity. The constructor stores seven views in the
 * activity's fields and gives four clickable views a debouncing listener that forwards to
 * onViewClicked. The send-code text, the agreement image and the agreement text are both fields
 * and click sources, while the register button is a click source only. Each clickable view is also
 * kept here so unbind can remove its listener. unbind does this after clearing the activity's
 * fields and before running the base binding's unbind.
 */
package com.pelrarel.www.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrarel.www.R;

public class RegisterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RegisterActivity target;

  private View viewSendCode;

  private View viewProtocol;

  private View viewZhichong;

  private View viewRegister;

  /**
   * Searches the whole window, starting from its decor view.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'mEtVerificationCode'", EditText.class);
    // Looked up once and used twice: cast for the activity's field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_send_verification_code, "field 'mTvSendVerificationCode' and method 'onViewClicked'");
    target.mTvSendVerificationCode = Utils.castView(view, R.id.tv_send_verification_code, "field 'mTvSendVerificationCode'", TextView.class);
    viewSendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A missing id makes the constructor throw, so a layout mismatch fails when the screen opens
    // rather than on first use.
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    target.mEtConfirmPwd = Utils.findRequiredViewAsType(source, R.id.et_confirm_pwd, "field 'mEtConfirmPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_protocol, "field 'mIvProtocol' and method 'onViewClicked'");
    target.mIvProtocol = Utils.castView(view, R.id.iv_protocol, "field 'mIvProtocol'", ImageView.class);
    viewProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhichong_protocol, "field 'mTvZhichongProtocol' and method 'onViewClicked'");
    target.mTvZhichongProtocol = Utils.castView(view, R.id.tv_zhichong_protocol, "field 'mTvZhichongProtocol'", TextView.class);
    viewZhichong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The button has no field in the activity; only its listener is bound.
    view = Utils.findRequiredView(source, R.id.btn_register_and_login, "method 'onViewClicked'");
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Nulling target first means a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtVerificationCode = null;
    target.mTvSendVerificationCode = null;
    target.mEtPwd = null;
    target.mEtConfirmPwd = null;
    target.mIvProtocol = null;
    target.mTvZhichongProtocol = null;

    viewSendCode.setOnClickListener(null);
    viewSendCode = null;
    viewProtocol.setOnClickListener(null);
    viewProtocol = null;
    viewZhichong.setOnClickListener(null);
    viewZhichong = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;

    super.unbind();
  }
}
