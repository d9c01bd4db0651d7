/*
 * Turns the url, tag, headers and id that OkHttpRequestBuilder collected into a RequestCall
 * posting a url-encoded form body.
 */
package com.bl.riso.network.okhttp.builder;

import com.bl.riso.network.okhttp.request.OkHttpRequest;
import com.bl.riso.network.okhttp.request.RequestCall;

import okhttp3.FormBody;

/**
 * A url-encoded form POST.
 */
public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {
    @Override
    public RequestCall build() {
        return new RequestCall(new OkHttpRequest(url, tag, headers, id, new FormBody.Builder().build()));
    }
}
