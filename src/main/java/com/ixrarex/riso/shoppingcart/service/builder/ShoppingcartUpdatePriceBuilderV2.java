package com.ixrarex.riso.shoppingcart.service.builder;

import com.prinotix.riso.common.RisoRequestBuilder;

/**
 * 更新购物车商品价格
 */
public class ShoppingcartUpdatePriceBuilderV2 extends RisoRequestBuilder {

}
