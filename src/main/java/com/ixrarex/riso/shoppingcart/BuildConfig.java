package com.ixrarex.riso.shoppingcart;

public final class BuildConfig {
}
