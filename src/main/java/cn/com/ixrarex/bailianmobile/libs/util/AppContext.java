package cn.com.ixrarex.bailianmobile.libs.util;

import android.app.Application;

/** The running application, for the utilities that are called without a context. */
final class AppContext {
    static Application get() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
