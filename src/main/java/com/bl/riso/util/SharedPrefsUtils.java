package com.bl.riso.util;

/**
 * The name some callers use for {@link com.bl.riso.utils.SharedPreferenceUtils}.
 */
public class SharedPrefsUtils extends com.bl.riso.utils.SharedPreferenceUtils {
}
