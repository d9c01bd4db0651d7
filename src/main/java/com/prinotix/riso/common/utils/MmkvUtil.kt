package com.prinotix.riso.common.utils

import com.tencent.mmkv.MMKV

object MmkvUtil {
    /**
     * store is nullable, so every call below does nothing when it is null.
     */
    private var store: MMKV? = MMKV.a()

    /**
     * Returns null when store is null, even though a default value is passed.
     */
    fun getString(key: String, defaultValue: String): String? {
        return store?.a(key, defaultValue)
    }


    // 存储数据
    fun put(key: String, value: Any?) {
        // Any value of another type, including null, matches no branch and is dropped without
        // error.
        when (value) {
            is String -> store?.b(key, value)
            is Int -> store?.a(key, value)
            is Boolean -> store?.a(key, value)
            is Float -> store?.a(key, value)
            is Long -> store?.a(key, value)
            is Double -> store?.a(key, value)
            is ByteArray -> store?.a(key, value)
            is Void -> { /* no-op */ }
        }
    }
}
