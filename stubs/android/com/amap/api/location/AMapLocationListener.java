// Stand-in for the AMap location SDK (a device service): receives the fix found by AMapLocationClient.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
