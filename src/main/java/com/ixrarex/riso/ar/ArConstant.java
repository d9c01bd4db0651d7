/*
 * Fixed strings the AR games read: access values and a server address for the AR cloud, two AR
 * ids, and the image, page and texts used when a game video is shared.
 */
package com.ixrarex.riso.ar;

import com.prinotix.riso.common.CommonUrls;

/** Keys, AR ids and share texts of the AR games. */
public class ArConstant {
    /**
     * The first three constants end in _URL but hold key values, not URLs.
     */
    public static final String KEY_URL = "YOUR_GARRETIX_LICENSE_KEY";
    public static final String APPKEY_URL = "YOUR_APP_KEY";
    public static final String APPSECRER_URL = "YOUR_APP_SECRET";
    public static final String SERVEER_ADDRESS = "http://copapi.garretix.cn";
    public static final String BALLOON_ARID = "YOUR_BALLOON_AR_ID";
    public static final String MARIO_ARID = "YOUR_MARIO_AR_ID";
    /**
     * Both share URLs are joined onto CommonUrls.baseUrl once, when the class is first loaded.
     */
    public static final String H5_SHARE_IMAGE_URL = CommonUrls.baseUrl + "h5/app/activity/arVideo/share.png";
    public static final String H5_SHARE_INFO_URL = CommonUrls.baseUrl + "h5/app/activity/arVideo/index.html#/video/";
    public static final String H5_SHARE_MESSAGE = "AR游戏视频";
    public static final String H5_SHARE_TITLE = "快来看我的AR游戏视频";
}
