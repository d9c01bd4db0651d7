package cn.com.ixrarex.bailianmobile.libs.component;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One call of a component by its name and an action name, with parameters. {@link #call()}
 * runs the component at once and waits for its result (at most the timeout, 2 s by default);
 * the callAsync forms run the component on the main thread and return at once. A component
 * answers with {@link #sendCCResult}, at once or later under {@link #getCallId()}.
 */
public class CC {
    private static final long DEFAULT_SYNC_TIMEOUT = 2000;
    private static final AtomicInteger SEQ = new AtomicInteger();
    private static final Map<String, CC> PENDING = new ConcurrentHashMap<>();
    private static final Map<String, IDynamicComponent> DYNAMIC = new ConcurrentHashMap<>();
    private static Handler main() { return new Handler(Looper.getMainLooper()); }

    private final String componentName;
    private final String actionName;
    private final Context context;
    private final JSONObject params;
    private final List<ICCInterceptor> interceptors;
    private final long timeout;
    private final boolean timeoutSet;
    private final String callId;
    private final CountDownLatch latch = new CountDownLatch(1);
    private volatile CCResult result;
    private IComponentCallback callback;
    private boolean callbackOnMainThread;

    private CC(Builder b) {
        componentName = b.componentName;
        actionName = b.actionName;
        context = b.context != null ? b.context : application();
        params = b.params;
        interceptors = b.interceptors;
        timeout = b.timeout;
        timeoutSet = b.timeoutSet;
        callId = componentName + ":" + actionName + ":" + SEQ.incrementAndGet();
    }

    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Throwable e) {
            return null;
        }
    }

    public static Builder obtainBuilder(String componentName) {
        return new Builder(componentName);
    }

    /** Answers the call with this id; an unknown or finished call is ignored. */
    public static void sendCCResult(String callId, CCResult result) {
        CC cc = callId == null ? null : PENDING.get(callId);
        if (cc != null) cc.finish(result == null ? CCResult.defaultNullResult() : result);
    }

    public static void sendResult(String callId, CCResult result) {
        sendCCResult(callId, result);
    }

    public static void registerDynamicComponent(IDynamicComponent component) {
        if (component != null) DYNAMIC.put(component.getName(), component);
    }

    public static void unregisterDynamicComponent(IDynamicComponent component) {
        if (component != null) DYNAMIC.remove(component.getName(), component);
    }

    static IComponent findComponent(String name) {
        IComponent c = name == null ? null : DYNAMIC.get(name);
        return c != null ? c : name == null ? null : Components.find(name);
    }

    /** Runs the component and waits for its result. */
    public CCResult call() {
        invoke();
        try {
            if (timeout > 0) {
                if (!latch.await(timeout, TimeUnit.MILLISECONDS)) finish(CCResult.error(CCResult.CODE_ERROR_TIMEOUT, "timeout"));
            } else {
                latch.await();
            }
        } catch (InterruptedException e) {
            finish(CCResult.canceled());
        }
        return result;
    }

    public String callAsync() {
        return callAsync(null);
    }

    /**
     * Runs the component on the main thread; callback gets the result on the thread that sends
     * it. Only a timeout set on the builder ends an asynchronous call early.
     */
    public String callAsync(IComponentCallback callback) {
        this.callback = callback;
        main().post(this::invoke);
        if (timeoutSet && timeout > 0) {
            main().postDelayed(() -> finish(CCResult.error(CCResult.CODE_ERROR_TIMEOUT, "timeout")), timeout);
        }
        return callId;
    }

    /** As callAsync, with the callback run on the main thread. */
    public String callAsyncCallbackOnMainThread(IComponentCallback callback) {
        callbackOnMainThread = true;
        return callAsync(callback);
    }

    public String callAsyncOnMainThread(IComponentCallback callback) {
        return callAsyncCallbackOnMainThread(callback);
    }

    /** Ends the call with a canceled result, unless it has its result already. */
    public void cancel() {
        finish(CCResult.canceled());
    }

    public boolean isFinished() {
        return result != null;
    }

    private void invoke() {
        PENDING.put(callId, this);
        if (result != null) {
            PENDING.remove(callId);
            return;
        }
        IComponent component = findComponent(componentName);
        if (component == null) {
            finish(CCResult.error(CCResult.CODE_ERROR_NO_COMPONENT_FOUND, "no component found: " + componentName));
            return;
        }
        try {
            boolean later = component.onCall(this);
            if (!later) finish(CCResult.error(CCResult.CODE_ERROR_CALLBACK_NOT_INVOKED, "no result sent"));
        } catch (Throwable e) {
            e.printStackTrace();
            finish(CCResult.error(CCResult.CODE_ERROR_EXCEPTION_RESULT, String.valueOf(e)));
        }
    }

    private void finish(CCResult r) {
        synchronized (this) {
            if (result != null) return;
            PENDING.remove(callId);
            r = new Chain(this, interceptors, r).proceed();
            result = r;
        }
        latch.countDown();
        final IComponentCallback cb = callback;
        if (cb == null) return;
        final CCResult res = r;
        if (callbackOnMainThread && Looper.myLooper() != Looper.getMainLooper()) {
            main().post(() -> cb.onResult(this, res));
        } else {
            cb.onResult(this, res);
        }
    }

    public String getComponentName() {
        return componentName;
    }

    public String getActionName() {
        return actionName;
    }

    public String getCallId() {
        return callId;
    }

    public Context getContext() {
        return context;
    }

    public JSONObject getParams() {
        return params;
    }

    @SuppressWarnings("unchecked")
    public <T> T getParamItem(String key) {
        return (T) params.opt(key);
    }

    /** The parameter, or def when it is missing or not of def's type. */
    @SuppressWarnings("unchecked")
    public <T> T getParamItem(String key, T def) {
        Object v = params.opt(key);
        if (v == null || (def != null && !def.getClass().isInstance(v))) return def;
        return (T) v;
    }

    public static class Builder {
        private final String componentName;
        private String actionName;
        private Context context;
        private JSONObject params = new JSONObject();
        private final List<ICCInterceptor> interceptors = new ArrayList<>();
        private long timeout = DEFAULT_SYNC_TIMEOUT;
        private boolean timeoutSet;

        Builder(String componentName) {
            this.componentName = componentName;
        }

        public Builder setActionName(String actionName) {
            this.actionName = actionName;
            return this;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        /** Adds one parameter; a null value leaves it out. */
        public Builder addParam(String key, Object value) {
            try {
                params.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return this;
        }

        /** Adds every parameter of params. */
        public Builder addParams(JSONObject params) {
            if (params != null) {
                for (Iterator<String> it = params.keys(); it.hasNext(); ) {
                    String key = it.next();
                    addParam(key, params.opt(key));
                }
            }
            return this;
        }

        /** Replaces the parameters with a copy of params. */
        public Builder setParams(JSONObject params) {
            this.params = new JSONObject();
            return addParams(params);
        }

        /** The longest wait for the result in ms; 0 waits as long as it takes. */
        public Builder setTimeout(long timeout) {
            this.timeout = Math.max(0, timeout);
            timeoutSet = true;
            return this;
        }

        public Builder setNoTimeout() {
            return setTimeout(0);
        }

        public Builder addInterceptor(ICCInterceptor interceptor) {
            if (interceptor != null) interceptors.add(interceptor);
            return this;
        }

        public CC build() {
            return new CC(this);
        }
    }
}
