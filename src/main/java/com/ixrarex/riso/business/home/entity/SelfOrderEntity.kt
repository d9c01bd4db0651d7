/*
 * Represents one order entry inside SelfOrderListEntity.orderInfos, with SKU image, name and IDs
 * plus an order status code and name, all nullable strings.
 */
package com.ixrarex.riso.business.home.entity

import com.prinotix.riso.common.bean.RisoBean

class SelfOrderEntity : RisoBean() {
    /**
     * 商品图片
     */
    var skuImg: String? = null
    /**
     * 商品SPUID
     */
    var spuId: String? = null
    /**
     * 订单状态名称
     */
    var orderStatusName: String? = null
    /**
     * 商品名称
     */
    var skuName: String? = null
    /**
     * SKUID
     */
    var skuId: String? = null
    /**
     * 订单状态
     */
    var orderStatus: String? = null
}
