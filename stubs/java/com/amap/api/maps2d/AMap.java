// Stand-in for the AMap 2D map SDK's AMap (com.amap.api.maps2d, not served): no map tiles can
// be had here, so the map is what was added to it (markers and areas), drawn by its MapView
// round the camera's centre at the camera's zoom.
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.PolygonOptions;

import java.util.ArrayList;
import java.util.List;

public final class AMap {
    final List<MarkerOptions> markers = new ArrayList<>();
    final List<PolygonOptions> polygons = new ArrayList<>();
    LatLng center = new LatLng(31.23, 121.47);
    float zoom = 10f;
    private final MapView view;

    AMap(MapView view) {
        this.view = view;
    }

    public void addMarker(MarkerOptions options) {
        markers.add(options);
        view.invalidate();
    }

    public void addPolygon(PolygonOptions options) {
        polygons.add(options);
        view.invalidate();
    }

    public void moveCamera(CameraUpdate update) {
        center = update.target;
        zoom = update.zoom;
        view.invalidate();
    }

    public void invalidate() {
        view.invalidate();
    }

    public List<MarkerOptions> getMarkers() {
        return markers;
    }

    public List<PolygonOptions> getPolygons() {
        return polygons;
    }
}
