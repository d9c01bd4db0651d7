/*
 * Writes straight to LogCat through android.util.Log at the matching level. The e and i methods
 * replace a null or empty message with the text "null". They also cut messages longer than 2048
 * characters into consecutive 2048-character pieces, each logged under the same tag. The d, v and
 * w methods pass the message through unchanged.
 */
package cn.com.ixrarex.bailianmobile.libs.util.log;

import android.text.TextUtils;
import android.util.Log;

public class PrintToLogCatLogger implements ILogger {
    @Override
    public void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    @Override
    public void e(String tag, String msg) {
        // Ensures length() below is never called on null.
        if (TextUtils.isEmpty(msg)) {
            msg = "null";
        }
        int start = 0;
        int max_len = 2048;
        int length = msg.length();
        String temp;
        // Messages of up to 2048 characters are logged whole, as one call.
        if (length <= 2048) {
            Log.e(tag, msg);
            return;
        }
        while (start < length) {
            // Example: a 5000-character message is logged as pieces [0,2048), [2048,4096) and
            // [4096,5000), the last one shorter.
            int end = start + max_len < length ? start + max_len : length;
            temp = msg.substring(start, end);
            Log.e(tag, temp);
            start += max_len;
        }
    }

    @Override
    public void i(String tag, String msg) {
        if (TextUtils.isEmpty(msg)) {
            msg = "null";
        }
        int start = 0;
        int max_len = 2048;
        int length = msg.length();
        String temp;
        if (length <= 2048) {
            Log.i(tag, msg);
            return;
        }
        // Same splitting as in e, at info level.
        while (start < length) {
            int end = start + max_len < length ? start + max_len : length;
            temp = msg.substring(start, end);
            Log.i(tag, temp);
            start += max_len;
        }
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
