/*
 * Pairs a channel code with its labelled products; both may be null.
 */
package com.ixrarex.riso.selfserviceorderfood.bean

import com.prinotix.riso.common.bean.RisoBean

class PromotionLabelEntity: RisoBean() {

    var channelCode:String? = null
    var products:ArrayList<PromotionLabelProductEntity>? = null
}
