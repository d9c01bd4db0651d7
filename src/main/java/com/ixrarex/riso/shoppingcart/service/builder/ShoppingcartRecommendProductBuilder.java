package com.ixrarex.riso.shoppingcart.service.builder;

import com.prinotix.riso.common.RisoRequestBuilder;

/**
 * 购物车推荐商品
 */
public class ShoppingcartRecommendProductBuilder extends RisoRequestBuilder {

}
