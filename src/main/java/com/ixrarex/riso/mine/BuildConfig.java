package com.ixrarex.riso.mine;

public final class BuildConfig {
}
