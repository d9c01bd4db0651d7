/*
 * Hosts the camera preview used for barcode scanning and hands each decoded result to a subclass.
 * onCreate binds the views and asks for camera permission. onResume builds a new CameraManager and
 * opens the camera, either at once or from surfaceCreated when the preview surface is not ready
 * yet. initCamera opens the driver, creates the CaptureActivityHandler and maps the on-screen scan
 * box into framingRect. onPause quits the handler and closes the camera, and handleDecode beeps
 * before passing the result to onBarcodeDecoded.
 */
package com.ixrarex.riso.mobilecash.zxing.activity;

import android.Manifest;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;

import com.ixrarex.riso.mobilecash.R;
import com.ixrarex.riso.mobilecash.zxing.camera.CameraManager;
import com.ixrarex.riso.mobilecash.zxing.utils.BeepManager;
import com.ixrarex.riso.mobilecash.zxing.utils.CaptureActivityHandler;
import com.ixrarex.riso.mobilecash.zxing.utils.InactivityTimer;
import com.ixrarex.riso.mobilecash.zxing.view.ScanView;
import com.prinotix.riso.common.activity.RisoActivity;
import com.google.zxing.Result;

import java.io.IOException;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Runs the camera preview for barcode scanning and passes decoded results
 * on to subclasses.
 */
