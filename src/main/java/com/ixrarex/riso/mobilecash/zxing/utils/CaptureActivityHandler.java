package com.ixrarex.riso.mobilecash.zxing.utils;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.ixrarex.riso.mobilecash.R;
import com.ixrarex.riso.mobilecash.zxing.activity.CaptureActivity;
import com.ixrarex.riso.mobilecash.zxing.camera.CameraManager;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Runs the preview and decodes frames for a CaptureActivity. A decoded code goes to
 * {@link CaptureActivity#handleDecode}; a frame without a code is followed by the next one (a
 * frame about every 33 ms), and after a code the next frame is read when the activity asks for it
 * with restart_preview. decodeMode: 0x100 bar codes, 0x200 QR codes, 0x300 both.
 */
public final class CaptureActivityHandler extends Handler {
    public static final int BARCODE_MODE = 0x100;
    public static final int QRCODE_MODE = 0x200;
    private static final long FRAME_MS = 33;

    private final CaptureActivity activity;
    private final CameraManager cameraManager;
    private final MultiFormatReader reader = new MultiFormatReader();
    private boolean running = true;

    public CaptureActivityHandler(CaptureActivity activity, CameraManager cameraManager, int decodeMode) {
        super(Looper.getMainLooper());
        this.activity = activity;
        this.cameraManager = cameraManager;
        List<BarcodeFormat> formats = new ArrayList<>();
        if ((decodeMode & BARCODE_MODE) != 0) {
            formats.add(BarcodeFormat.EAN_13);
            formats.add(BarcodeFormat.EAN_8);
            formats.add(BarcodeFormat.UPC_A);
            formats.add(BarcodeFormat.CODE_128);
            formats.add(BarcodeFormat.CODE_39);
        }
        if ((decodeMode & QRCODE_MODE) != 0) {
            formats.add(BarcodeFormat.QR_CODE);
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        reader.setHints(hints);
        cameraManager.startPreview();
        sendEmptyMessage(R.id.restart_preview);
    }

    @Override
    public void handleMessage(Message message) {
        if (running && message.what == R.id.restart_preview) {
            decodeFrame();
        }
    }

    private void decodeFrame() {
        LuminanceSource source = cameraManager.readFrame();
        if (source == null) {
            sendEmptyMessageDelayed(R.id.restart_preview, FRAME_MS);
            return;
        }
        try {
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            Bundle bundle = new Bundle();
            bundle.putInt("width", source.getWidth());
            bundle.putInt("height", source.getHeight());
            activity.handleDecode(result, bundle);
        } catch (ReaderException e) {
            // no code in this frame: read the next one
            sendEmptyMessageDelayed(R.id.restart_preview, FRAME_MS);
        } finally {
            reader.reset();
        }
    }

    public void quitSynchronously() {
        running = false;
        cameraManager.stopPreview();
        removeMessages(R.id.restart_preview);
    }
}
