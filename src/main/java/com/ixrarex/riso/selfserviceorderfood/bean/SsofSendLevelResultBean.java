/*
 * Carries category, channel, store, page size and notTwoLevel values next to a list of
 * SsofSendLevelResultItemBean entries. Every scalar is a String, including pageSize, so numeric
 * use needs parsing by the caller; the bean neither converts nor checks anything.
 */
package com.ixrarex.riso.selfserviceorderfood.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.util.List;

public class SsofSendLevelResultBean extends RisoBean {
    private String categoryId;
    private String channelCode;
    /**
     * Held as text, not as a boolean; this class gives the string no meaning.
     */
    private String notTwoLevel;
    private String pageSize;
    private String storeId;
    private List<SsofSendLevelResultItemBean> twoLevelBuffetProductRes;

    public String getCategoryId() {
        return categoryId;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getNotTwoLevel() {
        return notTwoLevel;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getStoreId() {
        return storeId;
    }

    public List<SsofSendLevelResultItemBean> getTwoLevelBuffetProductRes() {
        return twoLevelBuffetProductRes;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setNotTwoLevel(String notTwoLevel) {
        this.notTwoLevel = notTwoLevel;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    /**
     * The list reference is stored directly, so the caller and this bean share the same list.
     */
    public void setTwoLevelBuffetProductRes(List<SsofSendLevelResultItemBean> twoLevelBuffetProductRes) {
        this.twoLevelBuffetProductRes = twoLevelBuffetProductRes;
    }
}
