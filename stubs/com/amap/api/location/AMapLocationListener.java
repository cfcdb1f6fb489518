// Stand-in for the AMap location callback, which the app implements (the location service is not rebuilt).
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
