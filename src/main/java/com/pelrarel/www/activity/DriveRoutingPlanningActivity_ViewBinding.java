/*
 * Looks up the map view by id for DriveRoutingPlanningActivity, stores it in mMapView, and clears
 * that field on unbind. A second unbind throws because target is already null.
 */
package com.pelrarel.www.activity;

import android.view.View;

import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.pelrarel.www.R;

public class DriveRoutingPlanningActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DriveRoutingPlanningActivity target;

  public DriveRoutingPlanningActivity_ViewBinding(DriveRoutingPlanningActivity target) {
    // Searches from the window's decor view when no other root is given.
    this(target, target.getWindow().getDecorView());
  }

  public DriveRoutingPlanningActivity_ViewBinding(DriveRoutingPlanningActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
  }

  @Override
  public void unbind() {
    DriveRoutingPlanningActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;

    super.unbind();
  }
}
