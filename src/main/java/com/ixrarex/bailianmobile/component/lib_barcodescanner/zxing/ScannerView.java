package com.ixrarex.bailianmobile.component.lib_barcodescanner.zxing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import cn.com.ixrarex.bailianmobile.libs.util.log.Logger;

import com.ixrarex.bailianmobile.component.lib_barcodescanner.zxing.camera.CameraManager;
import com.ixrarex.bailianmobile.component.lib_barcodescanner.zxing.common.Scanner;
import com.ixrarex.bailianmobile.component.lib_barcodescanner.zxing.decode.DecodeFormatManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;

import java.io.IOException;
import java.util.Collection;
import java.util.Set;

/**
 * Desc: 二维码扫描布局
 */
public class ScannerView extends FrameLayout implements SurfaceHolder.Callback {
    private static final String TAG = ScannerView.class.getSimpleName();
    private SurfaceView surfaceView;
    private ViewfinderView viewfinderView;
    /**
     * True between surfaceCreated and surfaceDestroyed. It decides whether startCamera opens the
     * camera now or waits for the callback.
     */
    private boolean hasSurface;
    private ScannerViewHandler handler;
    private BeepManager beepManager;
    private CameraManager cameraManager;
    private OnCameraOpenListener cameraOpenListener;
    private OnScannerCompletionListener completionListener;
    /**
     * 0 means no beep and no drawn result points. The BeepManager is built on the first result,
     * using the id set at that moment.
     */
    private int beepResId;
    private boolean showResThumbnail = false;      //是否显示扫描返回的图片的略缩图
    private SurfaceHolder surfaceHolder;
    /**
     * Framing size in pixels. When either value is 0, the camera manager's own rect is used.
     */
    private int scanWidth;
    private int scanHeight;
    private int cameraId;
    private Collection<BarcodeFormat> decodeFormats;//解析的类型

    public ScannerView(Context context) {
        this(context, null);
    }

    public ScannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        hasSurface = false;
        // 添加SurfaceView
        surfaceView = new SurfaceView(context, attrs, defStyleAttr);
        // The preview fills this layout, and the viewfinder added after it
        // draws on top.
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        surfaceHolder = surfaceView.getHolder();
        // 添加viewfinderView
        viewfinderView = new ViewfinderView(context, attrs);
        addView(viewfinderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Starts with QR codes and adds the one-dimensional formats. Either setDecodeFormats
        // overload later replaces the whole collection.
        setDecodeFormats("QR_CODE");
        decodeFormats.addAll(DecodeFormatManager.parseDecodeFormats("ONE_D_MODE"));
    }

    /**
     * Handler scan result
     *
     * @param result  Success scan result
     * @param barcode Scan the barcode bitmap of the code
     * @param scale   Scaling factor from original Bitmap to processed barcode bitmap
     */
    public void handleDecodeResult(Result result, Bitmap barcode, float scale) {
        // The listener runs first and may finish the activity. Drawing and the beep still run
        // after it returns.
        if (completionListener != null) {
            completionListener.onScanCompleted(result, Scanner.parseResult(result), barcode);
        }

        if (barcode != null) {
            viewfinderView.drawResultBitmap(barcode);
        }

        if (beepResId != 0) {
            if (beepManager == null) {
                beepManager = new BeepManager(getContext());
                beepManager.setBeepResId(beepResId);
            }
            beepManager.playBeep();

            if (barcode != null) {
                drawResultPoints(barcode, scale, result);
            }
        }
    }

    /**
     * Two points give one line, and four UPC-A or EAN-13 points give two lines at the default
     * stroke. Anything else gives dots. Coordinates are scaled: x=100 with scale 0.5 lands at
     * x=50.
     */
    private void drawResultPoints(Bitmap barcode, float scaleFactor, Result rawResult) {
        ResultPoint[] points = rawResult.getResultPoints();
        if (points != null && points.length > 0) {
            Canvas canvas = new Canvas(barcode);
            Paint paint = new Paint();
            paint.setColor(0xC099CC00);
            if (points.length == 2) {
                paint.setStrokeWidth(4.0F);
                drawLine(canvas, paint, points[0], points[1], scaleFactor);
            } else if (points.length == 4 && (rawResult.getBarcodeFormat() == BarcodeFormat.UPC_A || rawResult
                    .getBarcodeFormat() == BarcodeFormat.EAN_13)) {
                drawLine(canvas, paint, points[0], points[1], scaleFactor);
                drawLine(canvas, paint, points[2], points[3], scaleFactor);
            } else {
                paint.setStrokeWidth(10.0F);
                for (ResultPoint point : points) {
                    if (point != null) {
                        canvas.drawPoint(scaleFactor * point.getX(), scaleFactor * point.getY(), paint);
                    }
                }
            }

        }
    }

