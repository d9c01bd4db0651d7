package com.ixrarex.riso.payment;

public final class BuildConfig {
}
