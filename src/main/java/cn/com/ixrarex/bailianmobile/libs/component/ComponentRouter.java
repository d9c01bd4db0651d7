/*
 * Collects a component name, action, context and params in a wrapped CC.Builder; build turns them
 * into a CC held by a new router. call runs that CC at once, and callAsync runs it with the answer
 * delivered on the main thread; both wrap the CCResult as a ComponentResult.
 */
package cn.com.ixrarex.bailianmobile.libs.component;

import android.content.Context;

import org.json.JSONObject;

/** The router form of a component call (named builder members); it runs as a {@link CC}. */
public class ComponentRouter extends ComponentContext {

    private ComponentRouter(CC cc) {
        super(cc);
    }

    /**
     * create and obtainBuilder do the same thing, and each call gives a new, separate builder.
     */
    public static Builder create(String componentName) {
        return new Builder(componentName);
    }

    public static Builder obtainBuilder(String componentName) {
        return new Builder(componentName);
    }

    public ComponentResult call() {
        return new ComponentResult(cc.call());
    }

    /** Calls asynchronously; callback runs on the main thread. */
    public String callAsync(final ComponentCallback callback) {
        // With a null callback, no listener is passed on. Otherwise the adapter hands the callback
        // this router in place of the raw CC.
        return cc.callAsyncCallbackOnMainThread(callback == null ? null
                : (c, result) -> callback.onResult(this, new ComponentResult(result)));
    }

    public static class Builder {
        private final CC.Builder builder;

        Builder(String componentName) {
            builder = CC.obtainBuilder(componentName);
        }

        public Builder setActionName(String actionName) {
            builder.setActionName(actionName);
            return this;
        }

        public Builder action(String actionName) {
            return setActionName(actionName);
        }

        public Builder setContext(Context context) {
            builder.setContext(context);
            return this;
        }

        public Builder withContext(Context context) {
            return setContext(context);
        }

        public Builder setParams(JSONObject params) {
            builder.setParams(params);
            return this;
        }

        public Builder param(String key, Object value) {
            builder.addParam(key, value);
            return this;
        }

        public ComponentRouter build() {
            return new ComponentRouter(builder.build());
        }
    }
}
