package cn.com.ixrarex.bailianmobile.libs.util;

import android.content.Context;

/** The screen's size in pixels: b is its width, c its height. */
public class PhoneUtil {
    public static int b(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int c(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
