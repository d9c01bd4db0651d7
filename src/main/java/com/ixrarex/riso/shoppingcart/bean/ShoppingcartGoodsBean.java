/*
 * Wraps cart goods lines as an ArrayList of ShoppingcartGoodsItemBean held in itemMap, which is
 * stored and returned by reference without copying.
 */
package com.ixrarex.riso.shoppingcart.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.util.ArrayList;

public class ShoppingcartGoodsBean extends RisoBean {

    /**
     * Holds an ArrayList, not a map, and stays null until setItemMap is called.
     */
    private ArrayList<ShoppingcartGoodsItemBean> itemMap;
    
    public ArrayList<ShoppingcartGoodsItemBean> getItemMap() {
        return itemMap;
    }
    
    public void setItemMap(ArrayList<ShoppingcartGoodsItemBean> itemMap) {
        this.itemMap = itemMap;
    }
    
}
