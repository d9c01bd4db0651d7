package com.bl.riso.cache;

// Memory cache without storage: nothing is ever kept or found.
public class BLSMemCache implements IBLSCache {

    /**
     * This method always returns null.
     */
    synchronized public BLSCacheBlock get(String key) {
        BLSCacheBlock block = null;



        return block;
    }

    /**
     * Reports success without storing anything, so a later get still misses.
     */
    synchronized public boolean put(String key, String raw, long expire) {
        BLSCacheBlock block = new BLSCacheBlock(raw, expire);



        return true;
    }

}
