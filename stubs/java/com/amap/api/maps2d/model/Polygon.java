// Stand-in for the AMap SDK (com.amap.api; maps, location and search can't reach their service here):
// a polygon on the map.
package com.amap.api.maps2d.model;

import java.util.List;

public class Polygon {
    private final PolygonOptions options;

    public Polygon(PolygonOptions options) {
        this.options = options;
    }

    public List<LatLng> getPoints() {
        return options.getPoints();
    }
}
