package com.quasato.assignor;

public final class BuildConfig {
}
