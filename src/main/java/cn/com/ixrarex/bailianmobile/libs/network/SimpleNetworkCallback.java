package cn.com.ixrarex.bailianmobile.libs.network;

/** A {@link NetworkCallback} for callers that override only some of its members. */
public abstract class SimpleNetworkCallback<T> extends NetworkCallback<T> {
}
