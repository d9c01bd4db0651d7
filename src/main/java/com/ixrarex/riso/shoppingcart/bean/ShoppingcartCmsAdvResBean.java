/*
 * Holds one advertisement position for the cart, covering its id, name, position type, column
 * count, enabled flag, jump type, link, relative path and sort order. All nine fields are Strings
 * with plain accessors. Numeric and flag values such as columnNum, isUsed and sortOrder are
 * therefore unparsed, and callers must convert them and handle null or malformed text.
 */
package com.ixrarex.riso.shoppingcart.bean;

import com.prinotix.riso.common.bean.RisoBean;

public class ShoppingcartCmsAdvResBean extends RisoBean {
    /**
     * 广告ID
     */
    private String advPositionId;
    /**
     * 广告名称
     */
    private String advPositionName;
    /**
     * 广告的位置
     */
    private String advPositionType;
    /**
     * 一行有几列
     */
    private String columnNum;
    /**
     * 是否启用
     */
    private String isUsed;
    /**
     * 跳转类型
     */
    private String jumpType;
    /**
     * 跳转链接
     */
    private String linkUrl;
    /**
     * 广告相对路径
     */
    private String relativePath;
    /**
     * 排序
     */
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
    
    /**
     * columnNum is text, so a layout must parse it (for example "2" becomes 2) and deal with null
     * or non-numeric values itself.
     */
    public String getColumnNum() {
        return columnNum;
    }
    
    /**
     * isUsed is a String rather than a boolean, so this class does not enforce which values count
     * as enabled.
     */
    public String getIsUsed() {
        return isUsed;
    }
    
    public String getJumpType() {
        return jumpType;
    }
    
    public String getLinkUrl() {
        return linkUrl;
    }
    
    /**
     * Only the relative part is held. Nothing here joins it to a base to form a full location.
     */
    public String getRelativePath() {
        return relativePath;
    }
    
    /**
     * sortOrder compares as text unless it is parsed, in which case "10" comes before "2".
     */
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
