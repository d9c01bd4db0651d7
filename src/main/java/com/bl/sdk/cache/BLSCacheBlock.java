/*
 * Serializable cache entry that pairs a string with an absolute expiry time in milliseconds. The
 * ttl is given in seconds and converted at construction, and zero means the entry never expires.
 */
package com.bl.sdk.cache;

import java.io.Serializable;
import java.util.Date;

public class BLSCacheBlock implements Serializable {

	private static final long serialVersionUID = 8598435989810128154L;
	protected String raw;
	protected long expire;

	public BLSCacheBlock(String value, long ttl) {
		this.raw = value;
		// For example, a ttl of 60 created at time T gives an expire of T + 60000, and isExpire
		// turns true once the clock reaches that value.
		this.expire = ttl == 0 ? 0 : ttl * 1000 + new Date().getTime();
	}

	public long getExpire() {
		return expire;
	}

	public String getRaw() {
		return raw;
	}

	public boolean isExpire() {
		if (this.expire == 0) {
			return false;
		} else {
			long ex = new Date().getTime() - expire;
			return ex >= 0;
		}
	}

	public void setExpire(long expire) {
		this.expire = expire;
	}

	public void setRaw(String raw) {
		this.raw = raw;
	}

}
