package cn.com.ixrarex.bailianmobile.libs.network;

import cn.com.ixrarex.bailianmobile.libs.component.ComponentContext;

/** The answer to {@link HttpHelper#postJson}, on the main thread; onFinish comes last. */
public interface ResponseCallback<T> {
    void onSuccess(ComponentContext component, T response);

    void onFailure(ComponentContext component);

    default void onFinish(ComponentContext component) {
    }
}
