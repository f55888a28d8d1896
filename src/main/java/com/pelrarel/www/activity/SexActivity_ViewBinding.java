/*
 * Binds SexActivity's three option icons onto the activity's fields. Taps on the three option rows
 * and the finish button go to the activity's onViewClicked(View). The icons and the clickable rows
 * are separate views: the icons are stored on the activity, the rows only here. unbind may run
 * once: it nulls the icon fields, removes the listeners and then unbinds the base class.
 */
package com.pelrarel.www.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrarel.www.R;

public class SexActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SexActivity target;

  private View view7f09011b;

  private View view7f090119;

  private View view7f090120;

  private View view7f090086;

  /**
   * Binds against the window's decor view.
   */
  public SexActivity_ViewBinding(SexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SexActivity_ViewBinding(final SexActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing, and findRequiredViewAsType also fails if the view
    // is not an ImageView.
    target.mIvMan = Utils.findRequiredViewAsType(source, R.id.iv_man, "field 'mIvMan'", ImageView.class);
    target.mIvFemale = Utils.findRequiredViewAsType(source, R.id.iv_female, "field 'mIvFemale'", ImageView.class);
    target.mIvOther = Utils.findRequiredViewAsType(source, R.id.iv_other, "field 'mIvOther'", ImageView.class);
    // Rows get listeners but no activity field, so the handler is reached from the rows rather
    // than from the icons.
    view = Utils.findRequiredView(source, R.id.rl_man, "method 'onViewClicked'");
    view7f09011b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_female, "method 'onViewClicked'");
    view7f090119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_other, "method 'onViewClicked'");
    view7f090120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onViewClicked'");
    view7f090086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SexActivity target = this.target;
    // A second unbind throws here because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the icon fields keeps the activity from holding views after unbind.
    target.mIvMan = null;
    target.mIvFemale = null;
    target.mIvOther = null;

    view7f09011b.setOnClickListener(null);
    view7f09011b = null;
    view7f090119.setOnClickListener(null);
    view7f090119 = null;
    view7f090120.setOnClickListener(null);
    view7f090120 = null;
    view7f090086.setOnClickListener(null);
    view7f090086 = null;

    super.unbind();
  }
}
