package com.prinotix.riso.common;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
