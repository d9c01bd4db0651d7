// Stand-in for the UnionPay SDK's UPQuerySEPayInfoCallback (com.unionpay, not served): the answer
// to a query for the phone maker's pay (Samsung Pay and the like).
package com.unionpay;

import android.os.Bundle;

public interface UPQuerySEPayInfoCallback {
    void onResult(String seName, String seType, int cardNumbers, Bundle reserved);

    void onError(String seName, String seType, String errorCode, String errorDesc);
}
