/*
 * Connects ChargingMapActivity's annotated fields and its click handler to the views of a layout,
 * and later undoes that. The constructor looks up each required view under a root view (by default
 * the window's decor view) and stores it in the activity's field. For the seven clickable ids it
 * installs a debouncing listener that forwards to onViewClicked, keeping each view so unbind can
 * detach it. unbind nulls every field and listener, then lets the base binding clear the inherited
 * ones; a second unbind throws.
 */
package com.pelrarel.www.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.pelrarel.www.R;
import com.pelrarel.www.widget.Star;

/**
 * The superclass constructor runs first, so the list views inherited from BaseListActivity are
 * bound before this activity's own fields.
 */
public class ChargingMapActivity_ViewBinding extends BaseListActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses a null here to detect a repeated call.
   */
  private ChargingMapActivity target;

  /**
   * These seven views are kept only so unbind can remove their click listeners.
   */
  private View ivListView;
  private View ivCustomerServiceView;
  private View flSearchView;
  private View ivScannerView;
  private View rlScannerView;
  private View ivCloseView;
  private View ivLocateView;

  public ChargingMapActivity_ViewBinding(ChargingMapActivity target) {
    // Without an explicit root, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ChargingMapActivity_ViewBinding(final ChargingMapActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails if the id is absent or has another type; the quoted text names
    // the field in that error.
    target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    target.mRlMap = Utils.findRequiredViewAsType(source, R.id.rl_map, "field 'mRlMap'", RelativeLayout.class);
    View view;
    // iv_list is both a field and a click target, so it is found once, cast for the field, and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.iv_list, "field 'mIvList' and method 'onViewClicked'");
    target.mIvList = Utils.castView(view, R.id.iv_list, "field 'mIvList'", ImageView.class);
    ivListView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap does not start an activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mBmapView'", MapView.class);
    target.mTvMarkPileName = Utils.findRequiredViewAsType(source, R.id.tv_mark_pile_name, "field 'mTvMarkPileName'", TextView.class);
    target.mTvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'mTvRate'", TextView.class);
    target.mTvChargePileAddress = Utils.findRequiredViewAsType(source, R.id.tv_charge_pile_address, "field 'mTvChargePileAddress'", TextView.class);
    target.mTvParkDesc = Utils.findRequiredViewAsType(source, R.id.tv_commodity_desc, "field 'mTvParkDesc'", TextView.class);
    target.mTvCommunicationPile = Utils.findRequiredViewAsType(source, R.id.tv_communication_pile, "field 'mTvCommunicationPile'", TextView.class);
    target.mTvDcPile = Utils.findRequiredViewAsType(source, R.id.tv_dc_pile, "field 'mTvDcPile'", TextView.class);
    target.mLlLocate = Utils.findRequiredViewAsType(source, R.id.ll_locate, "field 'mLlLocate'", LinearLayout.class);
    target.mLlCollect = Utils.findRequiredViewAsType(source, R.id.ll_collect, "field 'mLlCollect'", LinearLayout.class);
    target.mIvFavorite = Utils.findRequiredViewAsType(source, R.id.iv_favorite, "field 'mIvFavorite'", ImageView.class);
    target.mStar = Utils.findRequiredViewAsType(source, R.id.star, "field 'mStar'", Star.class);
    // The remaining click-only ids have no field; each view is kept just long enough to attach and
    // later detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_customer_service, "method 'onViewClicked'");
    ivCustomerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_search, "method 'onViewClicked'");
    flSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scanner, "method 'onViewClicked'");
    ivScannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_scanner, "method 'onViewClicked'");
    rlScannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_locate, "method 'onViewClicked'");
    ivLocateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChargingMapActivity target = this.target;
    // Fails fast on a second call, since target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSearch = null;
    target.mRlMap = null;
    target.mIvList = null;
    target.mBmapView = null;
    target.mTvMarkPileName = null;
    target.mTvRate = null;
    target.mTvChargePileAddress = null;
    target.mTvParkDesc = null;
    target.mTvCommunicationPile = null;
    target.mTvDcPile = null;
    target.mLlLocate = null;
    target.mLlCollect = null;
    target.mIvFavorite = null;
    target.mStar = null;

    // Detaching the listeners stops the views from keeping references to the activity through
    // them.
    ivListView.setOnClickListener(null);
    ivListView = null;
    ivCustomerServiceView.setOnClickListener(null);
    ivCustomerServiceView = null;
    flSearchView.setOnClickListener(null);
    flSearchView = null;
    ivScannerView.setOnClickListener(null);
    ivScannerView = null;
    rlScannerView.setOnClickListener(null);
    rlScannerView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivLocateView.setOnClickListener(null);
    ivLocateView = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
