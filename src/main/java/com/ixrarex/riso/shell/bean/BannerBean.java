/*
 * Holds one advertising-position record as nine independent text fields, with a getter and setter
 * for each. Nothing is computed, validated or checked against other fields, and HomeListBean keeps
 * lists of these under its adv and goods fields.
 */
package com.ixrarex.riso.shell.bean;

import com.prinotix.riso.common.bean.RisoBean;

public class BannerBean extends RisoBean {
    /**
     * Every field is a String, including ids, counts and flags. Callers must parse values such as
     * columnNum themselves and handle null, because an unset field stays null.
     */
    private String advPositionId;
    private String advPositionName;
    private String advPositionType;
    private String columnNum;
    private String isUsed;
    private String jumpType;
    private String linkUrl;
    private String relativePath;
    /**
     * sortOrder is text, and comparing it as a String puts "10" before "9", so numeric ordering
     * needs a parse first.
     */
    private String sortOrder;
    public String getAdvPositionId() {
        return this.advPositionId;
    }

    public String getAdvPositionName() {
        return this.advPositionName;
    }

    public String getAdvPositionType() {
        return this.advPositionType;
    }

    public String getColumnNum() {
        return this.columnNum;
    }

    public String getIsUsed() {
        return this.isUsed;
    }

    public String getJumpType() {
        return this.jumpType;
    }

    public String getLinkUrl() {
        return this.linkUrl;
    }

    public String getRelativePath() {
        return this.relativePath;
    }

    public String getSortOrder() {
        return this.sortOrder;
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
