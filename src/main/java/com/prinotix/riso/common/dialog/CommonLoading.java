/*
 * Loading dialog that shows the common loading layout in the Loading style; the constructor does
 * all the setup, so callers only show and dismiss it.
 */
package com.prinotix.riso.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.prinotix.riso.common.R;
import com.bl.riso.utils.PhoneUtils;

public class CommonLoading extends Dialog {
    public CommonLoading(Context context) {
        super(context, R.style.Loading);
        setContentView(R.layout.dialog_common_loading);

        Window window = this.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // Width and height come from PhoneUtils' screen size, so the centred window covers the
        // whole screen.
        layoutParams.width = PhoneUtils.getScreenWidth(context);
        layoutParams.height = PhoneUtils.getScreenHeight(context);
        window.setAttributes(layoutParams);
    }
}
