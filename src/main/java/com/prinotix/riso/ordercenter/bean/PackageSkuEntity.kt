package com.prinotix.riso.ordercenter.bean

import com.prinotix.riso.common.bean.RisoBean

import java.util.ArrayList

/**
 * 功能：包装信息
 */
class PackageSkuEntity : RisoBean() {
    /**
     * freight : 运费
     * memberComment : 用户评论
     * packLineNum : 包装线编号
     * packType : 订单类型
     * packingBoxAmount : 打包费用
     * receiveTimeSlot : 用餐时间段
     */

    var freight: String? = null
    var memberComment: String? = null
    var packLineNum: String? = null
    var packType: String? = null
    /**
     * Fees are held as strings and need parsing before they are summed.
     */
    var packingBoxAmount: String? = null
    var receiveTimeSlot: String? = null
    var deliverNo: String? = null//送餐编号
    /**
     * validProduct : 选中的商品
     */

    var validProduct: ArrayList<ProductEntity>? = null

    /**
     * Held as a nullable string, unlike the Boolean nextDayDeliverySwitch, so compare it as text.
     */
    var isNextDay: String? = null//判断是否是明日送达
}
