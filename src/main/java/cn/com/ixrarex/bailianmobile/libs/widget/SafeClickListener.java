package cn.com.ixrarex.bailianmobile.libs.widget;

import android.view.View;

/**
 * Passes a click on only if more than 500 ms have passed since the last click that any
 * SafeClickListener passed on, so two views can't both act on one quick double tap.
 */
public abstract class SafeClickListener implements View.OnClickListener {
    private static long lastClickTime;

    protected abstract void onSafeClick(View v);

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime > 500L) {
            lastClickTime = now;
            onSafeClick(v);
        }
    }
}
