package cn.com.ixrarex.bailianmobile.libs.network;

import cn.com.ixrarex.bailianmobile.libs.component.CCResult;

/**
 * Sends at once (off the main thread) and gives the answer's text, or null when it failed:
 * post sends an XML document, request a form body.
 */
public class HttpRequester {
    public static String post(String url, String xml) {
        CCResult r = NetworkHelper.builder(url, xml == null ? "" : xml, "text/xml; charset=utf-8").build().call();
        return r.isSuccess() ? r.getData().optString("result") : null;
    }

    public static String request(String url, String form) {
        return HttpHelper.post(url, form);
    }
}
