package cn.com.ixrarex.bailianmobile.libs.network.interceptor;

public final class BuildConfig {
}
