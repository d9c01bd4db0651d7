package com.bl.riso.network.okhttp.request;

import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;

import com.bl.riso.network.okhttp.OkHttpUtils;
import com.bl.riso.network.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Request;

/**
 * One request ready to go. Its call runs on the shared client (same dispatcher, so cancelTag
 * reaches it) with the server interceptor of NetworkConfig added.
 */
public class RequestCall {
    private final OkHttpRequest okHttpRequest;
    private Request request;
    private Call call;

    public RequestCall(OkHttpRequest request) {
        this.okHttpRequest = request;
    }

    public OkHttpRequest getRequest() {
        return okHttpRequest;
    }

    public Call getCall() {
        if (call == null) {
            request = okHttpRequest.generateRequest();
            call = OkHttpUtils.getDefaultInstance().getOkHttpClient().newBuilder()
                    .addInterceptor(NetworkConfig.serverInterceptor()).build().newCall(request);
        }
        return call;
    }

    /** Sends the request; the callback hears of it on the main thread. */
    public void execute(Callback callback) {
        getCall();
        if (callback != null) callback.onBefore(request, okHttpRequest.getId());
        OkHttpUtils.getDefaultInstance().execute(this, callback);
    }

    public void enqueue(Callback callback) {
        execute(callback);
    }

    /** Sends the request without a listener. */
    public void execute() {
        execute(null);
    }

    public void cancel() {
        if (call != null) call.cancel();
    }
}
