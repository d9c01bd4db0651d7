package com.bl.riso.utils;

/**
 * The name some callers use for {@link SharedPreferenceUtils}.
 */
public class PreferenceUtils extends SharedPreferenceUtils {
}
