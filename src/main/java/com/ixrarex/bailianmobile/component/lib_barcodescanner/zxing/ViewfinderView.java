/*
 * Draws the scanner overlay over the rectangle that CameraManager gives. A translucent mask covers
 * everything outside the frame. Inside the frame it shows either the result thumbnail, or a laser
 * line plus the candidate points gathered since the last draw. The border and an optional tip text
 * are drawn last. Setters change colours and text, and drawViewfinder and drawResultBitmap switch
 * between the live and result states.
 */
package com.ixrarex.bailianmobile.component.lib_barcodescanner.zxing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.ixrarex.bailianmobile.component.lib_barcodescanner.zxing.camera.CameraManager;
import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫描框：遮罩、边框、扫描线、提示文字与可能的结果点；扫描结果的缩略图画在框内
 */
final class ViewfinderView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Shared with addPossibleResultPoint and stop, so every access locks this list.
     */
    private final List<ResultPoint> possibleResultPoints = new ArrayList<>();
    private CameraManager cameraManager;
    private Bitmap resultBitmap;
    /**
     * Translucent black, so the camera image stays faintly visible outside the frame.
     */
    private int maskColor = 0x60000000;
    private int frameColor = Color.GREEN;
    private int laserColor = Color.GREEN;
    private int resultPointColor = Color.YELLOW;
    private String tipText;
    private int tipTextSize = 14;
    /**
     * Extra pixels added below the text's default baseline; it may be negative.
     */
    private int tipTextOffset;
    private boolean tipTextCenter = true;
    private int tipTextColor = Color.WHITE;

    ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setCameraManager(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    void setMaskColor(int color) {
        maskColor = color;
    }

    void setFrameColor(int color) {
        frameColor = color;
    }

    void setLaserColor(int color) {
        laserColor = color;
    }

    void setResultPointColor(int color) {
        resultPointColor = color;
    }

    /** size、offset 为 0 时保持原值；color 为 0 时保持原色 */
    void setTipTextStyle(String text, int size, int offset, boolean center, int color) {
        // The text is always replaced, even with null, which hides it. The center flag is likewise
        // always taken as given.
        tipText = text;
        if (size > 0) {
            tipTextSize = size;
        }
        if (offset != 0) {
            tipTextOffset = offset;
        }
        tipTextCenter = center;
        if (color != 0) {
            tipTextColor = color;
        }
        invalidate();
    }

    void drawViewfinder() {
        resultBitmap = null;
        invalidate();
    }

    void drawResultBitmap(Bitmap barcode) {
        resultBitmap = barcode;
        invalidate();
    }

    void addPossibleResultPoint(ResultPoint point) {
        synchronized (possibleResultPoints) {
            possibleResultPoints.add(point);
        }
    }

    void stop() {
        synchronized (possibleResultPoints) {
            possibleResultPoints.clear();
        }
        // Nothing is invalidated here, so the view keeps its last drawing until something else
        // redraws it.
        resultBitmap = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until a camera manager is set, because the frame rectangle comes from
        // it.
        if (cameraManager == null) {
            return;
        }
        // This may build the default rectangle, which is centred and 5/8 of the screen width.
        Rect frame = cameraManager.getFramingRect();
        int width = getWidth();
        int height = getHeight();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(maskColor);
        // Four bands cover the mask: a full-width band above the frame, strips to its left and
        // right, and a full-width band below it. Together they leave only the frame clear.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);
        if (resultBitmap != null) {
            canvas.drawBitmap(resultBitmap, null, frame, paint);
        } else {
            paint.setColor(laserColor);
            int middle = frame.top + frame.height() / 2;
            // A 3-pixel-tall line across the middle of the frame, inset 2 pixels from each side.
            canvas.drawRect(frame.left + 2, middle - 1, frame.right - 2, middle + 2, paint);
            paint.setColor(resultPointColor);
            synchronized (possibleResultPoints) {
                for (ResultPoint point : possibleResultPoints) {
                    // Point coordinates are offset by the frame's top-left, so they are taken as
                    // relative to the frame.
                    canvas.drawCircle(frame.left + point.getX(), frame.top + point.getY(), 6.0f, paint);
                }
                // Points are cleared after drawing, so each one shows for only a single redraw.
                possibleResultPoints.clear();
            }
        }
        // The shared paint is switched to stroke only after all fills are done. The text branch
        // below switches it back to fill.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4.0f);
        paint.setColor(frameColor);
        canvas.drawRect(frame, paint);
        if (!TextUtils.isEmpty(tipText)) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(tipTextColor);
            // The size is in sp. For example, 14 at a scaledDensity of 3 gives 42 px.
            paint.setTextSize(tipTextSize * getResources().getDisplayMetrics().scaledDensity);
            paint.setTextAlign(tipTextCenter ? Paint.Align.CENTER : Paint.Align.LEFT);
            float x = tipTextCenter ? width / 2f : frame.left;
            // The baseline sits two text heights below the frame plus the offset. With 42 px text
            // and no offset, that is 84 px below frame.bottom.
            canvas.drawText(tipText, x, frame.bottom + paint.getTextSize() * 2 + tipTextOffset, paint);
        }
    }
}
