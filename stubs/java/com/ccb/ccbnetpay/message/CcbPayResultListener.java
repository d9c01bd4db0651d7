// Stand-in for the CCB pay SDK's CcbPayResultListener (com.ccb.ccbnetpay, not served), under the
// short name the code overrides: a(String) = onFailed.
package com.ccb.ccbnetpay.message;

import java.util.Map;

public interface CcbPayResultListener {
    void onSuccess(Map<String, String> result);

    void a(String message);
}
