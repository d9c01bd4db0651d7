package cn.com.ixrarex.bailianmobile.libs.util;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/** Named key-value stores kept in the app's SharedPreferences; without an application nothing is kept. */
public class MmkvUtil {
    private static SharedPreferences store(String name) {
        Application app = AppContext.get();
        return app == null ? null : app.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** The value, or "" when there is none. */
    public static String getString(String name, String key) {
        SharedPreferences sp = store(name);
        return sp == null ? "" : sp.getString(key, "");
    }

    public static void putString(String name, String key, String value) {
        SharedPreferences sp = store(name);
        if (sp != null) sp.edit().putString(key, value).apply();
    }
}
