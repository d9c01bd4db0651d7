// Stand-in for Shumei's captcha view (com.ishumei.sdk.captcha.SmCaptchaWebView, not run here: its
// page comes from Shumei's servers). It shows a slider with a mark at a random place instead:
// letting go within 5% of the mark passes, elsewhere fails and moves the mark. Each try answers
// onSuccess with a new request id (rid) and whether it passed. An option without organization
// or appId is refused.
package com.ishumei.sdk.captcha;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Random;
import java.util.UUID;

public class SmCaptchaWebView extends LinearLayout {
    public static final int SMCAPTCHA_SUCCESS = 0;
    public static final int SMCAPTCHA_SDKOPTION_ERROR = 1001;

    private final Random random = new Random();

    public SmCaptchaWebView(Context context) {
        this(context, null);
    }

    public SmCaptchaWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public int initWithOption(SmOption option, final ResultListener listener) {
        if (option == null || isEmpty(option.organization) || isEmpty(option.appId) || listener == null) {
            return SMCAPTCHA_SDKOPTION_ERROR;
        }
        removeAllViews();
        TextView hint = new TextView(getContext());
        hint.setText("Slide to the mark");
        addView(hint);
        final SeekBar slider = new SeekBar(getContext());
        slider.setSecondaryProgress(20 + random.nextInt(75));
        slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                boolean pass = Math.abs(bar.getProgress() - bar.getSecondaryProgress()) <= 5;
                if (!pass) {
                    bar.setProgress(0);
                    bar.setSecondaryProgress(20 + random.nextInt(75));
                }
                listener.onSuccess(UUID.randomUUID().toString().replace("-", ""), pass);
            }
        });
        addView(slider, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        listener.onReady();
        return SMCAPTCHA_SUCCESS;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public interface ResultListener {
        void onReady();

        void onError(int code);

        void onSuccess(CharSequence rid, boolean pass);
    }

    public static class SmOption {
        String organization;
        String appId;
        String mode;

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
}
