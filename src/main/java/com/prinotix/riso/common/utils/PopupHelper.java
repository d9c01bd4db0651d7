/*
 * Dims the activity's window to half opacity when a popup shows and restores full opacity when it
 * closes. The calls are not counted, so two shows followed by one dismiss already leave the window
 * fully opaque.
 */
package com.prinotix.riso.common.utils;

import android.app.Activity;
import android.view.WindowManager;

/**
 * 弹出框显示时把页面调暗，关闭后恢复；显示与关闭须成对调用
 */
public class PopupHelper {

    private static final float DIM_ALPHA = 0.5f;

    public static void onPopupShown(Activity activity) {
        setAlpha(activity, DIM_ALPHA);
    }

    public static void onPopupDismissed(Activity activity) {
        setAlpha(activity, 1f);
    }

    private static void setAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        // Changing the attributes object alone does not update the window; setAttributes applies
        // the change.
        activity.getWindow().setAttributes(params);
    }
}
