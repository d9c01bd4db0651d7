/*
 * Serializes a CacheEntity to JSON and overwrites its hashed disk file; memoryCache is left
 * untouched and write errors are only printed.
 */
package com.quasato.assignor.cache

import com.google.gson.Gson
import com.quasato.assignor.CacheEntity
import com.quasato.assignor.utils.FileUtils

internal class WriteCacheAction(private val cache: CacheImpl ,private val entity: CacheEntity, private val name: String) : () -> Unit {
    override fun invoke() {
        writeToDisk()
    }

    //写入磁盘
    fun writeToDisk() {
        val gson = Gson()
        // With HTML escaping off, characters like < and & stay literal in the JSON.
        val json = gson.newBuilder().disableHtmlEscaping().create().toJson(entity)
        val file = cache.getCacheFile(name)
        FileUtils.writeBytes(file, json.toByteArray())
    }
}
