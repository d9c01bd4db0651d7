package com.ixrarex.riso.coupon.dialog;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.PopupWindow;

class QRPop$2 implements  PopupWindow.OnDismissListener{
    Activity activity;

    /**
     * Runs whenever the popup is dismissed and sets the activity window's alpha back to 1, fully
     * opaque.
     */
    @Override
    public void onDismiss() {
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        attributes.alpha = 1f;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Edits to the fetched attributes only take effect once they are passed back through
        // setAttributes.
        activity.getWindow().setAttributes(attributes);
    }
}