public abstract class CaptureActivity extends RisoActivity implements
        SurfaceHolder.Callback, EasyPermissions.PermissionCallbacks {
    private static final String TAG = CaptureActivity.class.getSimpleName();

    private CameraManager cameraManager;
    private CaptureActivityHandler captureHandler;
    private SurfaceView previewView = null;
    private Rect framingRect = null;
    /**
     * True between surfaceCreated and surfaceDestroyed. onResume and onPause use it to choose
     * between opening the camera at once and waiting for the surface callback.
     */
    private boolean hasSurface = false;
    private InactivityTimer inactivityTimer;
    private BeepManager beepManager;
    private ScanView scanView;
    private ImageButton flashlightButton;
    private ImageButton backButton;
    private FrameLayout fullLayout;

    public ImageButton getBackButton() {
        return backButton;
    }

    public ImageButton getFlashlightButton() {
        return flashlightButton;
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    /**
     * Null before the camera has been opened and after onPause.
     */
    public Handler getCaptureHandler() {
        return captureHandler;
    }

    /**
     * Null until calculateFramingRect first runs; after that it keeps the last computed box.
     */
    public Rect getFramingRect() {
        return framingRect;
    }

    /**
     * Called from handleDecode after the beep and vibration, with the same result and bundle.
     */
    protected abstract void onBarcodeDecoded(Result rawResult, Bundle bundle);

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        Window window = getWindow();
        // Keeps the screen on while the scanner is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_capture);

        previewView = (SurfaceView) findViewById(R.id.capture_preview);
        flashlightButton = (ImageButton) findViewById(R.id.flashlight);
        backButton = (ImageButton) findViewById(R.id.back);
        scanView = (ScanView) findViewById(R.id.scan_view);
        fullLayout = (FrameLayout) findViewById(R.id.full_layout);

        inactivityTimer = new InactivityTimer(this);
        beepManager = new BeepManager(this);

        // When the permission is already held this does nothing, and the camera is opened from
        // onResume.
        requestLocationAndCallPermission();
    }

    /**
     * The 10 matches the request code passed to requestPermissions below, so EasyPermissions calls
     * this method again once that request is granted. With the permission held, the method then
     * does nothing.
     */
    @AfterPermissionGranted(10)
    private void requestLocationAndCallPermission() {
        String[] perm = new String[]{Manifest.permission.CAMERA};
        if (!EasyPermissions.hasPermissions(this, perm)) {
            EasyPermissions.requestPermissions(this, "为了更好的服务，需要获取相机权限", 10, perm);

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the system result to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // onResume is called directly so the camera is set up again now that it may be opened;
        // this also runs super.onResume a second time.
        onResume();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (captureHandler != null) {
            captureHandler.quitSynchronously();
        }
        if (cameraManager != null) {
            cameraManager.closeDriver();
        }
        // A new manager is made on every resume, so nothing held by the previous one carries over.
        cameraManager = new CameraManager(getApplication());

        // Cleared so initCamera builds a new handler tied to this manager.
        captureHandler = null;

        if (hasSurface) {
            // The activity was paused but not stopped, so the surface still exists. Therefore
            // surfaceCreated() won't be called, so init the camera here.
            initCamera(previewView.getHolder());
        } else {
            // Wait for surfaceCreated() to init the camera.
            SurfaceHolder surfaceHolder = previewView.getHolder();
            surfaceHolder.addCallback(this);
        }
        inactivityTimer.onResume();
    }

    @Override
    protected void onPause() {
        // The handler is quit before the driver closes and is cleared, so restartPreviewAfterDelay
        // does nothing while paused.
        if (captureHandler != null) {
            captureHandler.quitSynchronously();
            captureHandler = null;
        }
        inactivityTimer.onPause();

        beepManager.close();
        // No null check is needed here, because onResume sets cameraManager unconditionally before
        // any pause.
        cameraManager.closeDriver();
        // The callback is removed only when no surface exists. Otherwise it stays registered so
        // surfaceDestroyed can clear hasSurface.
        if (!hasSurface) {
            SurfaceHolder surfaceHolder = previewView.getHolder();
            surfaceHolder.removeCallback(this);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        inactivityTimer.shutdown();
        super.onDestroy();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A null holder is only logged here; initCamera then throws IllegalStateException.
        if (holder == null) {
            Log.e(TAG, "*** WARNING *** surfaceCreated() gave us a null surface!");
        }
        // The flag stops a second surfaceCreated from opening the camera again.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Log.d("surfaceChanged", "surfaceChanged");
    }

    public void restartPreviewAfterDelay(long delayMS) {
        if (captureHandler != null) {
            // The delayed message goes to the handler; with no handler, as while paused, the
            // request is dropped.
            captureHandler.sendEmptyMessageDelayed(R.id.restart_preview, delayMS);
        }
    }

    private void initCamera(SurfaceHolder surfaceHolder) {
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        // Returning early keeps an open camera from being opened twice when the surface callback
        // arrives after onResume has already opened it.
        if (cameraManager.isOpen()) {
            Log.w(TAG, "initCamera() while already open -- late SurfaceView callback?");
            return;
        }
        try {
            cameraManager.openDriver(surfaceHolder);
            if (captureHandler == null) {
                // Built only when the field is null, which onResume ensures before each open, so
                // the handler uses the manager made in that resume.
                captureHandler = new CaptureActivityHandler(this, cameraManager, 768);
            }
            // Runs only after the driver opens, since it reads the screen resolution from the
            // camera manager.
            calculateFramingRect();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    private void calculateFramingRect() {
        // The resolution's y value is taken as the width and its x value as the height, swapping
        // the two axes.
        int screenWidth = cameraManager.getScreenResolution().y;
        int screenHeight = cameraManager.getScreenResolution().x;

        int[] location = new int[2];
        scanView.getLocationInWindow(location);

        int x = location[0];
        int y = location[1];

        float density = getResources().getDisplayMetrics().density;
        // For density 2, (2 × 36.375 + 0.5) / 2 is 36.625, and the compound assignment truncates
        // the result, so a y of 300 becomes 263.
        y -= (density * 36.375 + 0.5) / 2.0;

        int width = scanView.getWidth();
        int height = scanView.getHeight();

        int layoutWidth = fullLayout.getWidth();
        int layoutHeight = fullLayout.getHeight();

        // This scales from layout pixels to the resolution. With screenWidth 1080, layout width
        // 360, view x 40 and width 280, left is 120 and right is 120 + 840 = 960. A zero layout
        // width throws ArithmeticException, which the catch in initCamera absorbs.
        x = x * screenWidth / layoutWidth;
        y = y * screenHeight / layoutHeight;
        int right = x + width * screenWidth / layoutWidth;
        int bottom = y + height * screenHeight / layoutHeight;
        framingRect = new Rect(x, y, right, bottom);
    }

    /**
     * A valid barcode has been found, so give an indication of success and show
     * the results.
     *
     * @param rawResult The contents of the barcode.
     */
    public void handleDecode(Result rawResult, Bundle bundle) {
        // Resets the inactivity timer before the beep, so each decode counts as activity.
        inactivityTimer.onActivity();
        beepManager.playBeepSoundAndVibrate();
        onBarcodeDecoded(rawResult, bundle);
    }
}
