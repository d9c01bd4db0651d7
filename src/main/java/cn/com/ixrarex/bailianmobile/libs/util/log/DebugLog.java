package cn.com.ixrarex.bailianmobile.libs.util.log;

import android.util.Log;

/** Debug lines to logcat under the tag "DebugLog". */
public class DebugLog {
    private static final String TAG = "DebugLog";

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
