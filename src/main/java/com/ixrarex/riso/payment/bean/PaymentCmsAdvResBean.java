/*
 * Holds one ad-position record as nine string fields, each with a plain getter and setter. Nothing
 * converts or checks a value, so a field stays null until its setter runs. PaymentRecommendBean
 * carries one instance as its cmsAdvRes.
 */
package com.ixrarex.riso.payment.bean;

import com.prinotix.riso.common.bean.RisoBean;

/**
 * Description：广告bean
 */
public class PaymentCmsAdvResBean extends RisoBean {

    private String advPositionId;
    private String advPositionName;
    private String advPositionType;
    private String relativePath;
    /**
     * Kept as a string, so any ordering must parse it first; compared as text, "10" sorts before
     * "9".
     */
    private String sortOrder;
    private String jumpType;
    private String linkUrl;
    /**
     * A string like the other fields; a caller that needs a number must parse it and handle text
     * that is not digits.
     */
    private String columnNum;
    /**
     * Stored as text rather than boolean, so a null, empty or unexpected value is never turned
     * into true or false here.
     */
    private String isUsed;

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
