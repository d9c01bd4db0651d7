/*
 * Maps payment-type keys to logo drawables for payment rows.
 */
package com.bl.pay.holder

import com.bl.pay.R

/**
 * Keys are case-sensitive, and several share a logo: huabei maps to logo_ant, while abcpay,
 * abcinstalpay and abcdcpay all map to logo_abc. A lookup with an unlisted key returns null.
 */
val payLogos: Map<String, Int> = hashMapOf(
        "blcard" to R.mipmap.logo_blintegral,
        "okBCard"  to R.mipmap.logo_blintegral,
        "okcard" to R.mipmap.logo_blcard,
        "okRCard" to R.mipmap.logo_blcard,
        "wechat" to R.mipmap.logo_wechat,
        "alipay" to R.mipmap.logo_alipay,
        "unionpay" to R.mipmap.logo_union,
        "okpay" to R.mipmap.logo_okpay,
        "abcpay" to R.mipmap.logo_abc,
        "abcinstalpay" to R.mipmap.logo_abc,
        "wingpay" to R.mipmap.logo_epay,
        "huabei" to R.mipmap.logo_ant,
        "allinpay" to R.mipmap.logo_allin,
        "mipay" to R.mipmap.logo_mi,
        "huaweipay" to R.mipmap.logo_huawei,
        "samsungpay" to R.mipmap.logo_samsung,
        "meizupay" to R.mipmap.logo_meizu ,
        "ccbPay" to R.mipmap.logo_ccb,
        "ccbInstallPay" to R.mipmap.logo_ccb,
        "abcdcpay" to R.mipmap.logo_abc,
        "ccbdcpay" to R.mipmap.logo_ccb
)
