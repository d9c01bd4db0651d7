/*
 * Holds one advertising slot's settings, all as strings: position id, name and type, column count,
 * a used marker, jump type, link URL, relative path and sort order. No field is parsed or checked
 * here, and unset fields read as null.
 */
package com.ixrarex.riso.comment.bean;

import com.prinotix.riso.common.bean.RisoBean;

public class OrderCmsAdvResBean extends RisoBean {

    private String advPositionId;
    private String advPositionName;
    private String advPositionType;
    /**
     * columnNum, isUsed and sortOrder hold numbers or flags as text, so callers must parse them
     * before use; sorting by the raw strings would put "10" before "9".
     */
    private String columnNum;
    private String isUsed;
    private String jumpType;
    /**
     * linkUrl and relativePath are independent; setting one never fills in the other.
     */
    private String linkUrl;
    private String relativePath;
    private String sortOrder;

    public String getAdvPositionId() {
        return advPositionId;
    }

    public String getAdvPositionName() {
        return advPositionName;
    }

    public String getAdvPositionType() {
        return advPositionType;
    }

    public String getColumnNum() {
        return columnNum;
    }

    public String getIsUsed() {
        return isUsed;
    }

    public String getJumpType() {
        return jumpType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getRelativePath() {
        return relativePath;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public void setAdvPositionId(String advPositionId) {
        this.advPositionId = advPositionId;
    }

    public void setAdvPositionName(String advPositionName) {
        this.advPositionName = advPositionName;
    }

    public void setAdvPositionType(String advPositionType) {
        this.advPositionType = advPositionType;
    }

    public void setColumnNum(String columnNum) {
        this.columnNum = columnNum;
    }

    public void setIsUsed(String isUsed) {
        this.isUsed = isUsed;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setRelativePath(String relativePath) {
        this.relativePath = relativePath;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }
}
