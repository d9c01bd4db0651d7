package com.ixrarex.riso.scanbuy;

public final class BuildConfig {

}
