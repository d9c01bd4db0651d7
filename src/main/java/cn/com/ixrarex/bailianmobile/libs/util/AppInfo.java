/*
 * Builds a new JSON object of the app version and device facts on each call, so callers never
 * share one.
 */
package cn.com.ixrarex.bailianmobile.libs.util;

import android.app.Application;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/** The app and device facts that go with each analytics event. */
public class AppInfo {
    public static JSONObject getInfo() {
        JSONObject info = new JSONObject();
        try {
            Application app = AppContext.get();
            // The version is "" when no running application can be found.
            info.put("appVersion", app == null ? "" : ApkUtil.getVersionName(app));
            info.put("os", "Android");
            info.put("osVersion", Build.VERSION.RELEASE);
            info.put("model", Build.MODEL);
            info.put("manufacturer", Build.MANUFACTURER);
        } catch (JSONException e) {
            // A failed put ends the filling, and the object keeps the keys put before it.
            e.printStackTrace();
        }
        return info;
    }
}
