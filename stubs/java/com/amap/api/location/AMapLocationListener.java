// Stand-in for the AMap (Gaode) SDK: no map service is reachable here.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
