/*
 * Holds a request trait's cache settings, copied once when the option is constructed.
 */
package com.bl.riso.net;

public class BLCacheOption {
    private String cacheType;
    private boolean cacheable;
    private long cacheTime;
    private boolean forceRefresh;

    public BLCacheOption(BLRequestTrait requestInfo) {
        this.cacheTime = requestInfo.getCacheTime();
        this.cacheable = requestInfo.isCacheable();
        // This class has no setter for forceRefresh, so it stays false and BLSRequestTask checks
        // the cache whenever an option is present.
        this.forceRefresh = false;
        this.cacheType = requestInfo.getCacheType();
    }

    public long getCacheTime() {
        return this.cacheTime;
    }

    public String getCacheType() {
        return this.cacheType;
    }

    public boolean isCacheable() {
        return this.cacheable;
    }

    public boolean isForceRefresh() {
        return this.forceRefresh;
    }
}
