package com.bl.riso.router;

import android.app.Activity;
import android.content.Context;

import com.bl.riso.protocol.ProtocolManager;

/**
 * Opens the screen of a route (a string array of tag and key, see ProtocolManager) with a JSON
 * body handed over as the "jsonBody" extra.
 */
public class ActivityRouter {
    public static void navigate(Context context, String tag, String key, String body) {
        ProtocolManager.openRoute(context, tag, key, body);
    }

    public static void open(Context context, String tag, String key, String body) {
        navigate(context, tag, key, body);
    }

    public static void navigateForResult(Activity activity, String tag, String key, String body, int requestCode) {
        ProtocolManager.openRouteWithRequestCode(activity, tag, key, body, requestCode);
    }

    public static void startForResult(Activity activity, String tag, String key, String body, int requestCode) {
        navigateForResult(activity, tag, key, body, requestCode);
    }
}
