// Stand-in for the Baidu location SDK's BDLocation (SDK not served): one location fix, a plain
// Serializable bean with plain fields, so the app can store it (Gson or Java serialization).
package com.baidu.location;

import java.io.Serializable;

public class BDLocation implements Serializable {
    private static final long serialVersionUID = 1L;
    private double latitude;
    private double longitude;
    private float radius;
    private float direction;

    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public float getRadius() { return radius; }
    public void setRadius(float radius) { this.radius = radius; }
    public float getDirection() { return direction; }
    public void setDirection(float direction) { this.direction = direction; }
}
