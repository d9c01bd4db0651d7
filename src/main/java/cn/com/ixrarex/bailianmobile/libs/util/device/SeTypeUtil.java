package cn.com.ixrarex.bailianmobile.libs.util.device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.libs.commonbiz.sp.SpUtil;

/**
 * The phone-pay secure element type sent with a cashier request: the stored one, else one
 * known by the maker for a phone with NFC, else "" (no phone pay). A found type is stored.
 */
public class SeTypeUtil {
    public static String getSeType(Context context) {
        String stored = SpUtil.getSeType(context);
        if (!TextUtils.isEmpty(stored)) return stored;
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC)) return "";
        String maker = String.valueOf(Build.MANUFACTURER).toLowerCase();
        String type = maker.contains("samsung") ? "02" : maker.contains("huawei") ? "04"
                : maker.contains("xiaomi") ? "25" : maker.contains("meizu") ? "27"
                : maker.contains("vivo") ? "33" : "";
        if (!type.isEmpty()) SpUtil.setSeType(context, type);
        return type;
    }
}
