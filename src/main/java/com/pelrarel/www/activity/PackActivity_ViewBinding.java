/*
 * Binds PackActivity's four input fields and the have-pile label by resource id, and sends clicks
 * on that label and on the submit button to onViewClicked. Both clickable views are kept in
 * fields. unbind clears the bound fields, removes those two listeners, then lets the base class
 * unbind.
 */
package com.pelrarel.www.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrarel.www.R;

public class PackActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PackActivity target;

  /**
   * The submit button has no field in the activity, so this reference is the only way unbind can
   * reach it to detach the listener.
   */
  private View view2131296343;

  private View view2131296968;

  public PackActivity_ViewBinding(PackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PackActivity_ViewBinding(final PackActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mEtRequestUsername = Utils.findRequiredViewAsType(source, R.id.et_request_username, "field 'mEtRequestUsername'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    // The label is both a bound field and a click target, so it is found once with
    // findRequiredView and then type-checked with castView.
    view = Utils.findRequiredView(source, R.id.tv_have_pile, "field 'mTvHavePile' and method 'onViewClicked'");
    target.mTvHavePile = Utils.castView(view, R.id.tv_have_pile, "field 'mTvHavePile'", TextView.class);
    view2131296968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPackAddress = Utils.findRequiredViewAsType(source, R.id.pack_address, "field 'mPackAddress'", EditText.class);
    target.mEtRequestReason = Utils.findRequiredViewAsType(source, R.id.et_request_reason, "field 'mEtRequestReason'", EditText.class);
    // Only the click method is bound here, so the error text names just onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_commit_request, "method 'onViewClicked'");
    view2131296343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PackActivity target = this.target;
    // Unbinding twice throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtRequestUsername = null;
    target.mEtPhone = null;
    target.mTvHavePile = null;
    target.mPackAddress = null;
    target.mEtRequestReason = null;

    view2131296968.setOnClickListener(null);
    view2131296968 = null;
    view2131296343.setOnClickListener(null);
    view2131296343 = null;

    super.unbind();
  }
}
