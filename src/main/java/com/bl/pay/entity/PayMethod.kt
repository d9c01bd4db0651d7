package com.bl.pay.entity

class PayMethod {
    var promotionDesc: List<PromotionDesc>? = null

    //普通描叙
    var payDesc: String? = ""

    // 排序
    private var sortNo: String? = ""

    // 第三方支付类型(接口所需字段)
    var payType: String = ""

    // 银联标识
    var unionFlag: String? = ""

    //银联小图片
    var unionIcon: String? = ""

    // 普通图标
    var payIcon: String? = ""

    // 方法展示名
    var payName: String = ""

    /**
     * Null by default, unlike the string fields, which all start empty.
     */
    var payArgs: List<PayArgs>? = null
}
