package com.bl.riso.network;

public final class BuildConfig {
}
