package com.ixrarex.riso.shoppingcart.service.builder;

import com.prinotix.riso.common.RisoRequestBuilder;

/**
 * 购物车列表
 */
public class ShoppingcartGoodsListBuilder extends RisoRequestBuilder {

}
