/*
 * Key-based store of string values with an expiry given in seconds.
 */
package cn.com.ixrarex.bailianmobile.libs.network.interceptor.cache;

public interface ICache {
    CacheBlock get(String key);

    boolean put(String key, String value, long expire);
}
