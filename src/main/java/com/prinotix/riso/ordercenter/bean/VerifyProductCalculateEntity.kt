/*
 * Carries the amounts for the checkout page, all held as strings except the Ecp flag and rate. The
 * first six fields start null; the rest start as false, "0" or 1.
 */
package com.prinotix.riso.ordercenter.bean

import com.prinotix.riso.common.bean.RisoBean

import java.util.ArrayList

/**
 * 结算页面参数实体类
 */
class VerifyProductCalculateEntity : RisoBean() {

    var couponAmount : String? = null//优惠券抵消的金额
    var deliverProductInfos : ArrayList<PackageProductInfoEntity>? = null
    var itemAmount : String? = null//商品总金额
    var pointAmount : String? = null//积分抵消的金额
    var rebates : String? = null//超值品/组合产品抵消的金额
    var sumWeight : String? = null//商品总重量

    /**
     * Fields from here on are non-null, so a reader gets a default such as "0" instead of null.
     */
    var availableEcp: Boolean = false //是否使用Ecp
    var maxUseEcp: String = "0"// 可使用的ecp
    var ecpAmount: String = "0"//预消费ecp总金额
    var usePoint: String = "0"//预消费积分
    var maxUsePoint: String = "0"// 最大可消费的积分
    var rate: Int = 1
    var sumAmount: String = "0"// ecp和type=1返回的金额
    var userEcp: String = "0" //最大ecp
    var totalFreight: String = "0" //预估运费
    var promotionAmount: String = "0" //促销金额


}
