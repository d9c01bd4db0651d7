package com.ixrarex.riso.coupon;

public final class BuildConfig {
}
