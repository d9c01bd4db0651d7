package com.prinotix.riso.gooddetail;

public final class BuildConfig {
}
