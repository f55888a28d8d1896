/*
 * Both public methods build a URI for one navigation app and pass it to start, which fires an
 * ACTION_VIEW Intent and turns the not-found case into a toast. Callers pass longitude before
 * latitude.
 */
package com.pelrarel.www.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.pelrarel.www.R;

/**
 * Hands a destination to an installed navigation app through its URI scheme. Station coordinates
 * are Baidu (bd09ll) ones; Amap takes gcj02, so they are converted for it. Without the app a toast
 * says so.
 */
public class MapNavigationUtils {

    public static void openBaiduMap(Context context, double lng, double lat, String address) {
        // The destination takes latitude first, the reverse of this method's parameters;
        // appendQueryParameter percent-encodes the whole value, address included, so spaces or '|'
        // in a name cannot break the query.
        Uri uri = Uri.parse("baidumap://map/direction").buildUpon()
                .appendQueryParameter("destination", "latlng:" + lat + "," + lng + "|name:" + address)
                .appendQueryParameter("coord_type", "bd09ll")
                .appendQueryParameter("mode", "driving")
                .appendQueryParameter("src", context.getPackageName())
                .build();
        start(context, uri, R.string.baidu_map_not_installed);
    }

    public static void openGaoDeMap(Context context, double lng, double lat, String address) {
        // bd09ll -> gcj02
        double x = lng - 0.0065, y = lat - 0.006;
        // z and theta are the polar radius and angle of the shifted point, each nudged by a small
        // sine or cosine term; below they are turned back into latitude (z sin theta) and
        // longitude (z cos theta).
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * Math.PI * 3000.0 / 180.0);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * Math.PI * 3000.0 / 180.0);
        Uri uri = Uri.parse("androidamap://route").buildUpon()
                .appendQueryParameter("sourceApplication", context.getPackageName())
                .appendQueryParameter("dlat", String.valueOf(z * Math.sin(theta)))
                .appendQueryParameter("dlon", String.valueOf(z * Math.cos(theta)))
                .appendQueryParameter("dname", address)
                .appendQueryParameter("dev", "0")
                .appendQueryParameter("t", "0")
                .build();
        start(context, uri, R.string.gaode_map_not_installed);
    }

    private static void start(Context context, Uri uri, int notInstalledResId) {
        try {
            // With the target app missing, no activity handles this scheme and startActivity
            // throws ActivityNotFoundException.
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, notInstalledResId, Toast.LENGTH_SHORT).show();
        }
    }
}
