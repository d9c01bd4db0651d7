/*
 * Process-wide entry point that sends cache reads and writes to an in-memory or a disk store,
 * picked by the strings "memory" or "disk". Each key is the driver name joined to the caller's
 * key, then hashed to a hex string so both stores share one key scheme. init must run before get
 * or put. Until then both stores are null, so every get returns null and every put returns false.
 */
package com.bl.riso.cache;

import android.content.Context;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class BLSCacheManager {

    private static BLSCacheManager instance;
    private IBLSCache memCache;
    private IBLSCache diskCache;

    public static BLSCacheManager getInstance() {
        if (instance == null)
            instance = new BLSCacheManager();
        return instance;
    }

    /**
     * Sets up both caches; the disk cache lives in the app's cache folder and is dropped when
     * appVersion changes.
     */
    public void init(Context context, int appVersion) {
        memCache = new BLSMemCache();
        diskCache = new BLSDiskCache(new File(context.getCacheDir(), "bls"), appVersion);
    }

    private String makeKey(String driverName, String key) {
        // The parts are joined with no separator, so driver "ab" with key "c" gives the same key
        // as driver "a" with key "bc".
        String mkey = driverName + key;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(mkey.getBytes());
            mkey = toHex(digest.digest());
        } catch (NoSuchAlgorithmException e) {
            // Used only when MD5 is unavailable: the decimal hashCode, which may be negative.
            mkey = String.valueOf(mkey.hashCode());
        }
        return mkey;
    }

    private String toHex(byte[] hash) {
        StringBuilder buf = new StringBuilder();
        for (int i = 0; i < hash.length; ++i) {
            String h = Integer.toHexString(hash[i] & 0xFF);
            // Pads single-digit bytes so each byte takes two characters: 0x0A gives "a", which is
            // written as "0a".
            if (h.length() == 1)
                buf.append('0');
            buf.append(h);
        }
        return buf.toString();
    }

    public BLSCacheBlock get(String driverName, String key, String cacheType) {
        IBLSCache cache;

        // An unknown cacheType, or a store that init has not yet created, gives null here and
        // false in put.
        if (memCache != null && "memory".equals(cacheType)) {
            cache = memCache;
        } else if (diskCache != null && "disk".equals(cacheType)) {
            cache = diskCache;
        } else {
            return null;
        }
        String mkey = makeKey(driverName, key);
        return cache.get(mkey);
    }

    public boolean put(String driverName, String key, String raw, String cacheType, long expire) {
        IBLSCache cache;

        if (memCache != null && "memory".equals(cacheType)) {
            cache = memCache;
        } else if (diskCache != null && "disk".equals(cacheType)) {
            cache = diskCache;
        } else {
            return false;
        }

        String mkey = makeKey(driverName, key);
        return cache.put(mkey, raw, expire);
    }


}
