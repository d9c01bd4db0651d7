// Stand-in for the AMap SDK (com.amap.api; maps, location and search can't reach their service here):
// a plain view with no map tiles that draws the map's polygons and markers, placed by a flat
// projection around the camera target (256 px per degree at zoom 0, doubling per zoom level).
package com.amap.api.maps2d;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.PolygonOptions;

public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(0xffeef0e6);
    }

    public AMap getMap() {
        return map;
    }

    /**
     * Empty, like the other lifecycle methods here, unlike AMap's MapView, which needs these calls
     * to create, run and free its map; this map works without them.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
    }

    /**
     * Longitude maps to pixels in a straight line, unlike AMap's Mercator tiles; with no camera
     * target, every point lands at the view centre.
     */
    private float x(LatLng p) {
        double scale = 256 * Math.pow(2, map.zoom) / 360;
        return (float) (getWidth() / 2.0 + (p.longitude - (map.target == null ? p.longitude : map.target.longitude)) * scale);
    }

    private float y(LatLng p) {
        double scale = 256 * Math.pow(2, map.zoom) / 360;
        return (float) (getHeight() / 2.0 - (p.latitude - (map.target == null ? p.latitude : map.target.latitude)) * scale);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (PolygonOptions polygon : map.polygons) {
            if (polygon.getPoints().isEmpty()) continue;
            Path path = new Path();
            for (LatLng p : polygon.getPoints()) {
                if (path.isEmpty()) path.moveTo(x(p), y(p));
                else path.lineTo(x(p), y(p));
            }
            path.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(polygon.getFillColor());
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(polygon.getStrokeWidth());
            paint.setColor(polygon.getStrokeColor());
            canvas.drawPath(path, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        for (MarkerOptions marker : map.markers) {
            LatLng p = marker.getPosition();
            if (p == null) continue;
            if (marker.getIcon() != null && marker.getIcon().getBitmap() != null) {
                canvas.drawBitmap(marker.getIcon().getBitmap(), x(p) - marker.getIcon().getBitmap().getWidth() / 2f,
                        y(p) - marker.getIcon().getBitmap().getHeight(), paint);
            } else {
                paint.setColor(0xffe8541e);
                canvas.drawCircle(x(p), y(p), 12, paint);
            }
        }
    }
}
