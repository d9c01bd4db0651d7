/*
 * Manages the camera's open state, preview and torch, and the scan rectangle in screen pixels.
 * Every method is synchronized on the instance. The screen size is read once at construction, and
 * the rectangle is computed lazily from it. Preview frames are not taken from the camera: they
 * come from an image file named by a system property, read only while the camera is open.
 */
package com.ixrarex.bailianmobile.component.lib_barcodescanner.zxing.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import com.google.zxing.LuminanceSource;
import com.google.zxing.RGBLuminanceSource;

import java.io.IOException;

/**
 * 扫描用的相机：打开相机、闪光灯、扫描框。预览帧取自运行时系统属性 {@value #IMAGE_PROPERTY}
 * 指定的图片文件（其中是要扫描的码）
 */
public final class CameraManager {
    public static final String IMAGE_PROPERTY = "riso.scan.image";

    private final Point screenResolution;
    private Camera camera;
    private int requestedCameraId = -1;
    private Rect framingRect;
    /**
     * Guards startPreview and stopPreview, so repeated calls don't reach the camera twice.
     */
    private boolean previewing;

    public CameraManager(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenResolution = new Point(dm.widthPixels, dm.heightPixels);
    }

    /** 扫描框的纵向偏移（像素），见 ScannerView.setCameraId */
    public synchronized void setManualCameraId(int cameraId) {
        requestedCameraId = cameraId;
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            // An already open camera is reused, and only the preview display is set again.
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("no camera");
            }
        }
        camera.setPreviewDisplay(holder);
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            // The preview is stopped before release. The rectangle is cleared so the next
            // getFramingRect computes it again.
            stopPreview();
            camera.release();
            camera = null;
            framingRect = null;
        }
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            camera.stopPreview();
            previewing = false;
        }
    }

    public synchronized void setTorch(boolean on) {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
        }
    }

    /** 扫描框：居中，宽高为给定像素，纵向按 setManualCameraId 的值偏移 */
    public synchronized void setManualFramingRect(int width, int height) {
        width = Math.min(width, screenResolution.x);
        height = Math.min(height, screenResolution.y);
        int left = (screenResolution.x - width) / 2;
        // -1 means no offset. Any other value is added to the centred top in pixels.
        int top = (screenResolution.y - height) / 2 + (requestedCameraId == -1 ? 0 : requestedCameraId);
        // The top is clamped at 0 while the height is kept, so the rectangle shifts down rather
        // than shrinking. For example, on a 1080x1920 screen the default 675 square gets left 202
        // and top 622, giving (202, 622, 877, 1297). With an offset of -700 the top becomes -78,
        // which is clamped to 0.
        framingRect = new Rect(left, Math.max(0, top), left + width, Math.max(0, top) + height);
    }

    /** 扫描框；未设置时取屏幕居中的 5/8 宽的正方形 */
    public synchronized Rect getFramingRect() {
        if (framingRect == null) {
            // Integer arithmetic: 1080 * 5 / 8 gives 675.
            int size = screenResolution.x * 5 / 8;
            setManualFramingRect(size, size);
        }
        return framingRect;
    }

    /** 下一帧的亮度数据；没有可读的图片时为 null */
    public synchronized LuminanceSource readFrame() {
        // The property is read on every call, so changing it switches the image at once.
        String path = System.getProperty(IMAGE_PROPERTY);
        // Null while no camera is open or the property is unset. The decode loop treats null as
        // "try again later".
        if (camera == null || path == null) {
            return null;
        }
        // The file is decoded again on every frame, and a missing or unreadable file gives null.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // The ARGB pixels are passed row by row, and RGBLuminanceSource turns them into the
        // luminance values the decoder reads.
        return new RGBLuminanceSource(width, height, pixels);
    }
}
