package cn.com.ixrarex.bailianmobile.libs.component;

/** Sees a call's result on its way back to the caller; {@link Chain#proceed()} gives the result so far. */
public interface ICCInterceptor {
    CCResult intercept(Chain chain);
}
