package com.bl.image;

public final class BuildConfig {
}
