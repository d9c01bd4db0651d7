// Stand-in for the Alipay SDK's PayTask (no Alipay here): every payment comes back cancelled by
// the user (resultStatus 6001). A test may set the next answer with setNextResult.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    static final String CANCELLED = "resultStatus={6001};memo={用户取消};result={}";
    private static String nextResult;

    public PayTask(Activity activity) {
    }

    /** For tests: the result the next pay call returns (then back to cancelled). */
    public static synchronized void setNextResult(String result) {
        nextResult = result;
    }

    public synchronized String pay(String orderInfo, boolean isShowPayLoading) {
        synchronized (PayTask.class) {
            String result = nextResult != null ? nextResult : CANCELLED;
            nextResult = null;
            return result;
        }
    }
}
