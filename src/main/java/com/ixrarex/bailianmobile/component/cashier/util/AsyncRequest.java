package com.ixrarex.bailianmobile.component.cashier.util;

import android.os.Handler;
import android.os.Looper;

/** Runs a callback's request on a worker thread and gives its answer to onResult on the main thread. */
public final class AsyncRequest {
    /** The request is doInBackground, which by default is doRequest, which by default is request. */
    public abstract static class Callback {
        public String doInBackground() {
            return doRequest();
        }

        public String doRequest() {
            return request();
        }

        public String request() {
            return null;
        }

        public abstract void onResult(String result);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Callback callback;

    private AsyncRequest(Callback callback) {
        this.callback = callback;
    }

    public static AsyncRequest create(Callback callback) {
        return new AsyncRequest(callback);
    }

    public static AsyncRequest request(Callback callback) {
        return new AsyncRequest(callback);
    }

    public void execute() {
        new Thread(() -> {
            String result;
            try {
                result = callback.doInBackground();
            } catch (RuntimeException e) {
                result = null;
            }
            final String r = result;
            MAIN.post(() -> callback.onResult(r));
        }).start();
    }

    public void start() {
        execute();
    }
}
