/*
 * Reads and writes values in private SharedPreferences files picked by name, each call opening the
 * file through the context held in AppApplicationContext.context. Each value writer funnels into
 * put, which picks the typed setter from the runtime class of the value and saves with apply. Each
 * reader ends in the three-argument getString or getBoolean with a default. The remaining aliases
 * only delegate.
 */
package com.bl.riso.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bl.riso.base.AppApplicationContext;

/**
 * Values kept in the app's named SharedPreferences files. A missing string reads as "" (or the
 * given default), a missing flag as false (or the given default).
 */
public class SharedPreferenceUtils {
    /**
     * AppApplicationContext.context must be set before any call here, or the dereference fails;
     * MODE_PRIVATE keeps the file readable by this app alone.
     */
    private static SharedPreferences preferences(String name) {
        return AppApplicationContext.context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Stores a String, Boolean, Integer, Long or Float as such; any other value as its text. */
    public static void put(String name, String key, Object value) {
        SharedPreferences.Editor editor = preferences(name).edit();
        // The boxed type decides how the value is stored, so it must be read back the same way: an
        // Integer 5 goes in through putInt and reads back as an int, not through getString.
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // A Double, Character or any other object is stored as its String.valueOf text, e.g.
            // 2.5 becomes "2.5"; a null value is passed on as a null string.
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after a put already sees the new value.
        editor.apply();
    }

    public static void putValue(String name, String key, Object value) {
        put(name, key, value);
    }

    public static void putString(String name, String key, String value) {
        put(name, key, value);
    }

    public static void putBoolean(String name, String key, boolean value) {
        put(name, key, value);
    }

    public static String getString(String name, String key, String defValue) {
        return preferences(name).getString(key, defValue);
    }

    public static String getString(String name, String key) {
        return getString(name, key, "");
    }

    public static String getStringOrDefault(String name, String key, String defValue) {
        return getString(name, key, defValue);
    }

    public static String getStringWithDefault(String name, String key, String defValue) {
        return getString(name, key, defValue);
    }

    public static String readString(String name, String key) {
        return getString(name, key);
    }

    public static boolean getBoolean(String name, String key, boolean defValue) {
        return preferences(name).getBoolean(key, defValue);
    }

    public static boolean getBoolean(String name, String key) {
        return getBoolean(name, key, false);
    }

    /**
     * Removes every key of the named file, again saved with apply.
     */
    public static void clear(String name) {
        preferences(name).edit().clear().apply();
    }
}
