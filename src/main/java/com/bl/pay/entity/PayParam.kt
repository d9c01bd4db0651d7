/*
 * Carries the fields of one payment request as a Gson-mapped data class, where SerializedName
 * renames a few JSON keys such as SubId, GoodsTag and isRedCard. Every constructor parameter has a
 * default, so an instance can be built from only the fields a caller knows. The var fields can be
 * changed after construction, while the val ones keep the value they were created with. The
 * private exclude list is read only through splitExcludeTemplate.
 */
package com.bl.pay.entity

import android.text.TextUtils
import com.google.gson.annotations.SerializedName

// 支付参数
data class PayParam(
    var merId: String = "",
    var merOrderNo: String = "",
    var tranDate: String = "",
    var tranTime: String = "",
    val memberToken: String = "",
    var orderExpiryEndTime: String = "",
    var orderAmt: String = "",
    var discountAmt: String = "",
    var marAfterUrl: String = "",
    @SerializedName("SubId") private val subId: String = "",
    @SerializedName("GoodsTag") val goodsTag: String = "",
    @SerializedName("industry_reflux_info") val industryRefluxInfo: String = "",
    private val excludeTemplate: String = "",
    @SerializedName("CommodityMsg") var commodityMsg: String = "示例商城商品",
    val noPaymentMethod: String = "",
    var needPay: String = "",
    var payAmt: String = "",
    var balance: String = "",
    var cardNo: String = "",
    @SerializedName("isRedCard") var redCard: Boolean = false,
    var pwwd: String = "",
    var phone: String = "",
    var smsCode: String = "",
    var seType: String = "",
    val instalId: String = "",
    var instalPeriod: String = "",
    val platForm: String = "",
    val sku: String = "",
    var tranType: String = "",
    val blchannelId: String = "1",
    private val isAndroid: Boolean = false,
    val wechatAppId: String = "YOUR_WECHAT_APP_ID",
    var title: String = "",
    var payType: String = ""

) {

    /**
     * Returns null rather than an empty array when the exclude list is empty; pieces are neither
     * trimmed nor filtered, so "a, b," yields ["a", " b", ""].
     */
    fun splitExcludeTemplate(): Array<String>? {
        // Kotlin split takes a literal delimiter, so this splits on each bare comma;
        // text without a comma yields a one-element array.
        return if (!TextUtils.isEmpty(excludeTemplate)) excludeTemplate.split(",").toTypedArray() else null
    }

}
