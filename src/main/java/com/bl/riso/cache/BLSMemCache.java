package com.bl.riso.cache;

import java.util.HashMap;
import java.util.Map;

// Memory cache: blocks are kept by key until they expire.
public class BLSMemCache implements IBLSCache {
    private final Map<String, BLSCacheBlock> blocks = new HashMap<>();

    /**
     * The block kept under key, or null when there is none or it has expired (it is dropped then).
     */
    synchronized public BLSCacheBlock get(String key) {
        BLSCacheBlock block = blocks.get(key);
        if (block != null && block.isExpire()) {
            blocks.remove(key);
            return null;
        }
        return block;
    }

    /**
     * Keeps the block; expire is in seconds from now, zero for never.
     */
    synchronized public boolean put(String key, String raw, long expire) {
        BLSCacheBlock block = new BLSCacheBlock(raw, expire);
        blocks.put(key, block);
        return true;
    }

}
