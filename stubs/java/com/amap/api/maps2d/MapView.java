// Stand-in for the AMap 2D map SDK's MapView (com.amap.api.maps2d, not served): a plain view that
// draws its AMap's areas and markers (Web Mercator, 256-pixel tiles at the camera's zoom) on a
// plain ground, with each marker's title under it. The lifecycle calls keep nothing.
package com.amap.api.maps2d;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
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
        setBackgroundColor(0xFFF2EFE9);
    }

    public AMap getMap() {
        return map;
    }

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

    private PointF project(LatLng p) {
        double scale = 256 * Math.pow(2, map.zoom);
        double x = (p.longitude - map.center.longitude) / 360 * scale;
        double y = (mercator(map.center.latitude) - mercator(p.latitude)) / (2 * Math.PI) * scale;
        return new PointF((float) (getWidth() / 2.0 + x), (float) (getHeight() / 2.0 + y));
    }

    private static double mercator(double lat) {
        return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(lat) / 2));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (PolygonOptions area : map.polygons) {
            Path path = new Path();
            for (LatLng p : area.getPoints()) {
                PointF q = project(p);
                if (path.isEmpty()) {
                    path.moveTo(q.x, q.y);
                } else {
                    path.lineTo(q.x, q.y);
                }
            }
            path.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(area.getFillColor());
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(area.getStrokeWidth());
            paint.setColor(area.getStrokeColor());
            canvas.drawPath(path, paint);
        }
        float density = getResources().getDisplayMetrics().density;
        for (MarkerOptions marker : map.markers) {
            if (marker.getPosition() == null) {
                continue;
            }
            PointF q = project(marker.getPosition());
            Bitmap icon = marker.getIcon() == null ? null : marker.getIcon().getBitmap();
            paint.setStyle(Paint.Style.FILL);
            if (icon != null) {
                canvas.drawBitmap(icon, q.x - icon.getWidth() / 2f, q.y - icon.getHeight(), paint);
            } else {
                paint.setColor(0xFFE53935);
                canvas.drawCircle(q.x, q.y - 8 * density, 8 * density, paint);
            }
            if (marker.getTitle() != null) {
                paint.setColor(0xFF333333);
                paint.setTextSize(12 * density);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(marker.getTitle(), q.x, q.y + 14 * density, paint);
            }
        }
    }
}
