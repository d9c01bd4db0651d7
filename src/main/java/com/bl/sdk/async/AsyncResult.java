package com.bl.sdk.async;

import com.bl.riso.promise.BLPromise;

/** The pending result of a request, on the app's BLPromise. */
public class AsyncResult {
    public final BLPromise promise;

    public AsyncResult(BLPromise promise) {
        this.promise = promise;
    }

    public AsyncResult then(ResultCallback callback) {
        return new AsyncResult(promise.then(callback));
    }
}
