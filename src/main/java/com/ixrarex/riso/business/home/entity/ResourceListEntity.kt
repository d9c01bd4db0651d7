/*
 * Groups ResourceEntity items under picTypeList for one ad position; AdvListEntity and
 * HomeTopFunctionEntity reference this type.
 */
package com.ixrarex.riso.business.home.entity

import com.prinotix.riso.common.bean.RisoBean

import java.util.ArrayList

class ResourceListEntity : RisoBean() {
    var picTypeList : ArrayList<ResourceEntity>? = null  //图片类型列表
    var advType : String? = null // 广告类型
    var advPositionId : String? = null  // 广告位ID
}
