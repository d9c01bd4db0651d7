package cn.com.ixrarex.bailianmobile.libs.c.network;

public final class BuildConfig {
}
