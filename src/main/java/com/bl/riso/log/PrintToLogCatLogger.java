/*
 * Implements ILogger by passing each tag and message straight to the android.util.Log method of
 * the same level, with no filtering or formatting.
 */
package com.bl.riso.log;

import android.util.Log;

/**
 * The console logger of Logger: writes to logcat.
 */
public class PrintToLogCatLogger implements ILogger {
    @Override
    public void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    @Override
    public void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    @Override
    public void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    @Override
    public void v(String tag, String msg) {
        Log.v(tag, msg);
    }

    @Override
    public void w(String tag, String msg) {
        Log.w(tag, msg);
    }
}
