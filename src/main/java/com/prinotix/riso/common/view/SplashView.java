/*
 * Shows a full-screen welcome image with a countdown and a skip button in the top-right corner.
 * showWelcomeAd builds both views and starts a timer whose ticks go through countdownHandler to
 * relabel the skip button with the seconds left. It reports to the listener when the countdown
 * finishes or skip is tapped, and passes the first configured URL when the image is tapped. The
 * listener must be set before the countdown ends or any tap, because it is called without a null
 * check.
 */
package com.prinotix.riso.common.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.prinotix.riso.common.R;
import com.prinotix.riso.common.bean.AppWelcomeImageBean;
import com.prinotix.riso.common.utils.SensorsUtils;
import com.bl.riso.utils.UnitUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SplashView extends RelativeLayout {

    private Context context;
    private TextView skipButton;
    private MyCountdownTimer countdownTimer;
    private OnImageClickListener listener;

    /**
     * Created with the no-argument constructor, so messages run on the looper of the thread that
     * builds the view. A count of 0 or less shows the label without a number.
     */
    Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg != null) {
                if (msg.what >= 1) {
                    skipButton.setText(String.format("%s 跳过", msg.what));
                } else {
                    skipButton.setText("跳过");
                }
            }
        }
    };

    public void setListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    public SplashView(Context context) {
        super(context);
        this.context = context;
    }

    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Uses only the first entry of both the image list and the URL list. mContext supplies just
     * the text color, and the constructor context supplies everything else.
     */
    public void showWelcomeAd(Context mContext, final AppWelcomeImageBean imageBean) {

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        SimpleDraweeView imageView = new SimpleDraweeView(context);
        imageView.setId(0);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageURI(imageBean.getApp_welcome_images().get(0));
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsUtils.trackResourceClick("app010","开机启动广告", imageBean.getAdvPositionId());
                listener.onUrlClick(imageBean.getConfigUrl().get(0));
                countdownTimer.cancel();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        imageView.setLayoutParams(params);
        addView(imageView);
        // Right-aligned with a 30 dp top margin and a 15 dp right margin. It is added after the
        // image, so it is drawn over it.
        RelativeLayout.LayoutParams skipParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        skipParams.addRule(ALIGN_PARENT_RIGHT);
        skipParams.setMargins(0, UnitUtils.dp2px(30), UnitUtils.dp2px(15), 0);
        skipButton = new TextView(context);
        skipButton.setBackgroundResource(R.drawable.bg_corner_gary);
        skipButton.setGravity(Gravity.CENTER);
        // The label stays empty until the first tick. onTick gets the remaining milliseconds,
        // which are cast and divided into whole seconds: 2999 becomes 2.
        countdownTimer = new MyCountdownTimer(4000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Message message = new Message();
                message.what = (int) millisUntilFinished / 1000;
                countdownHandler.sendMessage(message);
            }

            @Override
            public void onFinish2() {
                listener.onFinish();
            }
        };
        countdownTimer.start();
        skipButton.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF));
        skipButton.setPadding(UnitUtils.dp2px(8), UnitUtils.dp2px(4), UnitUtils.dp2px(8), UnitUtils.dp2px(4));
        skipButton.setLayoutParams(skipParams);
        skipButton.setTextSize(16);
        skipButton.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Skip reports finish directly and cancels the countdown, so it doesn't report
                // finish again.
                listener.onFinish();
                countdownTimer.cancel();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        addView(skipButton);
    }

    public interface OnImageClickListener {

        void onFinish();

        void onUrlClick(String url);
    }
}
