/*
 * Binds the phone-verification screen's views into its activity and sends clicks on the delete
 * icon and the next-step button to the activity's onViewClicked. The two-argument constructor
 * looks up each view under the given root and stores it in the target's fields. It also keeps the
 * clickable views so unbind can detach their listeners. unbind clears everything and then hands
 * over to the base binding. Construct the binding once per activity and call unbind at most once.
 */
package com.pelrarel.www.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrarel.www.R;

public class PhoneVerificationCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PhoneVerificationCodeActivity target;

  private View viewDel;

  private View viewNextStep;

  /**
   * Uses the window's decor view as the root, so the whole activity layout is searched.
   */
  public PhoneVerificationCodeActivity_ViewBinding(PhoneVerificationCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhoneVerificationCodeActivity_ViewBinding(final PhoneVerificationCodeActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mTvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'mTvPhoneNum'", TextView.class);
    target.mEtVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'mEtVerificationCode'", EditText.class);
    // The delete icon is both a field and a click source. It is looked up once, cast for the field
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_verification_code_del, "field 'mIvVerificationCodeDel' and method 'onViewClicked'");
    target.mIvVerificationCodeDel = Utils.castView(view, R.id.iv_verification_code_del, "field 'mIvVerificationCodeDel'", ImageView.class);
    viewDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next_step, "method 'onViewClicked'");
    viewNextStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneVerificationCodeActivity target = this.target;
    // Reading and nulling target first makes a second unbind fail here instead of touching fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPhoneNum = null;
    target.mEtVerificationCode = null;
    target.mIvVerificationCodeDel = null;

    viewDel.setOnClickListener(null);
    viewDel = null;
    viewNextStep.setOnClickListener(null);
    viewNextStep = null;

    super.unbind();
  }
}
