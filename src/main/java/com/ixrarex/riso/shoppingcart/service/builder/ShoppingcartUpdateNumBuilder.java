package com.ixrarex.riso.shoppingcart.service.builder;

import com.prinotix.riso.common.RisoRequestBuilder;

/**
 *  更新购物车商品数量
 */
public class ShoppingcartUpdateNumBuilder extends RisoRequestBuilder {

}
