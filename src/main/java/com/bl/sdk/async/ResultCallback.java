package com.bl.sdk.async;

import com.bl.riso.promise.IBLPromiseResultHandler;

/** Maps the result of an AsyncResult to the next one. */
public interface ResultCallback extends IBLPromiseResultHandler {
}
