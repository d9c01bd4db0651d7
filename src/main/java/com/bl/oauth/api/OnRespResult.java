package com.bl.oauth.api;

/**
 * Receives the outcome of an authorize request on the main thread. type is the request type
 * (BLOauthApi.REQUEST_*).
 */
public interface OnRespResult {
    void onRespResult(int type, RespEntity respEntity);
}
