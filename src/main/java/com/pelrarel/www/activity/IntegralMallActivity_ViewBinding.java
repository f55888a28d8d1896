/*
 * Binds IntegralMallActivity's red dot, search box and search hint fields, after the
 * BaseListActivity binding has done its part. Taps on the customer service and message icons go to
 * the activity's onViewClicked. The two icon views are kept in fields only so unbind can remove
 * their listeners.
 */
package com.pelrarel.www.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrarel.www.R;

public class IntegralMallActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private IntegralMallActivity target;

  private View customerServiceView;

  private View msgView;

  /**
   * The activity window's decor view is the root for the id lookups.
   */
  public IntegralMallActivity_ViewBinding(IntegralMallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntegralMallActivity_ViewBinding(final IntegralMallActivity target, View source) {
    super(target, source);

    this.target = target;

    // Looked up without a type check, because the field is a plain View.
    target.mViewHaveMsg = Utils.findRequiredView(source, R.id.view_have_msg, "field 'mViewHaveMsg'");
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mLlSearchHint = Utils.findRequiredViewAsType(source, R.id.ll_search_hint, "field 'mLlSearchHint'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_customer_service, "method 'onViewClicked'");
    customerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_msg, "method 'onViewClicked'");
    msgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    IntegralMallActivity target = this.target;
    // Unbinding twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewHaveMsg = null;
    target.mEtSearch = null;
    target.mLlSearchHint = null;

    customerServiceView.setOnClickListener(null);
    customerServiceView = null;
    msgView.setOnClickListener(null);
    msgView = null;

    // The base list bindings are released after this class has released its own.
    super.unbind();
  }
}
