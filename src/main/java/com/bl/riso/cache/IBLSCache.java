/*
 * Common get/put contract shared by the memory and disk cache stores.
 */
package com.bl.riso.cache;

public interface IBLSCache {

    public BLSCacheBlock get(String key);
    public boolean put(String key, String raw, long expire);

}
