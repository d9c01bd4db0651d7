package com.ixrarex.riso.shell.activity;

import android.content.Intent;

import com.bl.riso.network.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Status check. A status of "1" opens StopServing and ends the splash. Any other status, an
 * unparsable body or a network error continues normal startup through initData.
 */
class SplashActivity$4 extends StringCallback {
    SplashActivity activity;

    @Override
    public void parseResponse(String response, int id) {
        try {
            JSONObject json = new JSONObject(response);
            String str = json.optString("status");
            if ("1".equals(str)) {
                activity.startActivity(new Intent(activity, StopServing.class));
                activity.finish();
            } else {
                activity.initData();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.initData();
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.initData();
    }
}
