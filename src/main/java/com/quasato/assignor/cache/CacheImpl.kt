/*
 * Maps string keys to files in a sharded tree under cacheDir and keeps an LRU of CacheEntity
 * objects; the read and write actions share getCacheFile and memoryCache.
 */
package com.quasato.assignor.cache

import androidx.collection.LruCache
import com.quasato.assignor.CacheEntity
import com.quasato.assignor.utils.MD5
import java.io.File

class CacheImpl(
    private var cacheDir: File,
    private var maxSize: Int = 10 * 1024 * 1024) : ICache {

    class BodyLruCache(maxSize: Int) : LruCache<String, CacheEntity>(maxSize) {
        override fun sizeOf(key: String, value: CacheEntity): Int {
           // Weight is getDataLength, so maxSize caps summed data lengths, not entry count.
           return value.getDataLength()
        }
    }

    init {
        if (maxSize <= 0) {
            maxSize = 1024 * 1024 * 10
        }
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
    }

    /**
     * Declared after init, so it is built with the corrected maxSize.
     */
    internal val memoryCache = BodyLruCache(maxSize)

    fun getCacheFile(key: String): File {
        val hex = MD5.hashString(key)
        val sb = StringBuilder()
        val divider = 5
        for (i in 0 until divider) {
            // Five levels of two hex chars each, e.g. ab/cd/ef/01/23/, then the file named by the
            // full hash.
            sb.append(hex.substring(i * 2, (i + 1) * 2)).append(File.separatorChar)
        }
        val dir = File(cacheDir, sb.toString())
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return File(dir,hex)
    }
}
