package cn.com.ixrarex.bailianmobile.libs.util;

import android.content.res.Resources;

/** Converts between dp and pixels with the screen's density. */
public class UnitUtil {
    private static float density() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    public static int dp2px(float dp) {
        return (int) (dp * density() + 0.5f);
    }

    public static int px2dp(float px) {
        return (int) (px / density() + 0.5f);
    }

    /** dp in pixels, not rounded. */
    public static float dp2pxFloat(float dp) {
        return dp * density();
    }
}
