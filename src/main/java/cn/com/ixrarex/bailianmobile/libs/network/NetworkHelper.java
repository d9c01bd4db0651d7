package cn.com.ixrarex.bailianmobile.libs.network;

import android.os.Handler;
import android.os.Looper;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.component.ICCInterceptor;
import cn.com.ixrarex.bailianmobile.libs.network.interceptor.NetworkGsonInterceptor;
import cn.com.ixrarex.bailianmobile.libs.network.interceptor.NetworkNoEncryptInterceptor;

import org.json.JSONObject;

import java.lang.reflect.Constructor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Requests through the component "networkComponent" ({@link NetworkManager}).
 * request(..): a JSON body to a gateway url (relative urls take the base url); the answer
 * {resCode, msg, obj} counts as success only with resCode 00100000 and an obj, which is parsed
 * into the callback's type. requestForm(url, form, callback): a form body; the whole answer is
 * parsed into the callback's type. postForm(url, form) and postJson(url, json) send at once and
 * give the answer's text.
 */
public class NetworkHelper {
    private static final ExecutorService WORKER = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static <T> void request(String url, JSONObject body, NetworkCallback<T> callback) {
        request(url, body == null ? "{}" : body.toString(), callback);
    }

    public static <T> void request(String url, String body, NetworkCallback<T> callback) {
        send(url, body, NetworkManager.JSON, callback, true);
    }

    public static <T> void requestForm(String url, String form, NetworkCallback<T> callback) {
        send(url, form, NetworkManager.FORM, callback, false);
    }

    /** Sends a form body now and gives the answer's text (the error message when it failed). */
    public static String postForm(String url, String form) {
        return text(url, form, NetworkManager.FORM);
    }

    /** Sends a JSON body now and gives the answer's text (the error message when it failed). */
    public static String postJson(String url, String json) {
        return text(url, json, NetworkManager.JSON);
    }

    static String text(String url, String body, String contentType) {
        CCResult r = builder(url, body, contentType).build().call();
        return r.isSuccess() ? r.getData().optString("result") : r.getErrorMessage();
    }

    static CC.Builder builder(String url, String body, String contentType) {
        return CC.obtainBuilder("networkComponent").setActionName("request").setNoTimeout()
                .addParam("url", url).addParam("body", body).addParam("contentType", contentType);
    }

    private static <T> void send(String url, String body, String contentType,
                                 final NetworkCallback<T> callback, boolean gateway) {
        final CC.Builder b = builder(url, body, contentType);
        if (callback != null) b.addInterceptor(new NetworkGsonInterceptor(callback));
        if (gateway) b.addInterceptor(gatewayInterceptor());
        WORKER.execute(() -> {
            final CCResult result = b.build().call();
            if (callback != null) MAIN.post(() -> dispatch(result, callback));
        });
    }

    @SuppressWarnings("unchecked")
    static <T> void dispatch(CCResult result, NetworkCallback<T> callback) {
        if (result.isSuccess()) {
            callback.onSuccess(result, result.getData() == null ? null : (T) result.getData().opt("result"));
        } else {
            if (result.getCode() < 0) callback.onError(result);
            callback.onFailure(result);
        }
        callback.onFinish(result);
    }

    /** The gateway answer's reader; it has only a private constructor, so it is made here by reflection. */
    private static ICCInterceptor gatewayInterceptor() {
        try {
            Constructor<NetworkNoEncryptInterceptor> c = NetworkNoEncryptInterceptor.class.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
