package com.bl.riso.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class ApkUtils {
    /** The versionName of the app's package, or "" when it can't be read. */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return "";
        }
    }

    public static String getCurrentVersionName(Context context) {
        return getVersionName(context);
    }
}
