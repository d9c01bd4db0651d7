/*
 * Ties one product's SKU code and id to its promotion tags; all fields start null.
 */
package com.ixrarex.riso.selfserviceorderfood.bean

import com.prinotix.riso.common.bean.RisoBean

class PromotionLabelProductEntity : RisoBean() {

    var skuCode: String? = null
    var skuId: String? = null
    var tags: ArrayList<PromotionLabelProductTagEntity>? = null
}
