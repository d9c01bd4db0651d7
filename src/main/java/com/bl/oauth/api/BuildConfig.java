package com.bl.oauth.api;

public final class BuildConfig {
}
