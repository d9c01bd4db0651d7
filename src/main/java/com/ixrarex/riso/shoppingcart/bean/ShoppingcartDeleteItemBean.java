package com.ixrarex.riso.shoppingcart.bean;

import com.prinotix.riso.common.bean.RisoBean;

/**
 * 删除购物车的一条商品
 */
public class ShoppingcartDeleteItemBean extends RisoBean {
}
