// Stand-in for the Sensors Analytics SDK's aop.AopUtil of older SDKs (the served 6.0.0 SDK keeps
// these helpers in util.AopUtil and util.SensorsDataUtils): forwards to them.
package com.sensorsdata.analytics.android.sdk.aop;

import android.app.Activity;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.util.SensorsDataUtils;

import org.json.JSONObject;

public class AopUtil {
    public static boolean isViewIgnored(View view) {
        return com.sensorsdata.analytics.android.sdk.util.AopUtil.isViewIgnored(view);
    }

    public static String getViewId(View view) {
        return com.sensorsdata.analytics.android.sdk.util.AopUtil.getViewId(view);
    }

    public static String getActivityTitle(Activity activity) {
        return SensorsDataUtils.getActivityTitle(activity);
    }

    public static void mergeJSONObject(JSONObject source, JSONObject dest) {
        com.sensorsdata.analytics.android.sdk.util.AopUtil.mergeJSONObject(source, dest);
    }
}
