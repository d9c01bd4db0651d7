/*
 * Holds one banner's link target, image address and title as nullable strings.
 */
package com.ixrarex.riso.business.type.entity

import com.prinotix.riso.common.bean.RisoBean

class BannerEntity : RisoBean() {

    //跳转连接
    var bannerUrl: String? = null

    //图片url
    var bannerIcon: String? = null

    //title
    var bannerName: String? = null
}
