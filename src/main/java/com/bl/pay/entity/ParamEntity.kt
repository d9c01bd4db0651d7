/*
 * Holds the flat set of string parameters for a payment request, such as amounts, card data, order
 * number and callback URLs, as mutable properties that Gson maps to and from JSON. Callers set
 * only the fields a given request needs and leave the rest unset.
 */
package com.bl.pay.entity

import com.google.gson.annotations.SerializedName

/**
 * Each field is sent under its wire name (MerId, TranType, ...). Every field but MerId starts null, so unset values differ from empty ones; MerId starts as an
 * empty string and is never null.
 */
class ParamEntity {
    /**
     * Serialized under a snake_case key, unlike the PascalCase keys of most fields; trade_type
     * follows the same pattern.
     */
    @SerializedName("industry_reflux_info") var industryRefluxInfo: String? = null
    @SerializedName("MerId") var merId: String = ""
    @SerializedName("MerOrderNo") var merOrderNo: String? = null
    @SerializedName("CurryNo") var curryNo: String? = null
    var validatecode: String? = null
    @SerializedName("PayAmt") var payAmt: String? = null
    @SerializedName("Version") var version: String? = null
    @SerializedName("TranType") var tranType: String? = null
    var instalId: String? = null
    @SerializedName("BankId") var bankId: String? = null
    var phoneNum: String? = null
    @SerializedName("BankInstNo") var bankInstNo: String? = null
    @SerializedName("PayTimeOut") var payTimeOut: String? = null
    var memberId: String? = null
    var memberToken: String? = null
    @SerializedName("trade_type") var tradeType: String? = null
    @SerializedName("TranDate") var tranDate: String? = null
    @SerializedName("TranTime") var tranTime: String? = null
    @SerializedName("MerResv") var merResv: String? = null
    @SerializedName("OrderAmt") var orderAmt: String? = null
    @SerializedName("CardNo") var cardNo: String? = null
    @SerializedName("CardType") var cardType: String? = null
    @SerializedName("MarFrontUrl") var marFrontUrl: String? = null
    @SerializedName("MarAfterUrl") var marAfterUrl: String? = null
    @SerializedName("CardTranData") var cardTranData: String? = null
    var merSecretKey: String? = null
    @SerializedName("RemoteAddr") var remoteAddr: String? = null
    @SerializedName("GoodsTag") var goodsTag: String? = null
    var code: String? = null
    var sku: String? = null
    @SerializedName("Password") var password: String? = null
    @SerializedName("DiscountAmt") var discountAmt: String? = null
    var promotionId: String? = null
    @SerializedName("CommodityMsg") var commodityMsg: String? =null
    var client_id: String? = null
    var instalPeriodPlat: String? = null
    var instalPeriod: String? = null
    var blchannelId: String? = null
    var orderExpiryEndTime: String? = null

    /**
     * This field is private and never reassigned in this class, so Kotlin code sees it keep 0001,
     * while Gson still reads it by reflection under the key BusiType.
     */
    private var BusiType: String = "0001"
}
