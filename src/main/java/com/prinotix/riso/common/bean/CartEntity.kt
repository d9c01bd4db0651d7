/*
 * Data holder describing a cart: its id, name, type and item count.
 */
package com.prinotix.riso.common.bean

class CartEntity : RisoBean() {

    /** 购物车id */
    var cartId: String? = null
    /** 购物车名称 */
    var cartName: String? = null
    /** 购物车类型 */
    var cartType: Int = 0
    /** 购物车中商品总数量  */
    var totalNum: Int = 0

}
