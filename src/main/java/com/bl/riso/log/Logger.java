/*
 * Static logging front end: each public call picks an android.util.Log level and goes through log.
 * log sends the message to the console logger while logging is enabled, and sends warnings and
 * errors to every non-null logger in the loggers map. dispatch turns the level back into the
 * matching ILogger method. The one-argument overloads use the fixed tag "logger".
 */
package com.bl.riso.log;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Logger {
    /**
     * Keyed sinks that receive warnings and errors only; entries whose value is null are skipped
     * in log.
     */
    private static HashMap<String, ILogger> loggers;

    static {
        loggers = new HashMap<String, ILogger>();
        System.getProperty("line.separator");
    }

    private static final ILogger consoleLogger = new PrintToLogCatLogger();
    /**
     * Gates only the console logger, so registered loggers still get warnings and errors while
     * this is false.
     */
    private static boolean enabled = true;

    private static void log(int level, String tag, String msg) {
        if (Logger.isEnabled()) {
            dispatch(consoleLogger, level, tag, msg);
        }

        // only warnings and errors are passed on to the registered loggers
        if (level == Log.ERROR || level == Log.WARN) {
            for (Map.Entry<String, ILogger> entry : loggers.entrySet()) {
                ILogger logger = entry.getValue();
                if (logger != null) {
                    dispatch(logger, level, tag, msg);
                }
            }
        }
    }

    /**
     * A level other than the five handled cases matches no case, so the message is dropped without
     * error.
     */
    private static void dispatch(ILogger logger, int level, String tag, String msg) {

        switch (level) {
            case Log.VERBOSE:
                logger.v(tag, msg);
                break;
            case Log.DEBUG:
                logger.d(tag, msg);
                break;
            case Log.INFO:
                logger.i(tag, msg);
                break;
            case Log.WARN:
                logger.w(tag, msg);
                break;
            case Log.ERROR:
                logger.e(tag, msg);
                break;

        }
    }

    /**
     * Like the other one-argument overloads, this one falls back to the tag "logger".
     */
    public static void debug(String message) {
        debug("logger", message);
    }

    public static void debug(String tag, String message) {
        log(Log.DEBUG, tag, message);

    }

    public static void error(String message) {
        error("logger", message);
    }

    public static void error(String TAG, String message) {
        log(Log.ERROR, TAG, message);

    }

    public static void info(String message) {
        info("logger", message);
    }

    public static void info(String TAG, String message) {
        log(Log.INFO, TAG, message);

    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabling) {
        enabled = enabling;
    }

    public static void warn(String TAG, String message) {
        log(Log.WARN, TAG, message);

    }

}
