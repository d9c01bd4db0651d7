/*
 * Wraps the default MMKV key-value store in a singleton. getString reads a string with a fallback,
 * and put writes a value by picking an encode overload from the value's runtime type. Both use the
 * same nullable store, so when it is null every call does nothing.
 */
package com.prinotix.riso.common.utils

import com.tencent.mmkv.MMKV

object MmkvUtil {
    private var store: MMKV? = MMKV.defaultMMKV()

    fun getString(key: String, defaultValue: String): String? {
        return store?.decodeString(key, defaultValue)
    }


    // 存储数据
    fun put(key: String, value: Any?) {
        // Only the listed types are written. Null and any other type match no branch, so nothing
        // is stored and no error is raised.
        when (value) {
            is String -> store?.encode(key, value)
            is Int -> store?.encode(key, value)
            is Boolean -> store?.encode(key, value)
            is Float -> store?.encode(key, value)
            is Long -> store?.encode(key, value)
            is Double -> store?.encode(key, value)
            is ByteArray -> store?.encode(key, value)
            is Void -> { /* no-op */ }
        }
    }
}
