// Stand-in for the AMap SDK (com.amap.api; maps, location and search can't reach their service here):
// told of each location fix.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
