package com.bl.oauth.api;

import org.json.JSONObject;

/**
 * One authorize reply: respCode is a BLOauthApi.RESP_* value, result the reply's JSON (empty
 * when the reply had none).
 */
public class RespEntity {
    private final int respCode;
    private final String respMsg;
    private final JSONObject result;

    public RespEntity(int respCode, String respMsg, JSONObject result) {
        this.respCode = respCode;
        this.respMsg = respMsg;
        this.result = result;
    }

    public int getRespCode() {
        return respCode;
    }

    public String getRespMsg() {
        return respMsg;
    }

    public JSONObject getResult() {
        return result;
    }
}
