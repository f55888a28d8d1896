/*
 * Connects ChargingOrderDetailsActivity's view fields to views found under a given root and routes
 * clicks on five views to onViewClicked. The constructor looks up each view, stores it in the
 * activity and attaches a click listener where needed. unbind undoes both steps and can run only
 * once.
 */
package com.pelrarel.www.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrarel.www.R;

public class ChargingOrderDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind sets it to null to detect a second call.
   */
  private ChargingOrderDetailsActivity target;

  /**
   * This field and the four below keep the clickable views so unbind can remove their listeners.
   */
  private View view7f09010f;

  private View view7f090121;

  private View view7f0901f2;

  private View view7f0902b9;

  private View view7f090062;

  public ChargingOrderDetailsActivity_ViewBinding(ChargingOrderDetailsActivity target) {
    // Uses the window's decor view as the root in which all ids are searched.
    this(target, target.getWindow().getDecorView());
  }

  public ChargingOrderDetailsActivity_ViewBinding(final ChargingOrderDetailsActivity target,
      View source) {
    // The base binding runs first and binds the fields BaseActivity declares.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the root or the view is not a TextView,
    // so the layout must contain every bound id.
    target.mTvStationName = Utils.findRequiredViewAsType(source, R.id.tv_station_name, "field 'mTvStationName'", TextView.class);
    target.mTvOperator = Utils.findRequiredViewAsType(source, R.id.tv_operator, "field 'mTvOperator'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'mTvDate'", TextView.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    target.mTvChargeTimeRange = Utils.findRequiredViewAsType(source, R.id.tv_charge_time_range, "field 'mTvChargeTimeRange'", TextView.class);
    target.mTvChargePower = Utils.findRequiredViewAsType(source, R.id.tv_charge_power, "field 'mTvChargePower'", TextView.class);
    target.mTvBillNo = Utils.findRequiredViewAsType(source, R.id.tv_bill_no, "field 'mTvBillNo'", TextView.class);
    target.mTvBillMoney = Utils.findRequiredViewAsType(source, R.id.tv_bill_money, "field 'mTvBillMoney'", TextView.class);
    target.mTvServiceCharge = Utils.findRequiredViewAsType(source, R.id.tv_service_charge, "field 'mTvServiceCharge'", TextView.class);
    target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'mTvTotalMoney'", TextView.class);
    // tv_discount is both a field and a click target, so it is found once, cast for the field and
    // also given a listener.
    view = Utils.findRequiredView(source, R.id.tv_discount, "field 'mTvDiscount' and method 'onViewClicked'");
    target.mTvDiscount = Utils.castView(view, R.id.tv_discount, "field 'mTvDiscount'", TextView.class);
    view7f0902b9 = view;
    // ButterKnife's debouncing listener drops further clicks until the current one has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvDiscountMoney = Utils.findRequiredViewAsType(source, R.id.tv_discount_money, "field 'mTvDiscountMoney'", TextView.class);
    target.mIvBill = Utils.findRequiredViewAsType(source, R.id.iv_bill, "field 'mIvBill'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f09010f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_discount, "method 'onViewClicked'");
    view7f090121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_invoice, "method 'onViewClicked'");
    view7f0901f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onViewClicked'");
    view7f090062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChargingOrderDetailsActivity target = this.target;
    // A second unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvStationName = null;
    target.mTvOperator = null;
    target.mTvDate = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mTvChargeTimeRange = null;
    target.mTvChargePower = null;
    target.mTvBillNo = null;
    target.mTvBillMoney = null;
    target.mTvServiceCharge = null;
    target.mTvTotalMoney = null;
    target.mTvDiscount = null;
    target.mTvDiscountMoney = null;
    target.mIvBill = null;

    // Listeners are removed so the views no longer reference the activity through target.
    view7f0902b9.setOnClickListener(null);
    view7f0902b9 = null;
    view7f09010f.setOnClickListener(null);
    view7f09010f = null;
    view7f090121.setOnClickListener(null);
    view7f090121 = null;
    view7f0901f2.setOnClickListener(null);
    view7f0901f2 = null;
    view7f090062.setOnClickListener(null);
    view7f090062 = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
