/*
 * Formats the current moment with a caller-given pattern and the default locale; DEFAULT_PATTERN
 * is a second-resolution timestamp.
 */
package com.bl.riso.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String getCurrentDate(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }
}
