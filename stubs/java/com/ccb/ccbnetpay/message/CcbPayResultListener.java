// Stand-in for the CCB pay SDK's CcbPayResultListener (no CCB here).
package com.ccb.ccbnetpay.message;

import java.util.Map;

public interface CcbPayResultListener {
    void onSuccess(Map<String, String> result);

    void onFailed(String message);
}
