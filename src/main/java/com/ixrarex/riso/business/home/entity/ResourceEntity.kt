/*
 * Models one advertisement as nullable fields that all default to null; ResourceListEntity
 * collects these in its picTypeList.
 */
package com.ixrarex.riso.business.home.entity

import com.ixrarex.riso.shell.bean.HomePageProductBean
import com.prinotix.riso.common.bean.RisoBean

import java.util.ArrayList

class ResourceEntity : RisoBean() {
    var advType : String? = null // 广告类型
    var advId : String? = null  // 广告ID
    var advPositionName : String? = null  // 广告位置名称
    var sortOrder : String? = null  // 广告排序
    var advPositionId : String? = null  // 广告位置ID
    var linkUrl : String? = null  // 跳转路径
    var relativePath : String? = null  // 广告URL
    var jumpType : String? = null  // 跳转方式
    var advName : String? = null  // 广告名称
    var showType : String? = null  // 展示方式
    var advContent : String? = null  // 广告内容
    var dayTips : String? = null  // 提示
    /**
     * Unlike the other fields this holds product beans, not text, and stays null unless assigned.
     */
    var productList : ArrayList<HomePageProductBean>? = null
    var advPositionInfo : String? = null  // 广告位
}
