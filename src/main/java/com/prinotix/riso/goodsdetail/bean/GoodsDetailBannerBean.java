/*
 * Holds one banner entry: image url, display order, jump type, target url, resource id, title and
 * type, and status. All fields are Strings with plain getters and setters, with no validation and
 * no link between fields enforced. Any sorting or dispatch on these values happens in the code
 * that uses the bean.
 */
package com.prinotix.riso.goodsdetail.bean;

import com.prinotix.riso.common.bean.RisoBean;

public class GoodsDetailBannerBean extends RisoBean {

    /**
     * 跳转类型
     */
    private String jumpType;
    /**
     * 显示顺序
     */
    private String orderNum;
    /**
     * banner图片url
     */
    private String picUrl;
    /**
     * 资源ID
     */
    private String resourceId;
    /**
     * 资源标题
     */
    private String resourceTitle;
    /**
     * 资源类型
     */
    private String resourceType;
    /**
     * 跳转地址
     */
    private String skipUrl;
    /**
     * banner 状态
     */
    private String status;

    public String getJumpType() {
        return jumpType;
    }

    /**
     * The order is a String, so comparing it as text puts "10" before "2". It has to be parsed to
     * sort numerically.
     */
    public String getOrderNum() {
        return orderNum;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getResourceTitle() {
        return resourceTitle;
    }

    public String getResourceType() {
        return resourceType;
    }

    /**
     * Nothing here ties the target url to jumpType, so a consumer reads both and decides how to
     * navigate.
     */
    public String getSkipUrl() {
        return skipUrl;
    }

    public String getStatus() {
        return status;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public void setResourceTitle(String resourceTitle) {
        this.resourceTitle = resourceTitle;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public void setSkipUrl(String skipUrl) {
        this.skipUrl = skipUrl;
    }

    /**
     * Any value is accepted, including null.
     */
    public void setStatus(String status) {
        this.status = status;
    }
}
