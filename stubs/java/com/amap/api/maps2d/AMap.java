// Stand-in for the AMap SDK (com.amap.api; maps, location and search can't reach their service here):
// the map of a MapView: it keeps the camera, markers and polygons; its view draws the shapes
// around the camera target.
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.Polygon;
import com.amap.api.maps2d.model.PolygonOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    final List<MarkerOptions> markers = new ArrayList<>();
    final List<PolygonOptions> polygons = new ArrayList<>();
    LatLng target;
    float zoom = 10;
    private final MapView view;

    AMap(MapView view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        markers.add(options);
        view.invalidate();
        return new Marker(options);
    }

    public Polygon addPolygon(PolygonOptions options) {
        polygons.add(options);
        view.invalidate();
        return new Polygon(options);
    }

    public void moveCamera(CameraUpdate update) {
        target = update.target;
        zoom = update.zoom;
        view.invalidate();
    }

    public void invalidate() {
        view.invalidate();
    }
}
