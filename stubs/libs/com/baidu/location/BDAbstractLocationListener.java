// Stand-in for the Baidu location SDK's BDAbstractLocationListener (SDK not served): receives the
// fixes a LocationClient reports, on the main thread.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
