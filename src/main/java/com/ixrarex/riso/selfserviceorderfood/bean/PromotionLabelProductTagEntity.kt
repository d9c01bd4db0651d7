/*
 * One promotion tag, with its code, name, type, icon, description, rule id and rules; every field
 * starts null.
 */
package com.ixrarex.riso.selfserviceorderfood.bean

import com.prinotix.riso.common.bean.RisoBean

class PromotionLabelProductTagEntity : RisoBean() {

    var activityDesc:String? = null
    var ruleId:String? = null
    var rules:ArrayList<PromotionLabelProductTagRuleEntity>? = null
    var tagCode:String? = null
    var tagIcon:String? = null  //标签图标
    var tagName:String? = null  //标签名称
    /**标签类型*/
    var tagType:String? = null
}
