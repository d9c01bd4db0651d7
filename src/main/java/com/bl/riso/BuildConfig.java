package com.bl.riso;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
