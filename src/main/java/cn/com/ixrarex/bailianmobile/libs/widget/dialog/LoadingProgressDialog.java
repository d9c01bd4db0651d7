/*
 * Loading dialog that spins an icon while shown. show and cancel keep the shown flag and the
 * rotation animation in step. Back presses run an optional callback before the normal cancel.
 */
package cn.com.ixrarex.bailianmobile.libs.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import cn.com.ixrarex.bailianmobile.libs.widget.R;

public class LoadingProgressDialog extends Dialog {
    private ImageView loadingIcon;
    private boolean shown;
    private Runnable onBackListener;

    public LoadingProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Back cancels the dialog, but touches outside it do not.
     */
    public static LoadingProgressDialog create(Context context) {
        LoadingProgressDialog dialog = new LoadingProgressDialog(context, R.style.lwLoadingProgressStyle);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void cancel() {
        shown = false;
        // Cancelling an already hidden dialog only clears the flag.
        if (isShowing()) {
            super.cancel();
            loadingIcon.clearAnimation();
        }
    }

    @Override
    public void onBackPressed() {
        // Runs the callback only between show and cancel, and before the default back handling.
        if (shown && onBackListener != null) {
            onBackListener.run();
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lw_loading_progress);
        loadingIcon = findViewById(R.id.iv_loading);
    }

    @Override
    public void show() {
        shown = true;
        if (!isShowing()) {
            // super.show triggers onCreate on first display, so loadingIcon is assigned before the
            // animation starts; repeated show calls do not restart it.
            super.show();
            Animation loadingAnim = AnimationUtils.loadAnimation(getContext(), R.anim.lw_rotate);
            loadingAnim.setInterpolator(new LinearInterpolator());
            loadingIcon.startAnimation(loadingAnim);
        }
    }
}
