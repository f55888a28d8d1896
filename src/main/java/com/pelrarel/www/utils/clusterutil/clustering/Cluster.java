package com.pelrarel.www.utils.clusterutil.clustering;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Items that lie close together at the current zoom, shown as one marker at their mean position.
 */
public class Cluster<T extends ClusterItem> {
    private final List<T> mItems = new ArrayList<>();
    private double mLatSum;
    private double mLngSum;

    void add(T item) {
        mItems.add(item);
        mLatSum += item.getPosition().latitude;
        mLngSum += item.getPosition().longitude;
    }

    public LatLng getPosition() {
        return new LatLng(mLatSum / mItems.size(), mLngSum / mItems.size());
    }

    public List<T> getItems() {
        return mItems;
    }
}
