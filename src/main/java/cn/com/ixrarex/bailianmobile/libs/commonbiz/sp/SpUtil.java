/*
 * setSeType and getSeType pass MmkvUtil the same store name and the key "androidSeType", so both
 * address one stored string value.
 */
package cn.com.ixrarex.bailianmobile.libs.commonbiz.sp;

import android.content.Context;

import cn.com.ixrarex.bailianmobile.libs.util.MmkvUtil;

public class SpUtil {

    /**
     * 存储名称
     **/
    private static final String SHARED_PREFERENCE_NAME = "bl_shared_preference_name";

    public static String getSeType(Context context) {
        return MmkvUtil.getString(SHARED_PREFERENCE_NAME, "androidSeType");
    }

    public static void setSeType(Context context, String seType) {
        MmkvUtil.putString(SHARED_PREFERENCE_NAME, "androidSeType", seType);
    }
}
