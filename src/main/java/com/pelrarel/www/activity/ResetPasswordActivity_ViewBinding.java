/*
 * Connects ResetPasswordActivity to its layout. It stores the two password inputs and the
 * agreement icon in the activity. It routes taps on the icon, the agreement text and the finish
 * button to the single onViewClicked handler, which switches on the view id. unbind clears the
 * fields and listeners and fails if called twice.
 */
package com.pelrarel.www.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrarel.www.R;

public class ResetPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ResetPasswordActivity target;

  private View ivProtocolView;
  private View tvZhichongProtocolView;
  private View btnFinishAndLoginView;

  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // The decor view is the lookup root, so the whole activity layout is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mEtNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'mEtNewPwd'", EditText.class);
    target.mEtConfirmPwd = Utils.findRequiredViewAsType(source, R.id.et_confirm_pwd, "field 'mEtConfirmPwd'", EditText.class);
    View view;
    // The agreement icon is both a bound field and a click source, so one lookup serves both. The
    // result is then cast to ImageView with its own error description.
    view = Utils.findRequiredView(source, R.id.iv_protocol, "field 'mIvProtocol' and method 'onViewClicked'");
    target.mIvProtocol = Utils.castView(view, R.id.iv_protocol, "field 'mIvProtocol'", ImageView.class);
    ivProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so onViewClicked can tell the three sources apart by
        // id.
        target.onViewClicked(p0);
      }
    });
    // The agreement text has no field on the activity. It is only kept here so its listener can be
    // removed in unbind.
    view = Utils.findRequiredView(source, R.id.tv_zhichong_protocol, "method 'onViewClicked'");
    tvZhichongProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A debouncing listener on the finish button keeps a fast double tap from issuing two reset
    // requests.
    view = Utils.findRequiredView(source, R.id.btn_finish_and_login, "method 'onViewClicked'");
    btnFinishAndLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeat call fail the check above instead of touching cleared
    // fields.
    this.target = null;

    target.mEtNewPwd = null;
    target.mEtConfirmPwd = null;
    target.mIvProtocol = null;

    // Each stored view has its listener removed so none of them keeps referring to the activity
    // after unbinding.
    ivProtocolView.setOnClickListener(null);
    ivProtocolView = null;
    tvZhichongProtocolView.setOnClickListener(null);
    tvZhichongProtocolView = null;
    btnFinishAndLoginView.setOnClickListener(null);
    btnFinishAndLoginView = null;

    super.unbind();
  }
}
