/*
 * Carries one page of an order list: the order items, a total page count and a trade status, all
 * set from outside with no logic.
 */
package com.prinotix.riso.ordercenter.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.util.ArrayList;

/**
 * 订单列表请求成功的Bean
 */
public class OrderListBean extends RisoBean {
    private ArrayList<OrderListItemBean> list;
    /**
     * 1 - max
     */
    private String pageTotal;

    /**
     * 5:新增已击瞎 9.12取消
     *
     */
    private String tradeStatus;

    public ArrayList<OrderListItemBean> getList() {
        return list;
    }

    public void setList(ArrayList<OrderListItemBean> list) {
        this.list = list;
    }

    /**
     * The page total is text; parse it to an int before comparing it with a page index.
     */
    public String getPageTotal() {
        return pageTotal;
    }

    public void setPageTotal(String pageTotal) {
        this.pageTotal = pageTotal;
    }

    public String getTradeStatus() {
        return tradeStatus;
    }

    public void setTradeStatus(String tradeStatus) {
        this.tradeStatus = tradeStatus;
    }
}
