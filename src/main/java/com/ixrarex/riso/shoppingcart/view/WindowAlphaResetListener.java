/*
 * Restores the activity window to full opacity (alpha 1.0) when a popup is dismissed; activity
 * must be set before that happens.
 */
package com.ixrarex.riso.shoppingcart.view;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.PopupWindow;

class WindowAlphaResetListener implements PopupWindow.OnDismissListener {
    Activity activity;
    @Override
    public void onDismiss() {
        WindowManager.LayoutParams windowParams = activity.getWindow().getAttributes();
        windowParams.alpha = 1.0f;
        activity.getWindow().setAttributes(windowParams);
    }
}
