/*
 * A cached string value with an absolute expiry time in milliseconds; an expiry of 0 means the
 * value never expires.
 */
package cn.com.ixrarex.bailianmobile.libs.network.interceptor.cache;

import android.text.TextUtils;

import java.io.Serializable;

public class CacheBlock implements Serializable {


    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 8598435989810128154L;
    private long expire;
    private String value;

    public CacheBlock(String value, long expire) {
        this.value = value;
        // The expire argument is in seconds from now: 60 becomes now plus 60000 ms, and 0 stays 0.
        this.expire = expire != 0 ? System.currentTimeMillis() + expire * 1000 : 0;
    }

    public long getExpire() {
        return expire;
    }

    public String getValue() {
        return value;
    }


    public boolean isExpire() {
        return expire !=0 && ((System.currentTimeMillis() - expire) >= 0);
    }

    /**
     * Stores the argument as is, without the constructor's seconds conversion.
     */
    public void setExpire(long expire) {
        this.expire = expire;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int sizeOf() {
        return TextUtils.isEmpty(value) ? 0 : value.length();
    }


}
