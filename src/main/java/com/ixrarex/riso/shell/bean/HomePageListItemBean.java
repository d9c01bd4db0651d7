/*
 * Pairs an advType string with an ArrayList of HomePagePicTypeBean entries, both stored and
 * returned as given.
 */
package com.ixrarex.riso.shell.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.util.ArrayList;

public class HomePageListItemBean extends RisoBean {
    private String advType;
    /**
     * The list is kept by reference and may be null, so callers check it before iterating.
     */
    private ArrayList<HomePagePicTypeBean> picTypeList;

    public String getAdvType() {
        return this.advType;
    }

    public ArrayList<HomePagePicTypeBean> getPicTypeList() {
        return this.picTypeList;
    }

    public void setAdvType(String advType) {
        this.advType = advType;
    }

    public void setPicTypeList(ArrayList<HomePagePicTypeBean> picTypeList) {
        this.picTypeList = picTypeList;
    }
}
