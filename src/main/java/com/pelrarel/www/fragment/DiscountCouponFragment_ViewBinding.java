/*
 * Fills DiscountCouponFragment's three view fields from the inflated layout and clears them again
 * on unbind. Each lookup fails at bind time if the id is missing or the view has another type, and
 * a second unbind throws IllegalStateException because target is already null.
 */
package com.pelrarel.www.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelrarel.www.R;

public class DiscountCouponFragment_ViewBinding implements Unbinder {
  private DiscountCouponFragment target;

  public DiscountCouponFragment_ViewBinding(DiscountCouponFragment target, View source) {
    this.target = target;

    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    target.mRvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'mRvCoupon'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DiscountCouponFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the null check above catches any repeat call.
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mTvNoData = null;
    target.mRvCoupon = null;
  }
}
