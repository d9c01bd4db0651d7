package cn.com.ixrarex.bailianmobile.libs.network;

import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.network.interceptor.TypeToken;

/**
 * The answer to a request of {@link NetworkHelper}, on the main thread. T, the type argument of
 * the subclass, is what the response's result is parsed into. A success goes to onSuccess; any
 * other result goes to onFailure, after onError when the request itself failed (negative code);
 * onFinish comes last. onFailure hands the result on to onFailed.
 */
public abstract class NetworkCallback<T> extends TypeToken {

    public void onSuccess(CCResult rawResult, T result) {
    }

    public void onFailure(CCResult result) {
        onFailed(result);
    }

    public void onFailed(CCResult result) {
    }

    public void onError(CCResult result) {
    }

    public void onFinish(CCResult result) {
    }
}
