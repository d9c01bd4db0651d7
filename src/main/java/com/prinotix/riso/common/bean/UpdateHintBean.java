/*
 * Holds a version update prompt's fields, all Strings, with every field except isUpdate declared
 * after its accessors; declaration order has no effect on behavior. Flags such as isUpdate,
 * isAlert and isUpdateRemind are text rather than booleans, so checks must compare strings and
 * decide how to treat null.
 */
package com.prinotix.riso.common.bean;

/**
 * 版本更新提示实体
 */
public class UpdateHintBean extends RisoBean{

    private String isUpdate;

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public String getHitTime() {
        return hitTime;
    }

    public void setHitTime(String hitTime) {
        this.hitTime = hitTime;
    }

    public String getIsAlert() {
        return isAlert;
    }

    public void setIsAlert(String isAlert) {
        this.isAlert = isAlert;
    }

    public String getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(String isUpdate) {
        this.isUpdate = isUpdate;
    }

    public String getIsUpdateRemind() {
        return isUpdateRemind;
    }

    public void setIsUpdateRemind(String isUpdateRemind) {
        this.isUpdateRemind = isUpdateRemind;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getOperatingSystem() {
        return operatingSystem;
    }

    public void setOperatingSystem(String operatingSystem) {
        this.operatingSystem = operatingSystem;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemindId() {
        return remindId;
    }

    public void setRemindId(String remindId) {
        this.remindId = remindId;
    }

    public String getVersionsId() {
        return versionsId;
    }

    public void setVersionsId(String versionsId) {
        this.versionsId = versionsId;
    }

    /**
     * hitTime is text, so comparing or scheduling by it requires parsing it first.
     */
    private String hitTime;

    private String client;

    private String isAlert;

    private String isUpdateRemind;

    /**
     * linkUrl is stored as given, with no check that it is well formed.
     */
    private String linkUrl;

    private String operatingSystem;

    private String remark;

    private String remindId;

    /**
     * versionsId and remindId are plain text ids with no format enforced.
     */
    private String versionsId;
}
