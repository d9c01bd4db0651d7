package com.ixrarex.riso.coupon.dialog;

import android.widget.PopupWindow;

public class QRPop {
    private PopupWindow popupWindow;

    public void hide() {
        // Checks for null so hide is harmless before the window exists, and skips dismissing one
        // that is not showing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
