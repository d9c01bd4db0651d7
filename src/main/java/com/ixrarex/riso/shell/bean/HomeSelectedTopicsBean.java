/*
 * Holds one page of topic items and the total as a String. Only getters exist, so no code here
 * sets either field, and getList returns null if the list was never filled.
 */
package com.ixrarex.riso.shell.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.util.List;

/**
 * 精选专题分页：total 为总页数
 */
public class HomeSelectedTopicsBean extends RisoBean {
    private String total;
    private List<HomeSelectedTopicsItemBean> list;

    public String getTotal() {
        return total;
    }

    public List<HomeSelectedTopicsItemBean> getList() {
        return list;
    }
}
