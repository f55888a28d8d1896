package com.pelrarel.www.activity;

import com.baidu.mapapi.map.MapView;
import com.pelrarel.www.R;

import butterknife.BindView;

/**
 * Map screen for a driving route. Nothing opens it yet; it only hosts the map view and forwards
 * the lifecycle to it.
 */
public class DriveRoutingPlanningActivity extends BaseActivity {

    @BindView(R.id.map_view)
    MapView mMapView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_drive_routing_planning;
    }

    @Override
    protected int getTitleTextId() {
        return R.string.drive_routing_planning;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed before super unbinds the view.
        mMapView.onDestroy();
        super.onDestroy();
    }
}
