// Stand-in for the AMap SDK (com.amap.api; maps, location and search can't reach their service here):
// search result codes.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
    /** The search service could not be reached. */
    public static final int CODE_AMAP_CLIENT_NETWORK_EXCEPTION = 1804;
}
