/*
 * Runs the decode loop on the main looper. The constructor starts the preview and queues
 * RESTART_PREVIEW. Each RESTART_PREVIEW schedules a PREVIEW_FRAME, and each PREVIEW_FRAME reads a
 * frame from CameraManager and tries to decode it with a reader shared across frames. An empty
 * frame or a failed decode reschedules the next frame. A successful decode hands the result to
 * ScannerView and stops the loop until the next RESTART_PREVIEW. quitSynchronously ends
 * everything.
 */
package com.ixrarex.bailianmobile.component.lib_barcodescanner.zxing;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ixrarex.bailianmobile.component.lib_barcodescanner.zxing.camera.CameraManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;

/**
 * 解码处理：每收到消息 RESTART_PREVIEW（见 ScannerView.restartPreviewDelayed）等下一帧预览（相机约每 33ms 一帧）读出并解码，
 * 没有码就解下一帧；解出的码交给 {@link ScannerView#handleDecodeResult}
 */
final class ScannerViewHandler extends Handler {
    static final int RESTART_PREVIEW = 0;
    private static final int PREVIEW_FRAME = 1;
    private static final long FRAME_MS = 33;

    private final ScannerView scannerView;
    private final CameraManager cameraManager;
    private final MultiFormatReader reader = new MultiFormatReader();
    /**
     * Cleared by quitSynchronously; after that, any message still being handled does nothing.
     */
    private boolean running = true;

    ScannerViewHandler(ScannerView scannerView, Collection<BarcodeFormat> decodeFormats, CameraManager cameraManager) {
        super(Looper.getMainLooper());
        this.scannerView = scannerView;
        this.cameraManager = cameraManager;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, new ViewfinderResultPointCallback(scannerView.getViewfinderView()));
        reader.setHints(hints);
        // The preview is started and the viewfinder reset before the first RESTART_PREVIEW is
        // queued, so the first frame read finds the camera running.
        cameraManager.startPreview();
        scannerView.resetViewfinder();
        sendEmptyMessage(RESTART_PREVIEW);
    }

    @Override
    public void handleMessage(Message message) {
        // RESTART_PREVIEW only schedules a frame; the check below then returns, since its what is
        // not PREVIEW_FRAME.
        if (running && message.what == RESTART_PREVIEW) {
            sendEmptyMessageDelayed(PREVIEW_FRAME, FRAME_MS);
        }
        if (!running || message.what != PREVIEW_FRAME) {
            return;
        }
        LuminanceSource source = cameraManager.readFrame();
        // A null frame means no camera or no readable image yet, so polling continues every 33 ms.
        if (source == null) {
            sendEmptyMessageDelayed(PREVIEW_FRAME, FRAME_MS);
            return;
        }
        try {
            // decodeWithState reuses the formats and hints set once in the constructor instead of
            // resetting them on every frame.
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            Bitmap thumbnail = null;
            // Fixed at 1 because the thumbnail keeps the frame's own size.
            float scale = 1.0f;
            if (scannerView.getShowResThumbnail()) {
                int[] pixels = new int[source.getWidth() * source.getHeight()];
                byte[] luminance = source.getMatrix();
                for (int i = 0; i < pixels.length; i++) {
                    int y = luminance[i] & 0xFF;
                    // Each luminance byte becomes an opaque gray pixel. For example, 0x80 becomes
                    // 0xFF808080.
                    pixels[i] = 0xFF000000 | (y << 16) | (y << 8) | y;
                }
                // The copy gives a mutable bitmap.
                thumbnail = Bitmap.createBitmap(pixels, source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888)
                        .copy(Bitmap.Config.ARGB_8888, true);
            }
            // No further frame is scheduled after a hit, so scanning pauses until ScannerView
            // sends RESTART_PREVIEW again.
            scannerView.handleDecodeResult(result, thumbnail, scale);
        } catch (ReaderException e) {
            // 此帧没有可识别的码，接着解下一帧
            sendEmptyMessageDelayed(PREVIEW_FRAME, FRAME_MS);
        } finally {
            // Clears the reader's per-decode state on every path, including a hit and an
            // exception.
            reader.reset();
        }
    }

    void quitSynchronously() {
        // The flag is cleared first, so a message already dequeued stops at the running checks.
        // Both message kinds are then removed from the queue.
        running = false;
        cameraManager.stopPreview();
        removeMessages(RESTART_PREVIEW);
        removeMessages(PREVIEW_FRAME);
    }
}
