/*
 * getRecommend casts the inherited data to the recommend bean; null stays null, and any other type
 * fails the cast.
 */
package com.ixrarex.riso.shoppingcart.event;

import com.ixrarex.riso.shoppingcart.bean.ShoppingcartRecommendBean;
import com.prinotix.riso.common.event.RisoResultEvent;

/**
 * 购物车推荐商品结果
 */
public class ShoppingcartRecommendEvent extends RisoResultEvent {

    public ShoppingcartRecommendBean getRecommend() {
        return (ShoppingcartRecommendBean) getData();
    }
}
