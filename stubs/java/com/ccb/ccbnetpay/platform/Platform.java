// Stand-in for the CCB pay SDK's Platform (com.ccb.ccbnetpay, not served), under the short name
// the code calls: c() = pay(). Neither the CCB app nor its pay page can be reached here, so a
// payment answers its listener, on the main thread, with SUCCESS "false": unpaid.
package com.ccb.ccbnetpay.platform;

import android.os.Handler;
import android.os.Looper;

import com.ccb.ccbnetpay.message.CcbPayResultListener;

import java.util.HashMap;
import java.util.Map;

public abstract class Platform {
    public enum PayStyle {
        APP_OR_H5_PAY, H5_PAY
    }

    protected CcbPayResultListener listener;
    protected String params;
    protected PayStyle payStyle;

    public void c() {
        final Map<String, String> result = new HashMap<>();
        result.put("SUCCESS", "false");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onSuccess(result);
            }
        });
    }
}
