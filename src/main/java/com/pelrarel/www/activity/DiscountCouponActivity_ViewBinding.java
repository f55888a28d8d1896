/*
 * Fills DiscountCouponActivity's tab frame, sliding tab layout and view pager fields from the
 * layout by id, and clears them again on unbind. There are no click bindings, so no views are kept
 * apart from the target's fields.
 */
package com.pelrarel.www.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelrarel.www.R;

public class DiscountCouponActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DiscountCouponActivity target;

  public DiscountCouponActivity_ViewBinding(DiscountCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DiscountCouponActivity_ViewBinding(DiscountCouponActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so initView never sees
    // a null pager.
    target.mFlTab = Utils.findRequiredViewAsType(source, R.id.fl_tab, "field 'mFlTab'", FrameLayout.class);
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    DiscountCouponActivity target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlTab = null;
    target.mSlidingTabLayout = null;
    target.mViewPager = null;

    super.unbind();
  }
}
