package com.prinotix.riso.ordercenter.bean

import com.prinotix.riso.common.bean.RisoBean

/**
 * 商品规格类
 */
class SpecificationsEntity : RisoBean(){

   /** 属性名称 */
   var specificationsName: String? = null

   /** 属性值 */
   var specificationsValue: String? = null

}
