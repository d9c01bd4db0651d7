// Stand-in for the UnionPay SDK's UPPayAssistEx (com.unionpay, not served): the UnionPay payment
// control isn't installed here, so a payment starts nothing and answers PLUGIN_NOT_FOUND; the
// order stays unpaid (a test may hand the activity a "pay_result" extra itself). The phone has
// no maker's pay, so the query answers an error with no type.
package com.unionpay;

import android.content.Context;

public class UPPayAssistEx {
    public static final int PLUGIN_VALID = 0;
    public static final int PLUGIN_NOT_FOUND = -1;

    public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        return PLUGIN_NOT_FOUND;
    }

    public static int startSEPay(Context context, String spId, String sysProvider, String orderInfo, String mode, String seType) {
        return PLUGIN_NOT_FOUND;
    }

    public static int getSEPayInfo(Context context, UPQuerySEPayInfoCallback callback) {
        callback.onError(null, null, "01", "no SE pay on this phone");
        return PLUGIN_VALID;
    }
}