    private static void drawLine(Canvas canvas, Paint paint, ResultPoint a, ResultPoint b, float scaleFactor) {
        if (a != null && b != null) {
            canvas.drawLine(scaleFactor * a.getX(), scaleFactor * a.getY(), scaleFactor * b.getX(), scaleFactor * b.getY(), paint);
        }
    }

    /**
     * Reset the state of the view finder widget
     */
    void resetViewfinder() {
        viewfinderView.drawViewfinder();
    }

    private void initCamera(SurfaceHolder surfaceHolder) {
        Logger.error("xx", "initCamera");
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        // A late surfaceCreated or a repeated startCamera while the camera is open is ignored.
        if (cameraManager.isOpen()) {
            Logger.warn(TAG, "initCamera() while already open -- late SurfaceView callback?");
            return;
        }
        try {
            cameraManager.openDriver(surfaceHolder);
            // Built once per startCamera, after openDriver succeeds, and bound to the current
            // camera manager.
            if (handler == null) {
                handler = new ScannerViewHandler(this, decodeFormats, cameraManager);
            }
            if (scanWidth > 0 && scanHeight > 0) {
                // Applied after openDriver. The values are already in pixels.
                cameraManager.setManualFramingRect(scanWidth, scanHeight);
            }
            notifyCameraOpen(true);
        } catch (IOException ioe) {
            notifyCameraOpen(false);
            Logger.warn(TAG, ioe + "");
        } catch (RuntimeException e) {
            // The listener gets false here. ScannerFragment reacts to false with its permission
            // check.
            notifyCameraOpen(false);
            Logger.warn(TAG, "Unexpected error initializing camera" + e);
        }
    }

    private void notifyCameraOpen(boolean success) {
        if (cameraOpenListener != null) {
            cameraOpenListener.onCameraOpen(success);
        }
    }

    /**
     * 设置活动框、边框以外的不透明覆盖区域
     *
     * @param color 颜色
     */
    public ScannerView setMaskColor(int color) {
        viewfinderView.setMaskColor(color);
        return this;
    }

    /**
     * 自定义扫描框大小
     *
     * @param widthDp  scan rect width
     * @param heightDp scan rect height
     */
    public ScannerView setScanSize(int widthDp, int heightDp) {
        scanWidth = Scanner.dp2px(getContext(), widthDp);
        scanHeight = Scanner.dp2px(getContext(), heightDp);
        return this;
    }

    /**
     * 设置扫码完成的监听
     *
     * @param listener 扫码完成监听
     */
    public ScannerView setOnScannerCompletionListener(OnScannerCompletionListener listener) {
        completionListener = listener;
        return this;
    }

    /**
     * Set decoding format
     *
     * @param in format mode name
     */
    public ScannerView setDecodeFormats(String in) {
        decodeFormats = DecodeFormatManager.parseDecodeFormats(in);
        return this;
    }

    /**
     * set decode formats
     */
    public ScannerView setDecodeFormats(Set<BarcodeFormat> decodeFormats) {
        // Replaces the formats. The change takes effect when initCamera next builds a handler.
        this.decodeFormats = decodeFormats;
        return this;
    }

    /**
     * @param cameraId 摄像头 ID
     */
    public ScannerView setCameraId(int cameraId) {
        this.cameraId = Scanner.dp2px(getContext(), cameraId);
        return this;
    }

    /**
     * Set up the terminal flash function
     */
    public ScannerView setTorch(boolean isOpen) {
        // Does nothing before the first startCamera, when no camera manager exists yet.
        if (cameraManager != null) {
            cameraManager.setTorch(isOpen);
        }
        return this;
    }

