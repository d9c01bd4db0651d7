/*
 * Public value and expire pair, with no behavior of its own.
 */
package cn.com.ixrarex.bailianmobile.libs.network.interceptor.cache;

public class CacheOption {
    public String value;
    public long expire;
}
