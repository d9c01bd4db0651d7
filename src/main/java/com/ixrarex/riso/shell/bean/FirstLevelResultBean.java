/*
 * Pairs a list of first-level category items with the store id and channel code they were returned
 * for, all kept as given by plain accessors.
 */
package com.ixrarex.riso.shell.bean;

import com.ixrarex.riso.selfserviceorderfood.bean.SsofFirstLevelResultItemBean;
import com.prinotix.riso.common.bean.RisoBean;

import java.util.List;

public class FirstLevelResultBean extends RisoBean {
    private List<SsofFirstLevelResultItemBean> categoryBos;
    private String channelCode;
    private String storeId;
    public List<SsofFirstLevelResultItemBean> getCategoryBos() {
        return this.categoryBos;
    }

    public String getChannelCode() {
        return this.channelCode;
    }

    public String getStoreId() {
        return this.storeId;
    }

    /**
     * The setter keeps the caller's list itself rather than a copy, so the list may be null or
     * later changed from outside.
     */
    public void setCategoryBos(List<SsofFirstLevelResultItemBean> categoryBos) {
        this.categoryBos = categoryBos;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
