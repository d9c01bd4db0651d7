/*
 * Static logging facade: every public method funnels into dispatch with an android.util.Log
 * priority and a tag. dispatch sends the message to one shared PrintToLogCatLogger while enabled
 * is true. For ERROR and WARN it also sends the message to each non-null ILogger held in the
 * loggers map. dispatchTo turns the priority into the matching interface call. All state is static
 * and shared by every caller.
 */
package cn.com.ixrarex.bailianmobile.libs.util.log;

import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map.Entry;
import java.util.Set;

public class Logger {
    /**
     * Gates only the console logger; errors and warnings still reach the registered loggers when
     * this is false.
     */
    private static boolean enabled = true;
    /**
     * Only the values are used when dispatching; the string keys play no part in routing.
     */
    private static HashMap<String, ILogger> loggers = new HashMap<>();
    private static final ILogger consoleLogger = new PrintToLogCatLogger();

    public static boolean isEnabled() {
        return enabled;
    }

    public static void logError(String message) {
        // Uses the lowercase tag "logger", unlike debug(String), which tags with "Logger".
        error("logger", message);
    }

    public static void logInfo(String message) {
        info("logger", message);
    }

    /**
     * The console gets the message first, then the registered loggers in HashMap iteration order,
     * which is not insertion order.
     */
    private static void dispatch(int priority, String tag, String msg) {
        if (isEnabled()) {
            dispatchTo(consoleLogger, priority, tag, msg);
        }
        // only errors and warnings reach the registered loggers
        if (priority == Log.ERROR || priority == Log.WARN) {
            Set<Entry<String, ILogger>> set = loggers.entrySet();
            Iterator<Entry<String, ILogger>> iterator = set.iterator();
            while (iterator.hasNext()) {
                ILogger l = iterator.next().getValue();
                if (l != null) {
                    dispatchTo(l, priority, tag, msg);
                }
            }
        }
    }

    private static void dispatchTo(ILogger logger, int priority, String tag, String msg) {
        switch (priority) {
            case Log.VERBOSE:
                logger.v(tag, msg);
                return;
            case Log.DEBUG:
                logger.d(tag, msg);
                return;
            case Log.INFO:
                logger.i(tag, msg);
                return;
            case Log.WARN:
                logger.w(tag, msg);
                return;
            case Log.ERROR:
                logger.e(tag, msg);
                return;
            // Any other priority, such as Log.ASSERT, is silently dropped.
            default:
                return;
        }
    }

    public static void debug(String msg) {
        dispatch(Log.DEBUG, "Logger", msg);
    }

    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    public static void debug(String tag, String msg) {
        dispatch(Log.DEBUG, tag, msg);
    }

    public static void error(String tag, String msg) {
        dispatch(Log.ERROR, tag, msg);
    }

    public static void info(String tag, String msg) {
        dispatch(Log.INFO, tag, msg);
    }

    public static void warn(String tag, String msg) {
        dispatch(Log.WARN, tag, msg);
    }
}
