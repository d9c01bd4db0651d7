// Stand-in for the CCB pay SDK's CcbPayPlatform (no CCB here). Its Builder takes the activity, the
// parameters, the listener and the pay style; build() makes the Platform.
package com.ccb.ccbnetpay.platform;

import android.app.Activity;

import com.ccb.ccbnetpay.message.CcbPayResultListener;

public class CcbPayPlatform {
    public static class Builder {
        private CcbPayResultListener listener;

        public Builder setActivity(Activity activity) {
            return this;
        }

        public Builder setParams(String params) {
            return this;
        }

        public Builder setListener(CcbPayResultListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setPayStyle(Platform.PayStyle style) {
            return this;
        }

        public Platform build() {
            return new Platform(listener);
        }
    }
}
