/*
 * Butter Knife view binding for the details activity. The constructor looks up each bound id in
 * the source view, casts it and stores it in the activity's field. Each clickable id gets a
 * DebouncingOnClickListener that forwards to onViewClicked. unbind reverses this: it nulls the
 * activity's fields, detaches every listener, then calls the base class. Because target is cleared
 * on the first unbind, a second call throws.
 */
package com.pelrarel.www.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrarel.www.R;
import com.pelrarel.www.widget.Star;

public class ChargingStationDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChargingStationDetailsActivity target;

  /**
   * Each view that gets a listener is held here so unbind can detach it. iv_favorite is both a
   * field and a click target; the other seven are click targets only.
   */
  private View favoriteView;
  private View rightView;
  private View allView;
  private View pilesView;
  private View commentsView;
  private View priceDetailsView;
  private View navView;
  private View stationTelView;

  public ChargingStationDetailsActivity_ViewBinding(ChargingStationDetailsActivity target) {
    // The window's decor view is used as the root, so ids anywhere in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public ChargingStationDetailsActivity_ViewBinding(final ChargingStationDetailsActivity target,
      View source) {
    // The base binding runs first and binds the views declared by BaseActivity.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source. The description string names
    // the field and method so the error says which binding failed.
    view = Utils.findRequiredView(source, R.id.iv_favorite, "field 'mIvFavorite' and method 'onViewClicked'");
    target.mIvFavorite = Utils.castView(view, R.id.iv_favorite, "field 'mIvFavorite'", ImageView.class);
    favoriteView = view;
    // The debouncing listener drops a click that arrives before the previous debounced click has
    // been released on the main thread, so a fast double tap sends one favourite request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvChargePile = Utils.findRequiredViewAsType(source, R.id.iv_charge_station, "field 'mIvChargePile'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_station_name, "field 'mTvName'", TextView.class);
    target.mTvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'mTvRate'", TextView.class);
    target.mStar = Utils.findRequiredViewAsType(source, R.id.star, "field 'mStar'", Star.class);
    target.mTvChargePileAddress = Utils.findRequiredViewAsType(source, R.id.tv_charge_pile_address, "field 'mTvChargePileAddress'", TextView.class);
    target.mTvCurrentPeriod = Utils.findRequiredViewAsType(source, R.id.tv_current_period, "field 'mTvCurrentPeriod'", TextView.class);
    target.mTvNextPeriodPrice = Utils.findRequiredViewAsType(source, R.id.tv_next_period_price, "field 'mTvNextPeriodPrice'", TextView.class);
    target.mTvCommunicationPile = Utils.findRequiredViewAsType(source, R.id.tv_communication_pile, "field 'mTvCommunicationPile'", TextView.class);
    target.mTvDcPile = Utils.findRequiredViewAsType(source, R.id.tv_dc_pile, "field 'mTvDcPile'", TextView.class);
    target.mRvPileList = Utils.findRequiredViewAsType(source, R.id.rv_pile_list, "field 'mRvPileList'", RecyclerView.class);
    target.mRvCommentList = Utils.findRequiredViewAsType(source, R.id.rv_comment_list, "field 'mRvCommentList'", RecyclerView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nest_scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mLlStationInfo = Utils.findRequiredViewAsType(source, R.id.ll_station_info, "field 'mLlStationInfo'", LinearLayout.class);
    target.mTvOperator = Utils.findRequiredViewAsType(source, R.id.tv_operator, "field 'mTvOperator'", TextView.class);
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    target.mTvParkDesc = Utils.findRequiredViewAsType(source, R.id.tv_park_desc, "field 'mTvParkDesc'", TextView.class);
    target.mTvDiscountDesc = Utils.findRequiredViewAsType(source, R.id.tv_discount_desc, "field 'mTvDiscountDesc'", TextView.class);
    target.mTvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'mTvAll'", TextView.class);
    // The underline views are bound as plain View with no cast, since the activity only sets their
    // background colour.
    target.mViewAll = Utils.findRequiredView(source, R.id.view_all, "field 'mViewAll'");
    target.mTvPiles = Utils.findRequiredViewAsType(source, R.id.tv_piles, "field 'mTvPiles'", TextView.class);
    target.mViewPiles = Utils.findRequiredView(source, R.id.view_piles, "field 'mViewPiles'");
    target.mTvComments = Utils.findRequiredViewAsType(source, R.id.tv_comments, "field 'mTvComments'", TextView.class);
    target.mViewComments = Utils.findRequiredView(source, R.id.view_comments, "field 'mViewComments'");
    // iv_right and the views below have no activity field; the local reference is kept only so
    // unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onViewClicked'");
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_all, "method 'onViewClicked'");
    allView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_piles, "method 'onViewClicked'");
    pilesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_comments, "method 'onViewClicked'");
    commentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price_details, "method 'onViewClicked'");
    priceDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_nav, "method 'onViewClicked'");
    navView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_station_tel, "method 'onViewClicked'");
    stationTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied and the field nulled before any clearing, so a repeated unbind fails at
    // the null check instead of clearing twice.
    ChargingStationDetailsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // After these assignments the activity no longer holds its views; any code that runs later and
    // touches them gets null.
    target.mIvFavorite = null;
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
    target.mLlStationInfo = null;
    target.mTvOperator = null;
    target.mTvCompany = null;
    target.mTvTotalPrice = null;
    target.mTvParkDesc = null;
    target.mTvDiscountDesc = null;
    target.mTvAll = null;
    target.mViewAll = null;
    target.mTvPiles = null;
    target.mViewPiles = null;
    target.mTvComments = null;
    target.mViewComments = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // anonymous listeners, which reference the activity.
    favoriteView.setOnClickListener(null);
    favoriteView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    allView.setOnClickListener(null);
    allView = null;
    pilesView.setOnClickListener(null);
    pilesView = null;
    commentsView.setOnClickListener(null);
    commentsView = null;
    priceDetailsView.setOnClickListener(null);
    priceDetailsView = null;
    navView.setOnClickListener(null);
    navView = null;
    stationTelView.setOnClickListener(null);
    stationTelView = null;

    // The base class unbinds last, after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
