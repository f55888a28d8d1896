/*
 * Wires a ChargingStationDetailsFragment to its inflated layout. The constructor looks up
 * seventeen required views by id and stores each in the matching fragment field, then attaches
 * click handlers to three more views. All three handlers call the same target.onViewClicked, so
 * the fragment has to tell tv_price_details, iv_nav and iv_tel apart by the clicked view. unbind
 * reverses this work and may run only once per binding.
 */
package com.pelrarel.www.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrarel.www.R;
import com.pelrarel.www.widget.Star;

public class ChargingStationDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private ChargingStationDetailsFragment target;

  /**
   * The three view fields keep the clickable views so unbind can detach their listeners without
   * looking them up again.
   */
  private View view2131296561;

  private View view2131296584;

  private View view2131297025;

  public ChargingStationDetailsFragment_ViewBinding(final ChargingStationDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field if the id is missing from
    // source or the view has another type, so a layout change fails here at bind time rather than
    // as a later null.
    target.mIvChargePile = Utils.findRequiredViewAsType(source, R.id.iv_charge_station, "field 'mIvChargePile'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_station_name, "field 'mTvName'", TextView.class);
    target.mTvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'mTvRate'", TextView.class);
    target.mStar = Utils.findRequiredViewAsType(source, R.id.charge_item_star, "field 'mStar'", Star.class);
    target.mTvChargePileAddress = Utils.findRequiredViewAsType(source, R.id.tv_charge_pile_address, "field 'mTvChargePileAddress'", TextView.class);
    target.mTvCurrentPeriod = Utils.findRequiredViewAsType(source, R.id.tv_current_period, "field 'mTvCurrentPeriod'", TextView.class);
    target.mTvNextPeriodPrice = Utils.findRequiredViewAsType(source, R.id.tv_next_period_price, "field 'mTvNextPeriodPrice'", TextView.class);
    target.mTvCommunicationPile = Utils.findRequiredViewAsType(source, R.id.tv_communication_pile, "field 'mTvCommunicationPile'", TextView.class);
    target.mTvDcPile = Utils.findRequiredViewAsType(source, R.id.tv_dc_pile, "field 'mTvDcPile'", TextView.class);
    target.mRvPileList = Utils.findRequiredViewAsType(source, R.id.rv_pile_list, "field 'mRvPileList'", RecyclerView.class);
    target.mRvCommentList = Utils.findRequiredViewAsType(source, R.id.rv_comment_list, "field 'mRvCommentList'", RecyclerView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nest_scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mTvOperator = Utils.findRequiredViewAsType(source, R.id.tv_operator, "field 'mTvOperator'", TextView.class);
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    target.mTvParkDesc = Utils.findRequiredViewAsType(source, R.id.tv_park_desc, "field 'mTvParkDesc'", TextView.class);
    target.mTvDiscountDesc = Utils.findRequiredViewAsType(source, R.id.tv_discount_desc, "field 'mTvDiscountDesc'", TextView.class);
    // Only a click is bound for this id, with no field; the description string names the method
    // for the error message if the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_price_details, "method 'onViewClicked'");
    view2131297025 = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has handled an
    // earlier debounced click, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_nav, "method 'onViewClicked'");
    view2131296561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tel, "method 'onViewClicked'");
    view2131296584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChargingStationDetailsFragment target = this.target;
    // A second unbind throws because target was already cleared; clearing this.target before the
    // fields keeps that check working.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view hierarchy, so any use of
    // them before the next bind sees null.
    target.mIvChargePile = null;
    target.mTvName = null;
    target.mTvRate = null;
    target.mStar = null;
    target.mTvChargePileAddress = null;
    target.mTvCurrentPeriod = null;
    target.mTvNextPeriodPrice = null;
    target.mTvCommunicationPile = null;
    target.mTvDcPile = null;
    target.mRvPileList = null;
    target.mRvCommentList = null;
    target.mNestedScrollView = null;
    target.mTvOperator = null;
    target.mTvCompany = null;
    target.mTvTotalPrice = null;
    target.mTvParkDesc = null;
    target.mTvDiscountDesc = null;

    // Removing each listener breaks the link from the view back to the fragment through the
    // anonymous handler, and only then is the field cleared.
    view2131297025.setOnClickListener(null);
    view2131297025 = null;
    view2131296561.setOnClickListener(null);
    view2131296561 = null;
    view2131296584.setOnClickListener(null);
    view2131296584 = null;
  }
}
