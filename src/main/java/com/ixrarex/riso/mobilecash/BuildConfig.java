package com.ixrarex.riso.mobilecash;

public final class BuildConfig {
    public BuildConfig() {
    }

}
