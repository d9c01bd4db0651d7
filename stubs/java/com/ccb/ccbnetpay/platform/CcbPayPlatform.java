// Stand-in for the CCB pay SDK's CcbPayPlatform (no CCB here). Its Builder takes, under the
// shortened name a, the activity, the parameters, the listener and the pay style; a() builds.
package com.ccb.ccbnetpay.platform;

import android.app.Activity;

import com.ccb.ccbnetpay.message.CcbPayResultListener;

public class CcbPayPlatform {
    public static class Builder {
        private CcbPayResultListener listener;

        public Builder a(Activity activity) {
            return this;
        }

        public Builder a(String params) {
            return this;
        }

        public Builder a(CcbPayResultListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder a(Platform.PayStyle style) {
            return this;
        }

        public Platform a() {
            return new Platform(listener);
        }
    }
}
