package com.bl.pay.entity

/**
 * 类描述：微信调起请求数据
 */
data class WechatReq(val appid:String,
                     val noncestr:String,
                     val `package`:String,
                     val partnerid:String,
                     val prepayid:String,
                     val sign:String,
                     val timestamp:String)
