package com.pelrarel.www.utils.clusterutil.clustering;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows items on a BaiduMap, grouping those that lie in the same grid cell at the current zoom
 * into one marker that shows their count. A lone item shows its own marker image. The grouping is
 * redone when items change and when the zoom changes; taps go to the cluster or item listener.
 */
public class ClusterManager<T extends ClusterItem> implements BaiduMap.OnMapStatusChangeListener,
        BaiduMap.OnMarkerClickListener {
    /**
     * The side of a grid cell on screen, in dp.
     */
    private static final int GRID_DP = 80;

    private final Context mContext;
    private final BaiduMap mMap;
    private final List<T> mItems = new ArrayList<>();
    private final Map<Marker, T> mItemMarkers = new HashMap<>();
    private final Map<Marker, Cluster<T>> mClusterMarkers = new HashMap<>();
    private float mZoom;
    private OnClusterClickListener<T> mClusterClickListener;
    private OnClusterItemClickListener<T> mClusterItemClickListener;

    public ClusterManager(Context context, BaiduMap map) {
        mContext = context;
        mMap = map;
    }

    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        mClusterClickListener = listener;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        mClusterItemClickListener = listener;
    }

    public void addItems(Collection<T> items) {
        mItems.addAll(items);
        cluster();
    }

    public void clearItems() {
        mItems.clear();
        cluster();
    }

    /**
     * Replaces the markers of the last grouping with a new grouping at the map's current zoom.
     */
    private void cluster() {
        for (Marker marker : mItemMarkers.keySet()) {
            marker.remove();
        }
        for (Marker marker : mClusterMarkers.keySet()) {
            marker.remove();
        }
        mItemMarkers.clear();
        mClusterMarkers.clear();

        // The map spans 256 * 2^zoom pixels per 360 degrees of longitude.
        mZoom = mMap.getMapStatus().zoom;
        double cell = GRID_DP * mContext.getResources().getDisplayMetrics().density
                * 360 / (256 * Math.pow(2, mZoom));
        Map<String, Cluster<T>> cells = new LinkedHashMap<>();
        for (T item : mItems) {
            LatLng p = item.getPosition();
            String key = Math.floor(p.latitude / cell) + "," + Math.floor(p.longitude / cell);
            Cluster<T> cluster = cells.get(key);
            if (cluster == null) {
                cluster = new Cluster<>();
                cells.put(key, cluster);
            }
            cluster.add(item);
        }

        for (Cluster<T> cluster : cells.values()) {
            if (cluster.getItems().size() == 1) {
                T item = cluster.getItems().get(0);
                mItemMarkers.put(addMarker(item.getPosition(), item.getBitmapDescriptor()), item);
            } else {
                mClusterMarkers.put(addMarker(cluster.getPosition(),
                        countDescriptor(cluster.getItems().size())), cluster);
            }
        }
    }

    private Marker addMarker(LatLng position, BitmapDescriptor icon) {
        return (Marker) mMap.addOverlay(new MarkerOptions().position(position).icon(icon));
    }

    /**
     * A round badge with the number of items in the cluster.
     */
    private BitmapDescriptor countDescriptor(int count) {
        int size = (int) (40 * mContext.getResources().getDisplayMetrics().density);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.parseColor("#7edcff"));
        circle.setStroke(size / 16, Color.WHITE);
        TextView view = new TextView(mContext);
        view.setText(String.valueOf(count));
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setBackground(circle);
        view.setMinWidth(size);
        view.setMinHeight(size);
        return BitmapDescriptorFactory.fromView(view);
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status) {
    }

    @Override
    public void onMapStatusChange(MapStatus status) {
    }

    /**
     * Panning keeps the grouping; only a new zoom regroups.
     */
    @Override
    public void onMapStatusChangeFinish(MapStatus status) {
        if (status.zoom != mZoom) {
            cluster();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        T item = mItemMarkers.get(marker);
        if (item != null) {
            return mClusterItemClickListener != null && mClusterItemClickListener.onClusterItemClick(item);
        }
        Cluster<T> cluster = mClusterMarkers.get(marker);
        if (cluster != null) {
            return mClusterClickListener != null && mClusterClickListener.onClusterClick(cluster);
        }
        return false;
    }
}
