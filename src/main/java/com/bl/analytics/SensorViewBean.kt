package com.bl.analytics

/**
 * These fields are sent with the exposure, and title decides when exposure resets.
 */
class SensorViewBean {
    //模块ID
    var moduleId: String? = null

    //块id
    var blockId: String? = null

    //类型
    var type: String? = null

    //标题
    var title: String? = null

    //页面ID
    var pageId: String? = null
}
