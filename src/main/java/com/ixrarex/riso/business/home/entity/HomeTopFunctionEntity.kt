/*
 * Pairs one nullable ResourceListEntity with a nullable list of CartEntity; both stay null until
 * assigned.
 */
package com.ixrarex.riso.business.home.entity

import com.prinotix.riso.common.bean.CartEntity
import com.prinotix.riso.common.bean.RisoBean

import java.util.ArrayList

class HomeTopFunctionEntity : RisoBean() {
    var resourceListEntity: ResourceListEntity? = null
    var cartList: ArrayList<CartEntity>? = null
}
