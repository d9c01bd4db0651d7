package com.ixrarex.riso.supermarket;

public final class BuildConfig {
}
