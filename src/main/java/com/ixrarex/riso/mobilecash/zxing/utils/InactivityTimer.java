/*
 * Finishes the activity 300000 ms (5 * 60 * 1000) after the last onActivity call, posting on the
 * main looper. Each onActivity first removes the pending finisher and then posts it again, so only
 * the latest delay counts. onPause only removes it, and onResume starts a full delay again. Once
 * shutdown sets the flag, onActivity no longer posts, so this timer does not finish the activity
 * after that.
 */
package com.ixrarex.riso.mobilecash.zxing.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Closes the scan screen after five minutes without a scan while it is in front.
 */
public final class InactivityTimer {
    private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finisher;
    private boolean shutdown;

    public InactivityTimer(final Activity activity) {
        finisher = new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        };
        onActivity();
    }

    /** Starts the five minutes again. */
    public synchronized void onActivity() {
        handler.removeCallbacks(finisher);
        if (!shutdown) {
            handler.postDelayed(finisher, INACTIVITY_DELAY_MS);
        }
    }

    public synchronized void onPause() {
        handler.removeCallbacks(finisher);
    }

    public synchronized void onResume() {
        onActivity();
    }

    public synchronized void shutdown() {
        shutdown = true;
        handler.removeCallbacks(finisher);
    }
}
