/*
 * In-memory ICache over an LruCache whose capacity is counted in characters of cached values
 * rather than in entries.
 */
package cn.com.ixrarex.bailianmobile.libs.network.interceptor.cache;

import androidx.annotation.NonNull;
import androidx.collection.LruCache;

public class MemoryCache implements ICache {

    private LruCache<String, CacheBlock> lruCache;

    public MemoryCache() {
        lruCache = new LruCache<String, CacheBlock>(10 * 1024 * 1024) {
            @Override
            protected int sizeOf(@NonNull String key, @NonNull CacheBlock value) {
                return value.sizeOf();
            }
        };
    }


    @Override
    public CacheBlock get(String key) {
        CacheBlock block = lruCache.get(key);
        // Expired blocks read as null but stay in the LRU map until evicted or overwritten.
        if (block != null && !block.isExpire()) {
            return block;
        }
        return null;
    }

    @Override
    public boolean put(String key, String value, long expire) {
        CacheBlock block = new CacheBlock(value, expire);
        // An existing block under the same key is replaced.
        lruCache.put(key, block);
        return true;
    }
}
