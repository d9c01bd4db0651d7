package cn.com.ixrarex.bailianmobile.libs.util;

import android.content.res.Resources;

/** Converts between dp and pixels with the screen's density. a(..) is dp to pixels. */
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

    public static int a(int dp) {
        return dp2px(dp);
    }

    public static float a(float dp) {
        return dp * density();
    }
}
