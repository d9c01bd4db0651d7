package com.quasato.assignor.call;

/**
 * Handles an incoming call.
 */
public interface ICall {
    /**
     * Answer through Call.newResult with param.callId so the caller's callback is found.
     */
    void onCall(Call.Params param);
}
