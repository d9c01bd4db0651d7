/*
 * Reads a named preferences flag through SharedPreferenceUtils; a missing key gives false.
 */
package com.bl.sdk.utils;

import com.bl.riso.utils.SharedPreferenceUtils;

/** Flags kept in shared preferences. */
public class PrefUtils {
    public static boolean checkFlag(String name, String key) {
        return SharedPreferenceUtils.getBoolean(name, key, false);
    }
}
