/*
 * Binds the RecyclerView of ChargingPriceDetailsActivity from a given root and clears it on
 * unbind. The single-argument constructor uses the window's decor view as that root.
 */
package com.pelrarel.www.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.pelrarel.www.R;

public class ChargingPriceDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChargingPriceDetailsActivity target;

  public ChargingPriceDetailsActivity_ViewBinding(ChargingPriceDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChargingPriceDetailsActivity_ViewBinding(ChargingPriceDetailsActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Throws if rec_view is missing or is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rec_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChargingPriceDetailsActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
