/*
 * Builds a RequestCall whose POST body is one string, taking url, tag, headers and id from
 * OkHttpRequestBuilder.
 */
package com.bl.riso.network.okhttp.builder;

import com.bl.riso.network.okhttp.request.OkHttpRequest;
import com.bl.riso.network.okhttp.request.RequestCall;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * A POST whose body is one string of the given media type (plain text when none is given).
 */
public class PostStringBuilder extends OkHttpRequestBuilder<PostStringBuilder> {
    private static final MediaType TEXT_PLAIN = MediaType.get("text/plain;charset=utf-8");
    private String content;
    private MediaType mediaType;

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    public PostStringBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    @Override
    public RequestCall build() {
        // A null content posts an empty body instead of failing, and a missing media type falls
        // back to text/plain in UTF-8.
        RequestBody body = RequestBody.create(mediaType == null ? TEXT_PLAIN : mediaType, content == null ? "" : content);
        return new RequestCall(new OkHttpRequest(url, tag, headers, id, body));
    }
}
