package com.prinotix.riso.ordercenter;

public final class BuildConfig {
}
