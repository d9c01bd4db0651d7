/*
 * Holds HTTP endpoint constants for photo token, photo save, photo info and user coupon requests.
 */
package com.ixrarex.riso.ar.utils;

public class UrlModel {

    public static final String GETQINIUTOKEN = "http://api.example/photo/token";

    public static final String SAVEPICTURE = "http://api.example/photo/save";

    public static final String GETPICMES = "http://api.example/photo/info";

    public static final String GETCOUPON = "http://api.example/user/coupon";

}
