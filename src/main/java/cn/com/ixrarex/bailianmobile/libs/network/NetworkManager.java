package cn.com.ixrarex.bailianmobile.libs.network;

import android.content.Context;
import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.component.IComponent;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The component "networkComponent": action "request" sends one HTTP request (params url, body,
 * contentType; no body is a GET) and answers with the response text under "result"; action
 * "getDeviceId" answers the device id under "deviceId". A relative url is taken from the base
 * url of {@link NetworkConfig}. Every request goes through {@link NetworkConfig#serverInterceptor()}.
 */
public class NetworkManager implements IComponent {
    public static final String JSON = "application/json; charset=utf-8";
    public static final String FORM = "application/x-www-form-urlencoded; charset=utf-8";

    private static OkHttpClient client;

    public static void init(Context context, String env) {
        NetworkConfig.init(context, env);
    }

    public static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .addInterceptor(NetworkConfig.serverInterceptor())
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    public static String fullUrl(String url) {
        if (url == null) return NetworkConfig.getBaseUrl();
        return url.startsWith("http://") || url.startsWith("https://") ? url : NetworkConfig.getBaseUrl() + url;
    }

    /** Sends the request now: success with "result" for a 2xx answer, else an error with the code. */
    public static CCResult execute(String url, String body, String contentType) {
        Request.Builder rb = new Request.Builder().url(fullUrl(url));
        if (body != null) {
            rb.post(RequestBody.create(MediaType.parse(contentType == null ? JSON : contentType), body));
        }
        try (Response response = client().newCall(rb.build()).execute()) {
            String text = response.body() == null ? "" : response.body().string();
            if (!response.isSuccessful()) {
                CCResult r = CCResult.error(-response.code(), "HTTP " + response.code());
                return r.addData("result", text);
            }
            return CCResult.success("result", text);
        } catch (IOException | IllegalArgumentException e) {
            return CCResult.error(CCResult.CODE_ERROR_EXCEPTION_RESULT, "网络异常，请稍后再试");
        }
    }

    @Override
    public String getName() {
        return "networkComponent";
    }

    @Override
    public boolean onCall(CC cc) {
        CCResult result;
        if ("getDeviceId".equals(cc.getActionName())) {
            String id = NetworkConfig.snNo;
            result = TextUtils.isEmpty(id) ? CCResult.error("no device id") : CCResult.success("deviceId", id);
        } else if ("request".equals(cc.getActionName())) {
            String body = cc.getParams().has("body") ? cc.getParams().optString("body") : null;
            result = execute(cc.getParams().optString("url"), body, cc.getParams().optString("contentType", JSON));
        } else {
            result = CCResult.errorUnsupportedActionName();
        }
        CC.sendCCResult(cc.getCallId(), result);
        return false;
    }
}
