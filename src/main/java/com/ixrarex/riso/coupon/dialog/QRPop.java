/*
 * Wraps a PopupWindow whose hide call dismisses it only when it exists and is showing; nested
 * listeners hide a QRPop on click and reset an activity's window alpha on dismiss.
 */
package com.ixrarex.riso.coupon.dialog;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class QRPop {
    private PopupWindow popupWindow;

    public void hide() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Hides the referenced QRPop on any click; its qrPop field must be assigned before a click
     * arrives.
     */
    static class HideClickListener implements  View.OnClickListener{
        QRPop qrPop;

        @Override
        public void onClick(View v) {
            qrPop.hide();
        }
    }

    static class RestoreAlphaDismissListener implements  PopupWindow.OnDismissListener{
        Activity activity;

        @Override
        public void onDismiss() {
            // Alpha 1 makes the window fully opaque; the edited attributes are written back below
            // so the change takes effect.
            WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
            attributes.alpha = 1f;
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            activity.getWindow().setAttributes(attributes);
        }
    }
}
