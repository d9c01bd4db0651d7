package cn.com.ixrarex.bailianmobile.libs.component;

import java.util.List;

/** The interceptors of one call, ending in the component's result. */
public class Chain {
    private final CC cc;
    private final List<ICCInterceptor> interceptors;
    private final CCResult result;
    private int index;

    Chain(CC cc, List<ICCInterceptor> interceptors, CCResult result) {
        this.cc = cc;
        this.interceptors = interceptors;
        this.result = result;
    }

    public CC getCC() {
        return cc;
    }

    /** Runs the next interceptor, or gives the component's result after the last. */
    public CCResult proceed() {
        if (index >= interceptors.size()) return result;
        ICCInterceptor next = interceptors.get(index++);
        CCResult r = next.intercept(this);
        return r == null ? CCResult.defaultNullResult() : r;
    }
}
