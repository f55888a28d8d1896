// Stand-in for the Baidu map SDK's Marker (SDK not served): a tappable image on the map, shown as
// a child view of the MapView with its bottom centre at the marker's position.
package com.baidu.mapapi.map;

import android.widget.ImageView;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    private final BaiduMap map;
    final ImageView view;
    private final LatLng position;

    Marker(BaiduMap map, MarkerOptions options) {
        this.map = map;
        this.position = options.position;
        view = new ImageView(map.mapView.getContext());
        if (options.icon != null) view.setImageBitmap(options.icon.bitmap);
        view.setOnClickListener(v -> map.markerClicked(this));
    }

    public LatLng getPosition() { return position; }

    @Override
    public void remove() { map.removeMarker(this); }
}
