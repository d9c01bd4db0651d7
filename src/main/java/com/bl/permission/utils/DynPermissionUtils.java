/*
 * Maps integer codes 81 to 87 to groups of runtime permissions: storage, phone state, contacts,
 * camera, microphone, location and Wi-Fi. requestMissingPermissions gathers every selected group
 * that has any permission not yet granted into one comma-joined string, splits it, and asks for
 * all of them in a single request with code 800. checkPermissionsGranted runs the same checks in
 * the same order without any UI, returning false at the first incomplete group. Below API 23, or
 * when the code array is null, both return true. Codes outside 81 to 87 are ignored.
 */
package com.bl.permission.utils;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.ACCESS_WIFI_STATE;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.CHANGE_WIFI_MULTICAST_STATE;
import static android.Manifest.permission.CHANGE_WIFI_STATE;
import static android.Manifest.permission.READ_CONTACTS;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class DynPermissionUtils {

    static {
        new ArrayMap<String, String>(){{
            put("android.permission.READ_EXTERNAL_STORAGE", "手机存储");

            put("android.permission.READ_PHONE_STATE", "手机信息");
            put("android.permission.READ_CONTACTS", "读取联系人");
            put("android.permission.CAMERA", "相机");
            put("android.permission.RECORD_AUDIO", "录音");
            put("android.permission.ACCESS_FINE_LOCATION", "定位");
            put("android.permission.ACCESS_WIFI_STATE", "开启WIFI");
        }};
    }

    /**
     * A linear scan. Duplicate codes are harmless, and an empty array returns false, so that no
     * group is selected.
     */
    private static boolean containsRequestCode(int request, @NonNull int[] requestCodes) {
        boolean contains = false;
        for (int v : requestCodes) {
            if (request == v) {
                contains = true;
                break;
            }
        }
        return contains;
    }

    /**
     * A true result means every selected group was already granted. A false result means a
     * permission dialog was launched, and its answer arrives later through the activity's
     * permission callback.
     */
    public static boolean requestMissingPermissions(final Activity activity, int[] requestCodes) {
        boolean granted = true;
        // Before API 23 permissions are granted at install time, so no checks run and true is
        // returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && null != requestCodes) {
            // Each missing name is appended with a trailing comma. For example, codes {81,84} with
            // only the camera missing give "android.permission.CAMERA,".
            StringBuilder builder = new StringBuilder();
            // 存储权限
            if (containsRequestCode(81, requestCodes) &&
                    !(ContextCompat.checkSelfPermission(activity, READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(activity, WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
                // The group is requested as a whole: if only the write permission is missing, the
                // read permission is requested again as well.
                builder.append(READ_EXTERNAL_STORAGE).append(",");
                builder.append(WRITE_EXTERNAL_STORAGE).append(",");
            }

            // 手机信息
            if (containsRequestCode(82, requestCodes) &&
                    !(ContextCompat.checkSelfPermission(activity, READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
                builder.append(READ_PHONE_STATE).append(",");
            }

            //通讯录
            if (containsRequestCode(83, requestCodes) &&
                    !(ContextCompat.checkSelfPermission(activity, READ_CONTACTS) == PackageManager.PERMISSION_GRANTED)) {
                builder.append(READ_CONTACTS).append(",");
            }

            // 相机
            if (containsRequestCode(84, requestCodes) &&
                    !(ContextCompat.checkSelfPermission(activity, CAMERA) == PackageManager.PERMISSION_GRANTED)) {
                builder.append(CAMERA).append(",");
            }

            // 麦克风
            if (containsRequestCode(85, requestCodes) &&
                    !(ContextCompat.checkSelfPermission(activity, RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED)) {
                builder.append(RECORD_AUDIO).append(",");
            }

            // 定位
            if (containsRequestCode(86, requestCodes) &&
                    !(ContextCompat.checkSelfPermission(activity, ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(activity, ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                // Location is treated like storage: both fine and coarse are requested if either
                // is missing.
                builder.append(ACCESS_FINE_LOCATION).append(",");
                builder.append(ACCESS_COARSE_LOCATION).append(",");
            }

            // WIFI
            if (containsRequestCode(87, requestCodes) &&
                    !(ContextCompat.checkSelfPermission(activity, ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(activity, CHANGE_WIFI_STATE) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(activity, CHANGE_WIFI_MULTICAST_STATE) == PackageManager.PERMISSION_GRANTED)) {
                // All three Wi-Fi permissions are appended whenever any one of them is not
                // granted.
                builder.append(ACCESS_WIFI_STATE).append(",");
                builder.append(CHANGE_WIFI_STATE).append(",");
                builder.append(CHANGE_WIFI_MULTICAST_STATE).append(",");
            }

            // String.split drops the trailing empty piece, so "a,b," becomes ["a","b"]. An empty
            // builder gives a zero-length array.
            String[] permissions = splitPermissions(builder.toString());
            if (permissions.length > 0) {
                granted = false;
                // The fixed code 800 is what the caller's result handler must match; it is not one
                // of the 81 to 87 codes.
                ActivityCompat.requestPermissions(activity, permissions, 800);
            }
        }
        return granted;
    }

    /**
     * The group order matches requestMissingPermissions. The local 'granted' is never changed, so
     * reaching the end returns true.
     */
    public static boolean checkPermissionsGranted(Context context, int[] requestCodes) {
        boolean granted = true;
        if (!(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && null != requestCodes)) {
            return true;
        }

        // 存储权限
        if (containsRequestCode(81, requestCodes) &&
                !(ContextCompat.checkSelfPermission(context, READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(context, WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            return false;
        }

        // 手机信息
        if (containsRequestCode(82, requestCodes) &&
                !(ContextCompat.checkSelfPermission(context, READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
            return false;
        }

        //通讯录
        if (containsRequestCode(83, requestCodes) &&
                !(ContextCompat.checkSelfPermission(context, READ_CONTACTS) == PackageManager.PERMISSION_GRANTED)) {
            return false;
        }

        // 相机
        if (containsRequestCode(84, requestCodes) &&
                !(ContextCompat.checkSelfPermission(context, CAMERA) == PackageManager.PERMISSION_GRANTED)) {
            return false;
        }

        // 麦克风
        if (containsRequestCode(85, requestCodes) &&
                !(ContextCompat.checkSelfPermission(context, RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED)) {
            return false;
        }

        // 定位
        if (containsRequestCode(86, requestCodes) &&
                !(ContextCompat.checkSelfPermission(context, ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(context, ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            return false;
        }

        // WIFI
        if (containsRequestCode(87, requestCodes) &&
                !(ContextCompat.checkSelfPermission(context, ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(context, CHANGE_WIFI_STATE) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(context, CHANGE_WIFI_MULTICAST_STATE) == PackageManager.PERMISSION_GRANTED)) {
            return false;
        }

        return granted;
    }


    public static String[] splitPermissions(String input) {
        // The escaped comma is a regex that matches a literal comma.
        return splitByDelimiter(input, "\\,");
    }

    public static String[] splitByDelimiter(String input, String delimiter) {
        String[] empty = new String[0];
        // Null or empty input returns an empty array; otherwise "".split would yield [""], one
        // blank permission name.
        return TextUtils.isEmpty(input) ? empty : input.split(delimiter);
    }
}
