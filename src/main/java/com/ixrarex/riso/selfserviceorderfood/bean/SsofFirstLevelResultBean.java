/*
 * Holds a first-level category result: the category items together with the channel code and store
 * id they were loaded for. Values are returned exactly as set, and the category list is kept by
 * reference.
 */
package com.ixrarex.riso.selfserviceorderfood.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.util.List;

public class SsofFirstLevelResultBean extends RisoBean {
    /*分类信息*/
    private List<SsofFirstLevelResultItemBean> categoryList;
    /*渠道编号*/
    private String channelCode;
    /*门店id*/
    private String storeId;

    /**
     * Returns the stored list itself, or null if none was set.
     */
    public List<SsofFirstLevelResultItemBean> getCategoryList() {
        return categoryList;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setCategoryList(List<SsofFirstLevelResultItemBean> categoryList) {
        this.categoryList = categoryList;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
