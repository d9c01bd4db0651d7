// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app, not served): Alipay can't be
// reached here, so pay() answers at once that the payer cancelled (resultStatus 6001), in the
// SDK's "resultStatus={..};memo={..};result={..}" form. A test alone may name the status the
// next payments answer with setResultStatusForTest ("9000" = paid).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static String testStatus;

    public PayTask(Activity activity) {
    }

    /** For tests only: the resultStatus the following payments answer with (null: cancelled). */
    public static void setResultStatusForTest(String resultStatus) {
        testStatus = resultStatus;
    }

    public String pay(String orderInfo, boolean showPayLoading) {
        String status = testStatus == null ? "6001" : testStatus;
        return "resultStatus={" + status + "};memo={" + ("6001".equals(status) ? "cancelled" : "") + "};result={}";
    }
}
