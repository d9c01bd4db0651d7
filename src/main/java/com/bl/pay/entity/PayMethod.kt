/*
 * Describes one selectable payment method read from JSON, where Gson fills Kotlin names such as
 * code, name and logoUrl from the keys payType, payName and payIcon.
 */
package com.bl.pay.entity

import com.google.gson.annotations.SerializedName

class PayMethod {
    /**
     * These lists stay null when their keys are absent, while the optional strings keep an empty
     * default.
     */
    @SerializedName("promotionDesc") var promotions: List<PromotionDesc>? = null

    //普通描叙
    @SerializedName("payDesc") var desc: String? = ""

    // 排序
    private var sortNo: String? = ""

    // 第三方支付类型(接口所需字段)
    @SerializedName("payType") var code: String = ""

    // 银联标识
    var unionFlag: String? = ""

    //银联小图片
    var unionIcon: String? = ""

    // 普通图标
    @SerializedName("payIcon") var logoUrl: String? = ""

    // 方法展示名
    @SerializedName("payName") var name: String = ""

    @SerializedName("payArgs") var args: List<PayArgs>? = null
}
