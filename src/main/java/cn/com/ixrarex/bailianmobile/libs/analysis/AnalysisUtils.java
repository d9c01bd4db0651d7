package cn.com.ixrarex.bailianmobile.libs.analysis;

import android.content.Context;
import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/** Sends one analytics event with its properties; a page id, when given, goes with them. */
public class AnalysisUtils {
    public static void track(Context context, String pageId, String eventName, JSONObject properties) {
        JSONObject props = properties == null ? new JSONObject() : properties;
        try {
            if (!TextUtils.isEmpty(pageId)) props.put("pageId", pageId);
            SensorsDataAPI.sharedInstance().track(eventName, props);
        } catch (JSONException | RuntimeException e) {
            e.printStackTrace();
        }
    }
}
