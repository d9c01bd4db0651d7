/*
 * A search results page: the goods list, which may be null, with page and total counts.
 */
package com.ixrarex.riso.selfserviceorderfood.bean

import com.prinotix.riso.common.bean.RisoBean

class SelfHelpSearchGoodsListEntity : RisoBean(){

    var pages:Int = 0
    var productList:ArrayList<SelfHelpSearchGoodsEntity> ?= null
    var total:Int = 0
}
