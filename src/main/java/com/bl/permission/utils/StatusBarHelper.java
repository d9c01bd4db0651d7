/*
 * Draws the activity content behind the status bar and sets the bar's color, on Lollipop and newer
 * only.
 */
package com.bl.permission.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;

public class StatusBarHelper {

    public static void applyStatusBarStyle(Activity activity) {
        // Delegates with a fixed color, which takes effect only from Lollipop up to, but not
        // including, Marshmallow.
        applyStatusBarColor(activity, 0x40000000);
    }

    public static void applyStatusBarColor(Activity activity, @ColorInt int color) {
        // KitKat itself also gets no change, because only the Lollipop branch does anything.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            View decorView = window.getDecorView();
            // These flags let the layout extend under the status bar while keeping the insets
            // stable.
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(uiOptions);

            // The translucent flag is cleared and bar backgrounds enabled, because
            // setStatusBarColor needs both.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // From Marshmallow on, the passed color is ignored and the bar is transparent.
                color = Color.TRANSPARENT;
            }
            window.setStatusBarColor(color);
        }
    }
}
