package com.bl.riso.service;

/**
 * One built request of a BLSRequestBuilder: method, full url, post data, content type and the
 * config key of its interface. The services read that key as id, trans code, api id/code or
 * service code.
 */
public class BLSRequest {
    private final String method;
    private final String url;
    private final String postData;
    private final String id;
    private final String contentType;

    public BLSRequest(String method, String url, String postData, String id, String contentType) {
        this.method = method;
        this.url = url;
        this.postData = postData;
        this.id = id;
        this.contentType = contentType;
    }

    public String getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public String getPostData() {
        return postData;
    }

    public String getContentType() {
        return contentType;
    }

    public String getId() {
        return id;
    }

    public String getTransCode() {
        return id;
    }

    public String getApiId() {
        return id;
    }

    public String getApiCode() {
        return id;
    }

    public String getServiceCode() {
        return id;
    }
}
