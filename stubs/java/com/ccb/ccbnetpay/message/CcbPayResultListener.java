// Stand-in for the CCB pay SDK's CcbPayResultListener (no CCB here); a(String) is the shortened
// name of onFailed.
package com.ccb.ccbnetpay.message;

import java.util.Map;

public interface CcbPayResultListener {
    void onSuccess(Map<String, String> result);

    void a(String message);
}
