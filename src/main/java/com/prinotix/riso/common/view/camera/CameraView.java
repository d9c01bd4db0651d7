/*
 * Preview surface that holds at most one Camera. Creating the surface opens the chosen camera and
 * starts preview, destroying it releases the camera, and switchCamera reopens with the other
 * facing. open always releases first and on failure leaves camera null, which release, toggleFlash
 * and takePicture check.
 */
package com.prinotix.riso.common.view.camera;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * 相机预览：前后摄像头切换、闪光灯开关、拍照（JPEG 数据回调）
 */
@SuppressWarnings("deprecation")
public class CameraView extends SurfaceView implements SurfaceHolder.Callback {

    public interface PictureCallback {
        void onPicture(byte[] jpeg);
    }

    private Camera camera;
    private int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    private boolean flashOn;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        open();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        release();
    }

    private void open() {
        // Releasing first keeps a reopen from holding two cameras.
        release();
        try {
            camera = Camera.open(cameraId);
            camera.setPreviewDisplay(getHolder());
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
            // setPreviewDisplay or startPreview can throw after the camera was acquired, so it is
            // released here.
            if (camera != null) {
                camera.release();
            }
            camera = null;
        }
    }

    public void release() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            // Clearing the field makes a second release a no-op.
            camera = null;
        }
    }

    /** 前后摄像头互换 */
    public void switchCamera() {
        cameraId = cameraId == Camera.CameraInfo.CAMERA_FACING_BACK
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        open();
    }

    /** 闪光灯开关，返回切换后是否打开 */
    public boolean toggleFlash() {
        // The flag flips even with no camera or an unsupported mode, so the returned value is the
        // requested state; with no torch support it returns true and the flash stays unchanged.
        flashOn = !flashOn;
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            String mode = flashOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
            if (parameters.getSupportedFlashModes() != null && parameters.getSupportedFlashModes().contains(mode)) {
                parameters.setFlashMode(mode);
                camera.setParameters(parameters);
            }
        }
        return flashOn;
    }

    /** 拍照；相机未打开时回调 null */
    public void takePicture(final PictureCallback callback) {
        if (camera == null) {
            // Answered at once with null when the camera is not open.
            callback.onPicture(null);
            return;
        }
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera cam) {
                // Preview stops after a capture, so it is restarted before the JPEG bytes are
                // handed on.
                cam.startPreview();
                callback.onPicture(data);
            }
        });
    }
}
