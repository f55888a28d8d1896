// Stand-in for the Baidu map SDK's BaiduMap (SDK not served). Keeps the map status (centre, zoom),
// the markers (child views of its MapView, placed by a plain equirectangular projection) and the
// user's location; calls the status listener when the status is set and the marker listener on a tap.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);
        void onMapStatusChange(MapStatus status);
        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    final MapView mapView;
    private final List<Marker> markers = new ArrayList<>();
    private MapStatus status = new MapStatus.Builder().build();
    private OnMapStatusChangeListener statusListener;
    private OnMarkerClickListener markerListener;
    private boolean myLocationEnabled;
    private MyLocationData myLocation;

    BaiduMap(MapView mapView) { this.mapView = mapView; }

    public MapStatus getMapStatus() { return status; }

    public void setMapStatus(MapStatusUpdate update) {
        status = update.status;
        if (statusListener != null) {
            statusListener.onMapStatusChangeStart(status);
            statusListener.onMapStatusChange(status);
            statusListener.onMapStatusChangeFinish(status);
        }
        mapView.requestLayout();
        mapView.invalidate();
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) { statusListener = listener; }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) { markerListener = listener; }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        mapView.invalidate();
    }

    public void setMyLocationData(MyLocationData data) {
        myLocation = data;
        mapView.invalidate();
    }

    public Overlay addOverlay(OverlayOptions options) {
        Marker marker = new Marker(this, (MarkerOptions) options);
        markers.add(marker);
        mapView.addView(marker.view, new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT));
        return marker;
    }

    void removeMarker(Marker marker) {
        markers.remove(marker);
        mapView.removeView(marker.view);
    }

    void markerClicked(Marker marker) {
        if (markerListener != null) markerListener.onMarkerClick(marker);
    }

    MyLocationData shownLocation() { return myLocationEnabled ? myLocation : null; }

    /** Screen point of a position: 256 * 2^zoom pixels per 360 degrees, centred on the target. */
    Point toScreen(LatLng p) {
        double scale = 256 * Math.pow(2, status.zoom) / 360;
        return new Point((int) (mapView.getWidth() / 2 + (p.longitude - status.target.longitude) * scale),
                (int) (mapView.getHeight() / 2 - (p.latitude - status.target.latitude) * scale));
    }

    void layoutMarkers() {
        for (Marker marker : markers) {
            Point p = toScreen(marker.getPosition());
            int w = marker.view.getMeasuredWidth();
            marker.view.layout(p.x - w / 2, p.y - marker.view.getMeasuredHeight(), p.x - w / 2 + w, p.y);
        }
    }
}
