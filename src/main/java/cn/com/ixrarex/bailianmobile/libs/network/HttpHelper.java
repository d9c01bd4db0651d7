package cn.com.ixrarex.bailianmobile.libs.network;

import android.os.Handler;
import android.os.Looper;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.component.ComponentContext;

import org.json.JSONObject;

/**
 * Plain requests: post and fetch send at once (call them off the main thread) and give the
 * answer's text, or null when the request failed; postJson sends in the background and answers
 * the callback on the main thread with the answer's text.
 */
public class HttpHelper {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static String post(String url, String form) {
        return orNull(NetworkHelper.builder(url, form == null ? "" : form, NetworkManager.FORM).build().call());
    }

    public static String fetch(String url, String query) {
        String full = query == null || query.isEmpty() ? url : url + (url.contains("?") ? "&" : "?") + query;
        return orNull(NetworkHelper.builder(full, null, null).build().call());
    }

    public static void postJson(String url, JSONObject json, final ResponseCallback<String> callback) {
        final CC cc = NetworkHelper.builder(url, json == null ? "{}" : json.toString(), NetworkManager.JSON).build();
        new Thread(() -> {
            final CCResult r = cc.call();
            if (callback == null) return;
            MAIN.post(() -> {
                ComponentContext component = new ComponentContext(cc);
                if (r.isSuccess()) callback.onSuccess(component, r.getData().optString("result"));
                else callback.onFailure(component);
                callback.onFinish(component);
            });
        }).start();
    }

    private static String orNull(CCResult r) {
        return r.isSuccess() ? r.getData().optString("result") : null;
    }
}
