package com.ixrarex.riso.shoppingcart.service.builder;

import com.prinotix.riso.common.RisoRequestBuilder;

/**
 * 购物车删除商品
 */
public class ShoppingcartDeleteGoodsBuilder extends RisoRequestBuilder {

}
