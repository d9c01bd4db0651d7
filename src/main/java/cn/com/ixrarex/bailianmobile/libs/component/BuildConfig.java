package cn.com.ixrarex.bailianmobile.libs.component;

public final class BuildConfig {
}
