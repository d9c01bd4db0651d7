/*
 * Serializable holder pairing a cached string with an absolute expiry time in epoch milliseconds,
 * where zero means the block never expires.
 */
package com.bl.riso.cache;

import java.io.Serializable;
import java.util.Date;

public class BLSCacheBlock implements Serializable {

    private static final long serialVersionUID = 8598435989810128154L;
    protected String raw;
    protected long expire;

    public BLSCacheBlock(String r, long e) {
        raw = r;
        // Seconds become milliseconds from now: e=60 gives now+60000, while e=0 stays 0.
        expire = (e != 0 ? new Date().getTime() + e * 1000 : 0);
    }

    public long getExpire() {
        return expire;
    }

    public String getRaw() {
        return raw;
    }

    public boolean isExpire() {
        if (expire == 0) return false;

        long rt = new Date().getTime();
        // Expired once the clock reaches expire, inclusive.
        return (rt - expire >= 0);
    }

    public void setExpire(long _expire) {
        expire = _expire;
    }

    public void setRaw(String r) {
        raw = r;
    }

}
