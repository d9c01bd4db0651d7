/*
 * Plays a short beep from a raw resource, and vibrates when vibrateEnabled is set. updateState
 * decides whether beeping is allowed and builds the MediaPlayer lazily, and close releases it so
 * the next updateState rebuilds it. The state methods are synchronized because the error callback
 * and the callers share the player field.
 */
package com.ixrarex.bailianmobile.component.lib_barcodescanner.zxing;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;

import java.io.Closeable;
import java.io.IOException;

/**
 * Manages beeps and vibrations.
 */
final class BeepManager implements MediaPlayer.OnErrorListener, Closeable {

    private final Context context;
    private int beepResId;
    private boolean vibrateEnabled;
    private boolean beepEnabled;
    private MediaPlayer player;

    BeepManager(Context context) {
        this(context, 0);
    }

    BeepManager(Context context, int beepResId) {
        this.context = context;
        this.player = null;
        setBeepResId(beepResId);
    }

    /**
     * Loads the beep into a prepared, non-looping player at one tenth volume. On an I/O failure
     * the player is released and null is returned, which leaves playBeep silent.
     */
    private MediaPlayer createPlayer(Context context) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            AssetFileDescriptor file = context.getResources().openRawResourceFd(beepResId);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
            } finally {
                // Closing in finally frees the descriptor even when setDataSource throws.
                file.close();
            }
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setLooping(false);
            mediaPlayer.setVolume(0.1f, 0.1f);
            mediaPlayer.prepare();

            return mediaPlayer;
        } catch (IOException ioe) {
            mediaPlayer.release();
            return null;
        }
    }

    private static boolean isRingerNormal(Context context) {
        AudioManager audioService = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        return AudioManager.RINGER_MODE_NORMAL == audioService.getRingerMode();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public synchronized boolean onError(MediaPlayer mp, int what, int extra) {
        // For any error except a dead media server, the player is released and rebuilt through
        // updateState. Returning true marks the error as handled.
        if (what != MediaPlayer.MEDIA_ERROR_SERVER_DIED) {
            // possibly media player error, so release and recreate
            close();
            updateState();
        }

        return true;
    }

    synchronized void playBeep() {
        if (beepEnabled && player != null) {
            player.start();
        }

        if (vibrateEnabled) {
            ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(200);
        }
    }

    public void setBeepResId(int beepResId) {
        this.beepResId = beepResId;
        updateState();
    }

    synchronized void updateState() {
        // Beeping needs the ringer in normal mode and a positive resource id, so the id 0 from the
        // one-argument constructor disables it.
        beepEnabled = isRingerNormal(context) && beepResId > 0;

        if (beepEnabled) {
            if (player == null) {
                player = createPlayer(context);
            }
        }

        // This is the only assignment of vibrateEnabled in the class.
        vibrateEnabled = false;
    }

    @Override
    public synchronized void close() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
