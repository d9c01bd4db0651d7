package com.ixrarex.riso.selfserviceorderfood;

public final class BuildConfig {
}
