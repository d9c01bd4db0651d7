// Stand-in for the CCB pay SDK's Platform (no CCB here). No CCB app or page can be reached, so
// every payment is reported failed.
package com.ccb.ccbnetpay.platform;

import android.os.Handler;
import android.os.Looper;

import com.ccb.ccbnetpay.message.CcbPayResultListener;

public class Platform {
    public enum PayStyle { APP_OR_H5_PAY, H5_PAY, APP_PAY }

    private final CcbPayResultListener listener;

    Platform(CcbPayResultListener listener) {
        this.listener = listener;
    }

    public void pay() {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onFailed("CCB pay is not available"));
        }
    }
}
