/*
 * Binds OrderActivity's image buttons, page containers, tab layouts and pagers by resource id, and
 * routes clicks on the three image buttons to its onViewClicked. Each clickable view is also kept
 * in a field so unbind can detach its listener. unbind then clears every bound field and finishes
 * with the base binding's unbind.
 */
package com.pelrarel.www.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelrarel.www.R;

public class OrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrderActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the next two fields serve
   * the same purpose for the other clickable views.
   */
  private View view2131296534;

  private View view2131296566;

  private View view2131296552;

  public OrderActivity_ViewBinding(OrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can call it; through those listeners the views keep
   * the activity reachable until unbind detaches them.
   */
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The lookup and the type check are separate steps because the raw view is also needed for the
    // listener; the description names both the field and the method for the error message if the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.iv_order_type, "field 'mIvOrderType' and method 'onViewClicked'");
    target.mIvOrderType = Utils.castView(view, R.id.iv_order_type, "field 'mIvOrderType'", ImageView.class);
    view2131296534 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap on the order-type button does not flip the page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chart, "field 'mIvChart' and method 'onViewClicked'");
    target.mIvChart = Utils.castView(view, R.id.iv_chart, "field 'mIvChart'", ImageView.class);
    view2131296566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_invoice, "field 'mIvInvoice' and method 'onViewClicked'");
    target.mIvInvoice = Utils.castView(view, R.id.iv_invoice, "field 'mIvInvoice'", ImageView.class);
    view2131296552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlChargingOrderPage = Utils.findRequiredViewAsType(source, R.id.ll_charging_order_page, "field 'mLlChargingOrderPage'", LinearLayout.class);
    target.mLlCommodityOrderPage = Utils.findRequiredViewAsType(source, R.id.ll_commodity_order_page, "field 'mLlCommodityOrderPage'", LinearLayout.class);
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    target.mStlCommodity = Utils.findRequiredViewAsType(source, R.id.stl_commodity, "field 'mStlCommodity'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mVpCommodity = Utils.findRequiredViewAsType(source, R.id.vp_commodity, "field 'mVpCommodity'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvOrderType = null;
    target.mIvChart = null;
    target.mIvInvoice = null;
    target.mLlChargingOrderPage = null;
    target.mLlCommodityOrderPage = null;
    target.mSlidingTabLayout = null;
    target.mStlCommodity = null;
    target.mViewPager = null;
    target.mVpCommodity = null;

    // Detaching the listeners removes the link from the views back to the activity before the
    // references are dropped.
    view2131296534.setOnClickListener(null);
    view2131296534 = null;
    view2131296566.setOnClickListener(null);
    view2131296566 = null;
    view2131296552.setOnClickListener(null);
    view2131296552 = null;

    // The base unbind runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
