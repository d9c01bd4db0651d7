package cn.com.ixrarex.bailianmobile.libs.component;

/** Receives the result of {@link ComponentRouter#callAsync(ComponentCallback)}. */
public interface ComponentCallback {
    void onResult(ComponentRouter componentRouter, ComponentResult componentResult);
}
