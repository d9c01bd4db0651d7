/*
 * Builds a BLSRequest from a scheme, host, optional port and path, method, params and content
 * type. configure looks up a request profile by key and, when one exists, overwrites scheme, host,
 * method and path. build joins these into a URL; params go into the query string for GET, and
 * become a form-encoded body for other methods only when the content type is form-urlencoded.
 */
package com.bl.riso.service;

import com.bl.riso.net.BLRequestConfig;
import com.bl.riso.net.BLRequestTrait;
import com.bl.riso.utils.crypto.DES;
import com.elvishew.xlog.XLog;

import java.util.Map;
import java.util.Set;

/**
 * <b>BLSRequestBuilder</b>
 *
 * <pre class="prettyprint">
 * 【属性】
 * 后台数据获取,构造请求URI和Header。
 * </pre>
 */
public class BLSRequestBuilder {

    protected String scheme = "http";
    protected String host;
    protected String port;
    protected String method = "POST";
    /**
     * 接口路径
     */
    protected String path;
    protected String configKey;
    protected Map<String, String> params;

    protected String contentType = "application/x-www-form-urlencoded";

    private String appendQuery(String req_url, String query) {

        // Appends only when params has entries, so an empty map leaves the URL without a trailing
        // '?'.
        if (params.keySet().size() > 0) {

            req_url = req_url + "?" + query;
        }

        return req_url;
    }

    /**
     * Joins key=value pairs with '&' in the map's iteration order, without URL encoding. For
     * example, {a=1, b=2} gives a=1&b=2, an empty map gives an empty string, and a null value
     * prints as null.
     */
    private String buildQuery(Map<String, String> params) {

        if (params == null) return null;

        //key1=value1&key2=value2&key3=value3

        Set<String> keys = params.keySet();
        int len = keys.size();
        int counter = 0;
        StringBuilder sb = new StringBuilder();

        for (String key : keys) {

            sb.append(String.format("%s=%s", key, params.get(key)));

            if (++counter < len) {
                sb.append("&");
            }
        }
        return sb.toString();
    }

    public BLSRequest build() {

        String url = String.format("%s://%s", scheme, host);

        if (port != null) url = url + ":" + port;
        if (path != null && path.length() > 0) {
            url = url + path;
        }

        String body = null;
        // GET 的 body 为 URL params
        if (params != null) {

            if (this.method.equals("GET")) {

                url = appendQuery(url, buildQuery(params));

            } else {
                //application/x-www-form-urlencoded
                XLog.d("riso-请求url=" + url);
                // Any other content type gets a null body even when params are set.
                if (this.contentType.equals("application/x-www-form-urlencoded")) {
                    body = buildQuery(this.params);
                }
            }
        }

        return new BLSRequest(this.method, url, body, this.configKey, this.contentType);
    }

    /**
     * Returns null when encryption throws.
     */
    protected String encrypt(String data) {

        try {
            XLog.d("riso-请求data(未加密)=" + data);

            return DES.encrypt(data, "CHANGEME");

        } catch (Exception e) {

            e.printStackTrace();

            return null;
        }

    }

    /**
     * description:配置请求参数
     */
    public BLSRequestBuilder configure(String configKey) {

        this.configKey = configKey;

        // A null key, or a key with no profile, keeps the current values; port and contentType are
        // never changed here.
        if (this.configKey != null) {

            BLRequestTrait trait = BLRequestConfig.getInstance().getRequestTrait(this.configKey);

            if (trait != null) {

                scheme = trait.getProtocol();
                host = trait.getBaseUrl();
                method = trait.getMethod();
                path = trait.getUrl();
            }

        }
        return this;
    }
}
