package com.ixrarex.riso.mobilecash.zxing.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.hardware.Camera;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import com.google.zxing.LuminanceSource;
import com.google.zxing.RGBLuminanceSource;

import java.io.IOException;

/**
 * Opens the camera for the scan screens and hands out preview frames. Here a frame is the picture
 * that the run names in the system property {@value #IMAGE_PROPERTY} (a file with the code to
 * scan); the camera itself only gives the preview size and the torch.
 */
public class CameraManager {
    public static final String IMAGE_PROPERTY = "riso.scan.image";

    private static Camera camera;

    private final Point screenResolution;
    private Point cameraResolution;
    private boolean previewing;

    public CameraManager(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenResolution = new Point(dm.widthPixels, dm.heightPixels);
    }

    /** The open camera, or null; the torch is switched through its parameters. */
    public static Camera getCamera() {
        return camera;
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        Camera theCamera = camera;
        if (theCamera == null) {
            theCamera = Camera.open();
            if (theCamera == null) {
                throw new IOException("no camera");
            }
            camera = theCamera;
        }
        theCamera.setPreviewDisplay(holder);
        Camera.Parameters parameters = theCamera.getParameters();
        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        theCamera.setParameters(parameters);
        Camera.Size size = parameters.getPreviewSize();
        cameraResolution = size != null ? new Point(size.width, size.height) : new Point(screenResolution);
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            stopPreview();
            camera.release();
            camera = null;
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

    public Point getScreenResolution() {
        return screenResolution;
    }

    public Point getCameraResolution() {
        return cameraResolution != null ? cameraResolution : screenResolution;
    }

    /** The next frame as luminance, or null when there is no picture to read. */
    public synchronized LuminanceSource readFrame() {
        String path = System.getProperty(IMAGE_PROPERTY);
        if (camera == null || path == null) {
            return null;
        }
        Bitmap bitmap;
        try {
            byte[] data = java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(path));
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        } catch (IOException e) {
            return null;
        }
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return new RGBLuminanceSource(width, height, pixels);
    }
}
