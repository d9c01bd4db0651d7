/*
 * Describes one configured request: protocol, URL parts, method, cache policy and timeout. parse
 * fills it from one split line of the request file and returns null for short, non-numeric or
 * invalid rows. The no-argument constructor supplies the defaults used when a request has no
 * configured row.
 */
package com.bl.riso.net;

import java.util.regex.Pattern;

public class BLRequestTrait {
    private String baseUrl;
    private boolean cacheable;
    private long cacheTime;
    private String cacheType;
    private String id;
    private String method;
    private String protocol;
    private int timeout;
    private String url;

    public BLRequestTrait() {
        this.protocol = "http";
        this.method = "post";
        this.cacheable = false;
        this.cacheTime = 0;
        this.cacheType = "memory";
        // The default timeout of 1 is never clamped, so createPromise turns it into 1000
        // milliseconds.
        this.timeout = 1;
    }

    public static BLRequestTrait parse(String[] args) {
        if (args == null || args.length < 12) {
            return null;
        }
        try {
            BLRequestTrait info = new BLRequestTrait();
            info.id = args[0];
            info.protocol = args[1];
            info.baseUrl = args[2];
            info.url = args[3];
            info.method = args[4];
            // Any non-zero number enables caching; column 8 is never read.
            info.cacheable = Long.parseLong(args[5]) != 0;
            info.cacheTime = Long.parseLong(args[6]);
            info.cacheType = args[7];
            // columns 9 and 10 are only checked to be numeric
            Long.parseLong(args[9]);
            Integer.parseInt(args[10]);
            info.timeout = Integer.parseInt(args[11]);
            // Clamps the timeout to 10..30 seconds: 5 becomes 10, 45 becomes 30, and 20 stays 20.
            info.timeout = Math.min(Math.max(10, info.timeout), 30);
            if (info.validate()) {
                return info;
            }
            return null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private boolean validate() {
        if (!Pattern.matches("\\d+", this.id)) {
            return false;
        }
        if (!Pattern.matches("(http|https)", this.protocol)) {
            return false;
        }
        if (!Pattern.matches("(memory|disk)", this.cacheType)) {
            return false;
        }
        // The checks above require a full match in the exact case. This one uses find with
        // CASE_INSENSITIVE, so any method containing one of the four verbs in any case passes, for
        // example POST or Get.
        if (!Pattern.compile("(get|post|delete|put)", Pattern.CASE_INSENSITIVE).matcher(this.method).find()) {
            return false;
        }
        return true;
    }

    public int getTimeout() {
        return this.timeout;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getBaseUrl() {
        return this.baseUrl;
    }

    public long getCacheTime() {
        return this.cacheTime;
    }

    public String getMethod() {
        return this.method;
    }

    public String getProtocol() {
        return this.protocol;
    }

    public String getId() {
        return this.id;
    }

    public String getCacheType() {
        return this.cacheType;
    }

    public String getUrl() {
        return this.url;
    }

    public boolean isCacheable() {
        return this.cacheable;
    }
}
