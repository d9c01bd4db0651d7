package com.quasato.adsorbent;

public final class BuildConfig {
}
