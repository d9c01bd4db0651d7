/*
 * Returns a device identifier that stays the same across calls. It uses the value cached in
 * preferences if there is one; on first use it takes the Android ID, or a random UUID when that ID
 * is empty or listed as invalid, and caches the result.
 */
package com.prinotix.riso.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.bl.riso.utils.SharedPreferenceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class DeviceUtils {

    /**
     * Android ID values rejected as identifiers; isValidId lowercases before comparing, so entries
     * must be lowercase.
     */
    private static final List<String> invalidIds = new ArrayList<String>() {{
        add("9774d56d682e549c");
        add("0123456789abcdef");
    }};

    @SuppressLint("HardwareIds")
    private static String getAndroidId(Context context) {
        String value = "";
        // Any exception while reading leaves the empty string, which isValidId rejects.
        try {
            value = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    private static boolean isValidId(String androidId) {
        return !TextUtils.isEmpty(androidId) && !invalidIds.contains(androidId.toLowerCase());
    }


    public static String getDeviceId(Context context) {
        String deviceId = SharedPreferenceUtils.getString("riso_sp", "imei_key");
        if (TextUtils.isEmpty(deviceId)) {
            String androidId = getAndroidId(context);
            if (isValidId(androidId)) {
                deviceId = androidId;
            } else {
                // Removing the hyphens leaves 32 hex characters.
                deviceId = UUID.randomUUID().toString().replaceAll("-", "");
            }
            SharedPreferenceUtils.putString("riso_sp", "imei_key", deviceId);
        }
        return deviceId;
    }
}
