package com.prinotix.riso.ordercenter.bean;

import com.prinotix.riso.common.bean.RisoBean;

/**
 * Description:
 * 
 * 广告的值
 */
public class OrderCmsAdvResBean extends RisoBean {

    /**
     * 大广告id
     */
    private String advPositionId;

    /**
     * 大广告名称
     */
    private String advPositionName;

    /**
     * 大广告类型
     */
    private String advPositionType;

    /**
     * 大广告列
     */
    private String columnNum;

    /**
     * 大广告启用状态
     */
    private String isUsed;

    /**
     * 跳转方式
     */
    private String jumpType;

    /**
     * 跳转链接
     */
    private String linkUrl;

    /**
     * 图片地址
     */
    private String relativePath;

    /**
     * 排序
     */
    private String sortOrder;

    /**
     * 
     * 获取 advPositionId
     *
     * @return 返回 advPositionId
     */
    public String getAdvPositionId() {
        // Every field here is text and starts null, so a bean that was never filled returns null
        // from each getter, not an empty string.
        return advPositionId;
    }

    /**
     * 
     * 获取 advPositionName
     *
     * @return 返回 advPositionName
     */
    public String getAdvPositionName() {
        return advPositionName;
    }

    /**
     * 
     * 获取 advPositionType
     *
     * @return 返回 advPositionType
     */
    public String getAdvPositionType() {
        return advPositionType;
    }

    /**
     * 
     * 获取 columnNum
     *
     * @return 返回 columnNum
     */
    public String getColumnNum() {
        // The column count is text, so callers parse it before using it as a number. A null or
        // non-numeric value fails at that parse.
        return columnNum;
    }

    /**
     * 
     * 获取 isUsed
     *
     * @return 返回 isUsed
     */
    public String getIsUsed() {
        // The enabled state is text, not a boolean, so callers compare it against the exact string
        // the source sends.
        return isUsed;
    }

    /**
     * 
     * 获取 jumpType
     *
     * @return 返回 jumpType
     */
    public String getJumpType() {
        return jumpType;
    }

    /**
     * 
     * 获取 linkUrl
     *
     * @return 返回 linkUrl
     */
    public String getLinkUrl() {
        // Nothing here ties linkUrl to jumpType, so either can be set without the other.
        return linkUrl;
    }

    /**
     * 
     * 获取 relativePath
     *
     * @return 返回 relativePath
     */
    public String getRelativePath() {
        // Returned exactly as stored, with no base address prefixed here.
        return relativePath;
    }

    /**
     * 
     * 获取 sortOrder
     *
     * @return 返回 sortOrder
     */
    public String getSortOrder() {
        // The sort order is text, so sorting on it directly puts "10" before "9". Parse it to an
        // integer before comparing.
        return sortOrder;
    }

    /**
     * 
     * 设置 advPositionId
     *
     * @param advPositionId
     *            为 advPositionId 赋值
     */
    public void setAdvPositionId(String advPositionId) {
        this.advPositionId = advPositionId;
    }

    /**
     * 
     * 设置 advPositionName
     *
     * @param advPositionName
     *            为 advPositionName 赋值
     */
    public void setAdvPositionName(String advPositionName) {
        this.advPositionName = advPositionName;
    }

    /**
     * 
     * 设置 advPositionType
     *
     * @param advPositionType
     *            为 advPositionType 赋值
     */
    public void setAdvPositionType(String advPositionType) {
        this.advPositionType = advPositionType;
    }

    /**
     * 
     * 设置 columnNum
     *
     * @param columnNum
     *            为 columnNum 赋值
     */
    public void setColumnNum(String columnNum) {
        this.columnNum = columnNum;
    }

    /**
     * 
     * 设置 isUsed
     *
     * @param isUsed
     *            为 isUsed 赋值
     */
    public void setIsUsed(String isUsed) {
        this.isUsed = isUsed;
    }

    /**
     * 
     * 设置 jumpType
     *
     * @param jumpType
     *            为 jumpType 赋值
     */
    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    /**
     * 
     * 设置 linkUrl
     *
     * @param linkUrl
     *            为 linkUrl 赋值
     */
    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    /**
     * 
     * 设置 relativePath
     *
     * @param relativePath
     *            为 relativePath 赋值
     */
    public void setRelativePath(String relativePath) {
        this.relativePath = relativePath;
    }

    /**
     * 
     * 设置 sortOrder
     *
     * @param sortOrder
     *            为 sortOrder 赋值
     */
    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

}
