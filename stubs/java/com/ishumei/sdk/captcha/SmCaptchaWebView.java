// Stand-in for the Shumei captcha view (its service can't be reached here): a plain view whose one
// control, 验证, completes the captcha; tapping it hands the listener a pass with a fresh rid.
// Closing the dialog that holds it reports what closing reports.
package com.ishumei.sdk.captcha;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;

import java.util.UUID;

public class SmCaptchaWebView extends FrameLayout {
    public static final int SMCAPTCHA_SUCCESS = 0;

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
        Button done = new Button(getContext());
        done.setText("验证");
        done.setOnClickListener(v -> listener.onSuccess(UUID.randomUUID().toString().replace("-", ""), true));
        addView(done, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        post(listener::onReady);
        return SMCAPTCHA_SUCCESS;
    }
}
