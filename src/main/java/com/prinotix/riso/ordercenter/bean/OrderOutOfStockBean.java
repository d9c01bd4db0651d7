/*
 * Wraps an order's out-of-stock goods in one list of OrderOutOfStockItemBean.
 */
package com.prinotix.riso.ordercenter.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.util.ArrayList;

/**
 * 订单缺货商品列表的Bean
 */
public class OrderOutOfStockBean extends RisoBean {
    private ArrayList<OrderOutOfStockItemBean> dataList;

    /**
     * Returns the stored list itself, which is null until set.
     */
    public ArrayList<OrderOutOfStockItemBean> getDataList() {
        return dataList;
    }

    public void setDataList(ArrayList<OrderOutOfStockItemBean> dataList) {
        this.dataList = dataList;
    }
}
