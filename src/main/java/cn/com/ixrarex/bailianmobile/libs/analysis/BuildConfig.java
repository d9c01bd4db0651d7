package cn.com.ixrarex.bailianmobile.libs.analysis;

public final class BuildConfig {
}
