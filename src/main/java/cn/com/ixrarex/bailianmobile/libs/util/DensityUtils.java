package cn.com.ixrarex.bailianmobile.libs.util;

/** dp to pixels with the screen's density, under the names its callers use. */
public class DensityUtils {
    public static int dp2px(float dp) {
        return UnitUtil.dp2px(dp);
    }

    public static int dpToPx(float dp) {
        return UnitUtil.dp2px(dp);
    }

    public static int toPixels(float dp) {
        return UnitUtil.dp2px(dp);
    }
}
