// Stand-in for the Shumei captcha view (its service can't be reached here): a WebView whose captcha
// page never loads; initWithOption takes the options and, as the SDK does when its page fails to
// load, hands the network error to the listener's onError.
package com.ishumei.sdk.captcha;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class SmCaptchaWebView extends WebView {
    public static final int SMCAPTCHA_SUCCESS = 0;
    public static final int SMCAPTCHA_WV_NETWORK_ERROR = 1002;

    public interface ResultListener {
        void onReady();

        void onError(int code);

        void onSuccess(CharSequence rid, boolean pass);
    }

    public static class SmOption {
        private String organization;
        private String appId;
        private String mode;

        public void setOrganization(String organization) {
            this.organization = organization;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }
    }

    public SmCaptchaWebView(Context context) {
        super(context);
    }

    public SmCaptchaWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int initWithOption(SmOption option, ResultListener listener) {
        post(() -> listener.onError(SMCAPTCHA_WV_NETWORK_ERROR));
        return SMCAPTCHA_SUCCESS;
    }
}
