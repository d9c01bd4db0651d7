package com.bl.pay;

public final class BuildConfig {
}
