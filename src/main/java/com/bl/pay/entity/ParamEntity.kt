package com.bl.pay.entity

/**
 * Every field but MerId starts null, so unset values differ from empty ones; MerId starts as an
 * empty string and is never null.
 */
class ParamEntity {
    var industry_reflux_info: String? = null
    var MerId: String = ""
    var MerOrderNo: String? = null
    var CurryNo: String? = null
    var validatecode: String? = null
    /**
     * Amounts are kept as strings, with no format check here.
     */
    var PayAmt: String? = null
    var Version: String? = null
    var TranType: String? = null
    var instalId: String? = null
    var BankId: String? = null
    var phoneNum: String? = null
    var BankInstNo: String? = null
    var PayTimeOut: String? = null
    var memberId: String? = null
    var memberToken: String? = null
    var trade_type: String? = null
    var TranDate: String? = null
    var TranTime: String? = null
    var MerResv: String? = null
    var OrderAmt: String? = null
    var CardNo: String? = null
    var CardType: String? = null
    var MarFrontUrl: String? = null
    var MarAfterUrl: String? = null
    var CardTranData: String? = null
    var merSecretKey: String? = null
    var RemoteAddr: String? = null
    var GoodsTag: String? = null
    var code: String? = null
    var sku: String? = null
    var Password: String? = null
    var DiscountAmt: String? = null
    var promotionId: String? = null
    var CommodityMsg: String? =null
    var client_id: String? = null
    var instalPeriodPlat: String? = null
    var instalPeriod: String? = null
    var blchannelId: String? = null
    var orderExpiryEndTime: String? = null

    /**
     * Private and never reassigned here, so every instance holds "0001".
     */
    private var BusiType: String = "0001"
}
