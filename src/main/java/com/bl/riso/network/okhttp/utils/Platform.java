/*
 * One shared instance whose executor posts each Runnable to a Handler on the main looper; execute
 * and defaultCallbackExecutor reach that same executor.
 */
package com.bl.riso.network.okhttp.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Delivers callbacks on the main thread.
 */
public class Platform {
    private static final Platform PLATFORM = new Platform();
    private final Executor executor = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable r) {
            // Always posts, so even a call from the main thread runs later, after the current
            // message.
            handler.post(r);
        }
    };

    public static Platform get() {
        return PLATFORM;
    }

    public Executor defaultCallbackExecutor() {
        return executor;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
