// Stand-in for the Baidu location SDK's LocationClient (SDK not served). Reports the location that
// Android's LocationManager knows (last known fix of the GPS/network providers, then their updates)
// to the registered listeners on the main thread, from start() until stop().
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final LocationManager manager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final LocationListener updates = new LocationListener() {
        @Override public void onLocationChanged(Location location) {
            report(location);
            if (option.scanSpan < 1000) manager.removeUpdates(this);
        }
        @Override public void onStatusChanged(String provider, int status, Bundle extras) { }
        @Override public void onProviderEnabled(String provider) { }
        @Override public void onProviderDisabled(String provider) { }
    };

    public LocationClient(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocOption(LocationClientOption option) { this.option = option; }

    public void registerLocationListener(BDAbstractLocationListener listener) { listeners.add(listener); }

    public void start() {
        started = true;
        requestLocation();
        try {
            for (String provider : providers()) {
                manager.requestLocationUpdates(provider, Math.max(option.scanSpan, 1000), 0, updates, Looper.getMainLooper());
            }
        } catch (SecurityException noPermission) {
            // without the location permission nothing is reported
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacksAndMessages(null);
        manager.removeUpdates(updates);
    }

    /** Reports the newest last known fix again (posted, so it arrives after the caller returns). */
    public void requestLocation() {
        Location newest = null;
        try {
            for (String provider : providers()) {
                Location l = manager.getLastKnownLocation(provider);
                if (l != null && (newest == null || l.getTime() > newest.getTime())) newest = l;
            }
        } catch (SecurityException noPermission) {
            return;
        }
        Location fix = newest;
        if (fix != null) handler.post(() -> report(fix));
    }

    private List<String> providers() {
        List<String> providers = new ArrayList<>();
        for (String p : manager.getProviders(true)) {
            if (LocationManager.NETWORK_PROVIDER.equals(p) || (option.openGps && LocationManager.GPS_PROVIDER.equals(p))) {
                providers.add(p);
            }
        }
        return providers;
    }

    private void report(Location l) {
        if (!started) return;
        BDLocation location = new BDLocation();
        // Coordinates are copied as Android reports them, in WGS84, while the real SDK converts
        // each fix to the coordinate type set in its options, GCJ-02 unless changed.
        location.setLatitude(l.getLatitude());
        location.setLongitude(l.getLongitude());
        location.setRadius(l.getAccuracy());
        location.setDirection(l.getBearing());
        for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) listener.onReceiveLocation(location);
    }
}
