/*
 * Holds one request's url, tag, headers, id and body and turns them into an okhttp3 POST request
 * each time generateRequest is called.
 */
package com.bl.riso.network.okhttp.request;

import java.util.Map;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * What a builder collected: makes the okhttp3 Request (a POST of the body).
 */
public class OkHttpRequest {
    private final String url;
    private final Object tag;
    private final Map<String, String> headers;
    private final int id;
    private final RequestBody body;

    public OkHttpRequest(String url, Object tag, Map<String, String> headers, int id, RequestBody body) {
        // A null url fails here, when the builder builds, not later when the call is made.
        if (url == null) throw new IllegalArgumentException("url can not be null.");
        this.url = url;
        this.tag = tag;
        this.headers = headers;
        this.id = id;
        this.body = body;
    }

    public int getId() {
        return id;
    }

    public Request generateRequest() {
        Request.Builder builder = new Request.Builder().url(url).tag(tag).post(body);
        // Headers.of replaces any headers on the builder; a null map just sends none.
        if (headers != null) builder.headers(Headers.of(headers));
        return builder.build();
    }
}
