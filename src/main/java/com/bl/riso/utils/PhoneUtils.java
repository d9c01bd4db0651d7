package com.bl.riso.utils;

import android.content.Context;

/**
 * Screen sizes under the names of the phone helpers (see {@link ScreenUtils}).
 */
public class PhoneUtils extends ScreenUtils {
    public static int getDisplayWidth(Context context) {
        return getScreenWidth(context);
    }
}