    /**
     * Set the prompt text and its style
     *
     * @param text    text content
     * @param size    font size
     * @param offset  text margin
     * @param center  text alignment
     * @param bgColor color
     */
    public ScannerView setTipTextStyle(String text, int size, int offset, boolean center, int bgColor) {
        viewfinderView.setTipTextStyle(text, size, offset, center, bgColor);
        return this;
    }

    /**
     * Set the prompt text
     *
     * @param text   text content
     * @param center text alignment
     */
    public ScannerView setTipText(String text, boolean center) {
        setTipText(text, center, 0);
        return this;
    }

    /**
     * Set the prompt text
     *
     * @param text   text content
     * @param center text alignment
     * @param color  color
     */
    public ScannerView setTipText(String text, boolean center, int color) {
        setTipTextStyle(text, 0, 0, center, color);
        return this;
    }

    /**
     * Restart the preview after a delay
     *
     * @param delayMS Delay time, ms
     */
    public void restartPreviewDelayed(long delayMS) {
        if (handler != null) {
            // Nothing is sent while the handler is null, i.e. before the camera opens or after
            // stop().
            handler.sendEmptyMessageDelayed(ScannerViewHandler.RESTART_PREVIEW, delayMS);
        }
    }

    /**
     * Set the frame resource
     */
    public ScannerView setFrameColor(int color) {
        viewfinderView.setFrameColor(color);
        return this;
    }

    /**
     * Set the color of the laser
     */
    public ScannerView setLaserColor(int color) {
        viewfinderView.setLaserColor(color);
        return this;
    }

    /**
     * Set the color of the callback point
     */
    public ScannerView setResultPointColor(int color) {
        viewfinderView.setResultPointColor(color);
        return this;
    }

    /**
     * Set the prompt sound file
     */
    public ScannerView setBeepResource(int id) {
        // Read when a result arrives. A value of 0 disables both the beep and the result-point
        // drawing.
        beepResId = id;
        return this;
    }

    /**
     * Open the camera and start scanning
     */
    public void startCamera() {
        // A fresh manager on each call, so the camera id and frame size set before this call
        // apply. The handler is cleared so initCamera builds one for the new manager.
        if (handler != null) {
            handler.quitSynchronously();
        }
        if (cameraManager != null) {
            cameraManager.closeDriver();
        }
        cameraManager = new CameraManager(getContext());
        cameraManager.setManualCameraId(cameraId);
        viewfinderView.setCameraManager(cameraManager);
        // Re-reads the ringer mode and recreates the player that stop() released.
        if (beepManager != null) {
            beepManager.updateState();
        }
        handler = null;

        if (hasSurface) {
            // The activity was paused but not stopped, so the surface still exists. Therefore
            // surfaceCreated() won't be called, so init the camera here.
            initCamera(surfaceHolder);
        } else {
            // Install the callback and wait for surfaceCreated() to init the camera.
            surfaceHolder.addCallback(this);
        }
    }

    /**
     * Decoding stops before the player and the camera driver are released. Any exception is
     * printed and swallowed, so onPause always finishes.
     */
    public void stop() {
        try {
            if (handler != null) {
                handler.quitSynchronously();
                handler = null;
            }
            if (beepManager != null) {
                beepManager.close();
            }
            if (cameraManager != null) {
                cameraManager.closeDriver();
            }
            viewfinderView.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    boolean getShowResThumbnail() {
        return showResThumbnail;
    }

    ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    /**
     * Set the camera turned on callback
     */
    public void setOnCameraOpenListener(OnCameraOpenListener cameraOpenListener) {
        this.cameraOpenListener = cameraOpenListener;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Logger.error(TAG, "surfaceChanged");
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Logger.error(TAG, "surfaceCreated");
        // Guards against a second callback for the same surface opening the camera twice.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Logger.error(TAG, "surfaceDestroyed");
        // With the callback removed, the next startCamera adds it again and waits for a new
        // surfaceCreated.
        hasSurface = false;
        if (holder != null) {
            holder.removeCallback(this);
        }
    }


}
