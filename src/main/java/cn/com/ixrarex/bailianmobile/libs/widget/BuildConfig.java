package cn.com.ixrarex.bailianmobile.libs.widget;

public final class BuildConfig {
}
