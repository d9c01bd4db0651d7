// Stand-in for the AMap SDK (com.amap.api; maps, location and search can't reach their service here):
// a point on the map.
package com.amap.api.maps2d.model;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
