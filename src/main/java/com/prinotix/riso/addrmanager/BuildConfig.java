package com.prinotix.riso.addrmanager;

public final class BuildConfig {
}
