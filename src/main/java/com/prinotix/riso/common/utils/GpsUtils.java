/*
 * Checks whether location is switched on and, when it is off, shows a toast and opens the system
 * location settings. checkGps and checkGpsEnabled give the same result.
 */
package com.prinotix.riso.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.widget.Toast;

/**
 * 定位开关检查
 */
public class GpsUtils {

    public static boolean isGpsOpen(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either the GPS provider or the network provider counts as on. A missing LocationManager
        // counts as off.
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /**
     * 定位未开启时提示并打开系统定位设置页
     */
    public static boolean checkGps(Activity activity) {
        if (isGpsOpen(activity)) {
            return true;
        }
        Toast.makeText(activity, "请开启定位服务", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // The settings screen is launched only if some activity resolves the intent, so a device
        // without one gets just the toast.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
        // Still returns false after opening settings, so the caller has to check again once the
        // user comes back.
        return false;
    }

    public static boolean checkGpsEnabled(Activity activity) {
        return checkGps(activity);
    }
}
