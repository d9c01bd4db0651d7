// Stand-in for the CCB pay SDK's CcbPayPlatform (com.ccb.ccbnetpay, not served). Its Builder keeps
// the short names the code calls: a(Activity), a(String params), a(listener), a(PayStyle) set,
// a() builds.
package com.ccb.ccbnetpay.platform;

import android.app.Activity;

import com.ccb.ccbnetpay.message.CcbPayResultListener;

public class CcbPayPlatform extends Platform {
    private CcbPayPlatform() {
    }

    public static class Builder {
        private final CcbPayPlatform platform = new CcbPayPlatform();

        public Builder a(Activity activity) {
            return this;
        }

        public Builder a(String params) {
            platform.params = params;
            return this;
        }

        public Builder a(CcbPayResultListener listener) {
            platform.listener = listener;
            return this;
        }

        public Builder a(PayStyle style) {
            platform.payStyle = style;
            return this;
        }

        public Platform a() {
            return platform;
        }
    }
}
