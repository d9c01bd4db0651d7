package cn.com.ixrarex.bailianmobile.libs.util;

import android.content.Context;
import android.content.pm.PackageManager;

/** Facts of the installed app. */
public class ApkUtil {
    /** The app's version name, or "" when it can't be read. */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return "";
        }
    }
}
