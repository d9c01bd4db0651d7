package com.bl.analytics

import org.json.JSONObject

/**
 * Analytics的统一api接口管理类
 */
object AnalyticsApi {

    //页面浏览事件
    val pageViewEvent: (JSONObject) -> Unit = { }

    //点击事件
    val clickResourceEvent: (JSONObject) -> Unit = { }

    //点击事件
    val clickButtonEvent: (JSONObject) -> Unit = { }
}
