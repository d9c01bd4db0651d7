package cn.com.ixrarex.bailianmobile.libs.component;

/** Receives the result of an asynchronous call. */
public interface IComponentCallback {
    void onResult(CC cc, CCResult result);
}
