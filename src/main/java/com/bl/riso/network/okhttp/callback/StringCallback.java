package com.bl.riso.network.okhttp.callback;

import okhttp3.Response;

/**
 * Reads the body as a string and hands it to parseResponse.
 */
public abstract class StringCallback extends Callback<String> {
    @Override
    public String parseNetworkResponse(Response response, int id) throws Exception {
        return response.body().string();
    }

    @Override
    public void onResponse(String response, int id) {
        parseResponse(response, id);
    }

    public abstract void parseResponse(String response, int id);
}
