/*
 * Wraps a list of ShoppingcartDeleteItemBean entries in one object, and stores and returns the
 * same list reference without copying it.
 */
package com.ixrarex.riso.shoppingcart.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.util.ArrayList;

public class ShoppingcartDeleteBean extends RisoBean {

    /**
     * Null until setList is called, because no empty list is created by default.
     */
    private ArrayList<ShoppingcartDeleteItemBean> list;
    
    public ArrayList<ShoppingcartDeleteItemBean> getList() {
        return list;
    }
    
    public void setList(ArrayList<ShoppingcartDeleteItemBean> list) {
        this.list = list;
    }
}
