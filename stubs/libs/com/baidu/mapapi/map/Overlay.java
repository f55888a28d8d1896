// Stand-in for the Baidu map SDK's Overlay (SDK not served): something added to a BaiduMap.
package com.baidu.mapapi.map;

public abstract class Overlay {
    public abstract void remove();
}
