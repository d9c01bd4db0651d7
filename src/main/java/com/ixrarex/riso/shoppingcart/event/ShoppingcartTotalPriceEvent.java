package com.ixrarex.riso.shoppingcart.event;

import com.prinotix.riso.common.event.RisoResultEvent;

/**
 * 购物车总价结果
 */
public class ShoppingcartTotalPriceEvent extends RisoResultEvent {
}
