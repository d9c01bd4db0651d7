/*
 * Wires a MediaRecorder to a virtual display of the screen capture. config sets up the recorder
 * and creates the display over its input surface, startRecord starts it, and stopRecord releases
 * recorder, display and projection. The calls must come in that order, and each object records
 * only once because stopRecord releases everything.
 */
package com.ixrarex.riso.ar.vedio;

import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.util.DisplayMetrics;

import java.io.IOException;

/**
 * Records the screen of a MediaProjection with sound from the microphone into an mp4. A null path
 * takes a new file; null metrics take 720x1280.
 */
public class RecordMediator extends AbstractRecordMediator {
    private final String path;
    private final DisplayMetrics metrics;
    private final MediaProjection projection;
    private MediaRecorder recorder;
    private VirtualDisplay display;

    public RecordMediator(MediaRecorder recorder, String path, DisplayMetrics metrics, MediaProjection projection) {
        this.recorder = recorder;
        this.path = path;
        this.metrics = metrics;
        this.projection = projection;
    }

    @Override
    public void config() {
        // Example: null metrics give a 720x1280 video and a display density of 1.
        int w = metrics == null ? 720 : metrics.widthPixels, h = metrics == null ? 1280 : metrics.heightPixels;
        // A recorder passed in is reused; otherwise one is made here.
        if (recorder == null) recorder = new MediaRecorder();
        // MediaRecorder needs its sources before the output format, and the format before file,
        // size and encoders; reordering these throws IllegalStateException.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        // Also records the chosen file in VEDIO_FILE_PATH, either the given path or a new one from
        // newVideoPath.
        recorder.setOutputFile(path != null ? (VEDIO_FILE_PATH = path) : newVideoPath());
        recorder.setVideoSize(w, h);
        recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        // Five bits per pixel each second: 720x1280 gives 4,608,000.
        recorder.setVideoEncodingBitRate(5 * w * h);
        recorder.setVideoFrameRate(30);
        try {
            recorder.prepare();
        } catch (IOException e) {
            throw new IllegalStateException("MediaRecorder prepare failed", e);
        }
        // The recorder's input surface exists only after prepare, so the display can only be
        // created here.
        display = projection.createVirtualDisplay("ar-record", w, h, metrics == null ? 1 : metrics.densityDpi,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC, recorder.getSurface(), null, null);
    }

    @Override
    public void startRecord() {
        recorder.start();
    }

    @Override
    public void stopRecord() {
        // All four are released, so recording again needs a new object.
        recorder.stop();
        recorder.release();
        display.release();
        projection.stop();
    }
}
