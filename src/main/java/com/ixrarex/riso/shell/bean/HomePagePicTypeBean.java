/*
 * Describes one picture entry as eleven text fields plus a list of HomePageProductBean, each with
 * a plain getter and setter and no logic. These entries sit in HomePageListItemBean and
 * HomePageDataBean lists and in turn hold products, so the tree runs from page data down to single
 * products.
 */
package com.ixrarex.riso.shell.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.util.ArrayList;

public class HomePagePicTypeBean extends RisoBean {
    private String advId;
    private String advPositionId;
    /**
     * advPositionInfo is a single String, not a structure, so any content inside it must be parsed
     * by the caller.
     */
    private String advPositionInfo;
    private String advPositionName;
    private String advType;
    private String dayTips;
    /**
     * Nothing here ties jumpType to linkUrl or relativePath, and each is set on its own.
     */
    private String jumpType;
    private String linkUrl;
    /**
     * productList is held by reference and may be null or empty.
     */
    private ArrayList<HomePageProductBean> productList;
    private String relativePath;
    private String showType;
    /**
     * sortOrder is text, so ordering by it as a String puts "10" before "9"; parse it for numeric
     * order.
     */
    private String sortOrder;
    public String getAdvId() {
        return this.advId;
    }

    public String getAdvPositionId() {
        return this.advPositionId;
    }

    public String getAdvPositionInfo() {
        return this.advPositionInfo;
    }

    public String getAdvPositionName() {
        return this.advPositionName;
    }

    public String getAdvType() {
        return this.advType;
    }

    public String getDayTips() {
        return this.dayTips;
    }

    public String getJumpType() {
        return this.jumpType;
    }

    public String getLinkUrl() {
        return this.linkUrl;
    }

    public ArrayList<HomePageProductBean> getProductList() {
        return this.productList;
    }

    public String getRelativePath() {
        return this.relativePath;
    }

    public String getShowType() {
        return this.showType;
    }

    public String getSortOrder() {
        return this.sortOrder;
    }

    public void setAdvId(String advId) {
        this.advId = advId;
    }

    public void setAdvPositionId(String advPositionId) {
        this.advPositionId = advPositionId;
    }

    public void setAdvPositionInfo(String advPositionInfo) {
        this.advPositionInfo = advPositionInfo;
    }

    public void setAdvPositionName(String advPositionName) {
        this.advPositionName = advPositionName;
    }

    public void setAdvType(String advType) {
        this.advType = advType;
    }

    public void setDayTips(String dayTips) {
        this.dayTips = dayTips;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setProductList(ArrayList<HomePageProductBean> productList) {
        this.productList = productList;
    }

    public void setRelativePath(String relativePath) {
        this.relativePath = relativePath;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }
}
