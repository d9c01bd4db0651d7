package com.quasato.assignor.call;

/**
 * Receives the result of a call.
 */
public interface IResult {
    /**
     * Called at most once per call id, since send removes the callback.
     */
    void onResult(Call.Result result);
}
