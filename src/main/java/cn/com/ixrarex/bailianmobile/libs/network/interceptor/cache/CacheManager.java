/*
 * Process-wide entry point to the response caches. A URL plus its parameters is hashed into a key,
 * and a cacheType of "memory" or "disk" picks the store that is read or written. Any other type
 * reads null and writes false.
 */
package cn.com.ixrarex.bailianmobile.libs.network.interceptor.cache;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CacheManager {

    private ICache memoryCache = new MemoryCache();
    private ICache diskCache;


    /**
     * The holder class defers creating the single instance until getInstance first loads it.
     */
    private static class CacheManagerHolder {
        private final static CacheManager INSTANCE = new CacheManager();
    }


    public static CacheManager getInstance() {
        return CacheManagerHolder.INSTANCE;
    }


    /**
     * URL and parameters are concatenated before hashing, so the MD5 key is 32 hex characters. If
     * MD5 is unavailable, the String hashCode in decimal is used instead.
     */
    private String buildKey(String url, String params) {
        String key = url + params;

        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(key.getBytes());
            key = toHex(messageDigest.digest());
        } catch (NoSuchAlgorithmException e) {
            key = String.valueOf(key.hashCode());
        }

        return key;
    }


    private String toHex(byte[] data) {
        StringBuilder builder = new StringBuilder();
        for (byte b : data) {
            // Masking maps a negative byte into 0-255, so -1 becomes ff. Single digits are
            // zero-padded, so 10 becomes 0a.
            int value = b & 0xff;
            String hex = Integer.toHexString(value);

            if (hex.length() == 1) {
                builder.append('0');
            }
            builder.append(hex);
        }

        return builder.toString();
    }


    public CacheBlock getCacheBlock(String url, String params, String cacheType) {
        String key = buildKey(url, params);

        if (memoryCache != null && "memory".equals(cacheType)) {
            return memoryCache.get(key);
        }

        if (diskCache != null && "disk".equals(cacheType)) {
            return diskCache.get(key);
        }

        return null;
    }


    public boolean putCacheBlock(String url, String params, String value, String cacheType, long expire) {
        String key = buildKey(url, params);

        if (memoryCache != null && "memory".equals(cacheType)) {
            return memoryCache.put(key, value, expire);
        }

        if (diskCache != null && "disk".equals(cacheType)) {
            return diskCache.put(key, value, expire);
        }

        return false;
    }
}
