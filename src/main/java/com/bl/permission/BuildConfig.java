package com.bl.permission;

public final class BuildConfig {
}
