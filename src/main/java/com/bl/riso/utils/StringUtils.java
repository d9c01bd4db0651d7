package com.bl.riso.utils;

/**
 * Emptiness checks of texts and values.
 */
public class StringUtils {
    /** True for null and "". */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /** True for null and a value whose text is blank or "null" (a router body with no parameters). */
    public static boolean isEmpty(Object o) {
        return o == null || o.toString().trim().length() == 0 || "null".equals(o.toString().trim());
    }

    public static boolean isEmptyObject(Object o) {
        return isEmpty(o);
    }

    public static boolean isNullOrEmpty(String s) {
        return isEmpty((CharSequence) s);
    }
}
