package com.prinotix.riso.common;

import com.bl.riso.promise.IBLPromiseResultHandler;

/** A promise handler that gets the response text; for a failed request, the error's message. */
public abstract class ResponseCallback implements IBLPromiseResultHandler {
    public abstract Object onResponse(Object response);

    @Override
    public Object onResult(Object result) {
        return onResponse(result instanceof Exception ? ((Exception) result).getMessage() : result);
    }
}
