// Stand-in for the Baidu map SDK's MapView (SDK not served): a plain view holding a BaiduMap. It
// shows the map's markers as child views and the user's location as a dot; no map tiles. A double
// tap zooms in one level, as the map's gesture does.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint dot = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestures;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(0xFFE9EEE4);
        dot.setColor(0xFF3385FF);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                MapStatus status = map.getMapStatus();
                map.setMapStatus(MapStatusUpdateFactory.newMapStatus(
                        new MapStatus.Builder().target(status.target).zoom(status.zoom + 1).build()));
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestures.onTouchEvent(event);
        return true;
    }

    public BaiduMap getMap() { return map; }

    public void onResume() { }

    public void onPause() { }

    public void onDestroy() { }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        map.layoutMarkers();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        MyLocationData location = map.shownLocation();
        if (location != null) {
            Point p = map.toScreen(new LatLng(location.latitude, location.longitude));
            canvas.drawCircle(p.x, p.y, 12 * getResources().getDisplayMetrics().density, dot);
        }
    }
}
