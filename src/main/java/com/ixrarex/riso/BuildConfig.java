package com.ixrarex.riso;

public final class BuildConfig {
}
