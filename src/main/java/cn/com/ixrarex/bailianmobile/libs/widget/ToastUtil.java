/*
 * One static helper that shows a short toast through the caller's application context, doing
 * nothing for a null context.
 */
package cn.com.ixrarex.bailianmobile.libs.widget;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/** A short toast; an empty message shows nothing. */
public class ToastUtil {
    public static void show(Context context, String message) {
        if (context == null || TextUtils.isEmpty(message)) return;
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
