/*
 * Binds NearbyChargingPilesFragment on top of its base-class binding: the base constructor runs
 * first, then the error text and three click targets are bound here. unbind clears this class's
 * field and listeners, then calls the base unbind, reversing the order of construction.
 */
package com.pelrarel.www.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrarel.www.R;

public class NearbyChargingPilesFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private NearbyChargingPilesFragment target;

  private View customerServiceView;

  private View mapView;

  private View searchView;

  public NearbyChargingPilesFragment_ViewBinding(final NearbyChargingPilesFragment target,
      View source) {
    // super must run first so the base list views are bound before this subclass adds its own.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_load_error, "field 'mTvLoadError'");
    target.mTvLoadError = Utils.castView(view, R.id.tv_load_error, "field 'mTvLoadError'", TextView.class);
    // All three header views go to the same onViewClicked, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.iv_customer_service, "method 'onViewClicked'");
    customerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map, "method 'onViewClicked'");
    mapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_search, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NearbyChargingPilesFragment target = this.target;
    // A second call throws here, so the base unbind is not reached in that case.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLoadError = null;

    customerServiceView.setOnClickListener(null);
    customerServiceView = null;
    mapView.setOnClickListener(null);
    mapView = null;
    searchView.setOnClickListener(null);
    searchView = null;

    // The base binding is cleared last, mirroring the constructor's order.
    super.unbind();
  }
}
