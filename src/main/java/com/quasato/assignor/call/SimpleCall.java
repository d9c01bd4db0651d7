package com.quasato.assignor.call;

/**
 * Default call handler that answers every call with error 500.
 */
public class SimpleCall implements ICall {
    @Override
    public void onCall(Call.Params param) {
        // Uses the incoming id so the waiting callback still receives this error.
        Call.newResult(param.callId)
            .setError(500, "ICall onCallback() didn't override")
            .send();
    }
}
