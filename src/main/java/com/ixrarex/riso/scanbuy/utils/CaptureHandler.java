/*
 * Runs a decode loop for the scan-to-buy camera on the main thread. The constructor builds the
 * ZXing format list from decodeMode, starts the preview and posts the first restart_preview
 * message. Each such message reads one frame and tries to decode it, then either hands the result
 * and the frame size to the activity or schedules another try. After a successful decode no
 * further message is posted, so scanning pauses until something sends restart_preview again;
 * quitSynchronously stops the loop for good.
 */
package com.ixrarex.riso.scanbuy.utils;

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
import com.ixrarex.riso.mobilecash.zxing.camera.CameraManager;
import com.ixrarex.riso.scanbuy.R;
import com.ixrarex.riso.scanbuy.activity.ScanBuyMainActivity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * 扫码购的扫描处理：每收到 restart_preview 读一帧并解码（没有码就约 33ms 后读下一帧），解出的码交给
 * {@link ScanBuyMainActivity#handleDecode}。decodeMode：0x100 条形码，0x200 二维码，0x300 两者
 */
public final class CaptureHandler extends Handler {
    private static final int BARCODE_MODE = 0x100;
    private static final int QRCODE_MODE = 0x200;
    private static final long FRAME_MS = 33;

    private final ScanBuyMainActivity activity;
    private final CameraManager cameraManager;
    private final MultiFormatReader reader = new MultiFormatReader();
    private boolean running = true;

    public CaptureHandler(ScanBuyMainActivity activity, CameraManager cameraManager, int decodeMode) {
        super(Looper.getMainLooper());
        this.activity = activity;
        this.cameraManager = cameraManager;
        List<BarcodeFormat> formats = new ArrayList<>();
        // Bit tests let one mode enable both groups: 0x300 & 0x100 and 0x300 & 0x200 are both
        // nonzero, which gives five barcode formats plus QR_CODE.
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
        // Hints must be set before decodeWithState, which reuses the readers configured here
        // instead of taking hints on each call.
        reader.setHints(hints);
        cameraManager.startPreview();
        sendEmptyMessage(R.id.restart_preview);
    }

    @Override
    public void handleMessage(Message message) {
        // The running check ignores restart_preview once quitSynchronously has run, including any
        // message posted after removeMessages.
        if (running && message.what == R.id.restart_preview) {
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
                // 此帧没有可识别的码，接着读下一帧
                sendEmptyMessageDelayed(R.id.restart_preview, FRAME_MS);
            } finally {
                // Runs after success and failure alike, so the next frame starts with fresh reader
                // state.
                reader.reset();
            }
        }
    }

    public void quitSynchronously() {
        running = false;
        cameraManager.stopPreview();
        removeMessages(R.id.restart_preview);
    }
}
