/*
 * Sends debug and error lines to Android's log, either under a fixed tag or under one the caller
 * passes.
 */
package com.ixrarex.bailianmobile.component.cashier.util;

import android.util.Log;

/** The cashier's log. */
public final class Logger {
    private static final String TAG = "PCCashier";

    private Logger() {
    }

    public static void log(String msg) {
        // String.valueOf turns a null message into "null", so Log always receives text.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void logMessage(String msg) {
        log(msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
