/*
 * Binds ChargingRecordActivity's header icon and routes clicks on it and on the back button to
 * onViewClicked. The base list binding runs first, and unbind removes both listeners before
 * clearing the base.
 */
package com.pelrarel.www.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrarel.www.R;

public class ChargingRecordActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private ChargingRecordActivity target;

  /**
   * This field and the next keep the two clickable views so unbind can remove their listeners.
   */
  private View view7f090142;

  private View view7f09010f;

  public ChargingRecordActivity_ViewBinding(ChargingRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChargingRecordActivity_ViewBinding(final ChargingRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // iv_right is both a field and a click target, so the view is found once and then cast.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'mIvRight' and method 'onViewClicked'");
    target.mIvRight = Utils.castView(view, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    view7f090142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f09010f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChargingRecordActivity target = this.target;
    // Prevents a second unbind, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvRight = null;

    view7f090142.setOnClickListener(null);
    view7f090142 = null;
    view7f09010f.setOnClickListener(null);
    view7f09010f = null;

    // Base list bindings are cleared after this class's own fields and listeners.
    super.unbind();
  }
}
