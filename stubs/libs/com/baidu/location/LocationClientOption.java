// Stand-in for the Baidu location SDK's LocationClientOption (SDK not served): whether to use GPS,
// and the interval between fixes in ms (below 1000: one fix only).
package com.baidu.location;

public class LocationClientOption {
    boolean openGps;
    int scanSpan;

    public void setOpenGps(boolean openGps) { this.openGps = openGps; }
    public void setScanSpan(int scanSpan) { this.scanSpan = scanSpan; }
}
