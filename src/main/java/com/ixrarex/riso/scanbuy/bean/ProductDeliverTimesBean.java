/*
 * Holds two strings, period and sort, each stored and returned as set with no parsing; both start
 * as null.
 */
package com.ixrarex.riso.scanbuy.bean;

import com.prinotix.riso.common.bean.RisoBean;

public class ProductDeliverTimesBean extends RisoBean {
    private String period;
    private String sort;

    public String getPeriod() {
        return period;
    }

    public String getSort() {
        return sort;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
