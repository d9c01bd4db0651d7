/*
 * Loads a CacheEntity from its hashed disk file and copies it into memoryCache; when isDisk is
 * false, the file is missing, or JSON parsing fails, it returns null.
 */
package com.quasato.assignor.cache

import com.google.gson.Gson
import com.quasato.assignor.CacheEntity
import com.quasato.assignor.utils.FileUtils

internal class ReadCacheAction(private val cache: CacheImpl, private val isDisk: Boolean, private val  name: String) : () -> CacheEntity? {
    override fun invoke(): CacheEntity? {
        if (isDisk) {
            val bytes = FileUtils.readBytes(cache.getCacheFile(name))
            if (bytes != null) {
                try {
                    // Bytes decode with the platform default charset; parse errors are swallowed
                    // below.
                    val json = String(bytes)
                    val entity = Gson().fromJson(json, CacheEntity::class.java)
                    if (entity != null) {
                        cache.memoryCache.put(name, entity) //刷新到内存缓存
                        return entity
                    }
                } catch (e: Throwable) {
                }

            }
        }
        return null
    }
}
