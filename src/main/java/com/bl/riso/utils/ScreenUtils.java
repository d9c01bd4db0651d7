/*
 * Reads the screen width and height in pixels from the display metrics of the context's resources;
 * PhoneUtils builds on these.
 */
package com.bl.riso.utils;

import android.content.Context;

/**
 * Size of the screen in pixels.
 */
public class ScreenUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
