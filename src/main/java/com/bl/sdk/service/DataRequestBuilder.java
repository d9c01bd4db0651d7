package com.bl.sdk.service;

import com.bl.riso.service.BLSRequestBuilder;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

/**
 * Request builder of the older sdk layout: the request id names the interface in the request
 * config (requests.csv), and the parameters go encrypted as the data parameter.
 */
public class DataRequestBuilder extends BLSRequestBuilder {
    private String reqId;

    protected void setReqId(String reqId) {
        this.reqId = reqId;
    }

    protected void setEncodedParams(JsonObject json) {
        params = new HashMap<>();
        try {
            params.put("data", URLEncoder.encode(encrypt(json.toString()), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public DataRequest build() {
        configure(reqId);
        return new DataRequest(super.build());
    }
}
