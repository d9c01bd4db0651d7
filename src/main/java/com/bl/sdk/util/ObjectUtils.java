/*
 * Decides emptiness by checking the runtime type in turn: char sequences by length, collections
 * and maps by isEmpty, arrays by reflective length.
 */
package com.bl.sdk.util;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * 对象判空
 */
public class ObjectUtils {

    private ObjectUtils() {
    }

    /**
     * Null, an empty char sequence, an empty collection, map or array are empty.
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            // Whitespace is not empty here: " " has length 1 and gives false.
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        // Array.getLength also covers primitive arrays such as new int[0].
        if (obj.getClass().isArray()) {
            return Array.getLength(obj) == 0;
        }
        return false;
    }
}
