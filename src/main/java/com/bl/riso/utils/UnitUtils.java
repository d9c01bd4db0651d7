package com.bl.riso.utils;

import android.content.res.Resources;

/**
 * dp to pixels with the display's density.
 */
public class UnitUtils {
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }
}
