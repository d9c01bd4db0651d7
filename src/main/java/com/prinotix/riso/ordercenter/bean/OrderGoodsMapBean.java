package com.prinotix.riso.ordercenter.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.util.ArrayList;

/**
 * Wraps an order's cart items in one ordered ArrayList.
 */
public class OrderGoodsMapBean extends RisoBean {
    private ArrayList<OrderGoodsItemBean> itemMap;

    /**
     * Returns the stored list itself, so edits made through it change this bean.
     */
    public ArrayList<OrderGoodsItemBean> getItemMap() {
        return itemMap;
    }

    public void setItemMap(ArrayList<OrderGoodsItemBean> itemMap) {
        this.itemMap = itemMap;
    }
}
