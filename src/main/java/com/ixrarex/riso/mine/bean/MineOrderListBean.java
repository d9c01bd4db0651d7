/*
 * Holds one page of orders together with a page total and a trade status, storing every value as
 * given with no parsing.
 */
package com.ixrarex.riso.mine.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.util.ArrayList;

public class MineOrderListBean extends RisoBean {

    private ArrayList<MineOrderListItemBean> list;
    private String pageTotal;
    private String tradeStatus;

    /**
     * Returns the stored list itself, not a copy, so it is null until set and changes a caller
     * makes show here.
     */
    public ArrayList<MineOrderListItemBean> getList() {
        return list;
    }

    public String getPageTotal() {
        return pageTotal;
    }

    public String getTradeStatus() {
        return tradeStatus;
    }

    public void setList(ArrayList<MineOrderListItemBean> list) {
        this.list = list;
    }

    public void setPageTotal(String pageTotal) {
        this.pageTotal = pageTotal;
    }

    public void setTradeStatus(String tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

}
