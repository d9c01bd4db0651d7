/*
 * getResult casts the inherited data to the grouped cart result; null stays null, and any other
 * type fails the cast.
 */
package com.ixrarex.riso.shoppingcart.event;

import com.ixrarex.riso.shoppingcart.bean.ShoppingcartResultBeanV2;
import com.prinotix.riso.common.event.RisoResultEvent;

/**
 * 购物车列表(按促销分组)结果
 */
public class ShoppingcartEventV2 extends RisoResultEvent {

    public ShoppingcartResultBeanV2 getResult() {
        return (ShoppingcartResultBeanV2) getData();
    }
}
