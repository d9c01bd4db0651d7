/*
 * Groups one HomeLimiterTimeBuyTimeBean with a list of HomeLimiterTimeGoodsItemBean entries; each
 * field is nullable and starts null.
 */
package com.ixrarex.riso.business.home.entity

import com.ixrarex.riso.shell.bean.HomeLimiterTimeBuyTimeBean
import com.ixrarex.riso.shell.bean.HomeLimiterTimeGoodsItemBean
import com.prinotix.riso.common.bean.RisoBean

import java.util.ArrayList

class LimitedBuyEntity : RisoBean(){
    var homeLimiterTimeBuyTimeBean : HomeLimiterTimeBuyTimeBean? = null //请求首页时间bean
    var productList : ArrayList<HomeLimiterTimeGoodsItemBean>? = null  //特价商品list
}
