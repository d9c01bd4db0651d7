package com.ixrarex.riso.shoppingcart.service.builder;

import com.prinotix.riso.common.RisoRequestBuilder;

/**
 * 结算
 */
public class ShoppingcartToBuyBuilder extends RisoRequestBuilder {

}
