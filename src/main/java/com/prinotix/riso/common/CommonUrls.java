package com.prinotix.riso.common;

/** Base address of the app's web pages. */
public class CommonUrls {
    public static String baseUrl = RisoConstant.webBaseUrl;
}
