/*
 * Carries one red packet campaign's fields as an observable bean: names, rule text, two button
 * slots, share content, issue counts and several time fields. Every field is a String stored and
 * returned unchanged, so counts and times arrive as text and whoever uses them must parse them. A
 * field never set reads as null. The class does no validation or cross-field work, so nothing ties
 * startTime to endTime or issueNum to couponNum.
 */
package com.prinotix.riso.common.bean;

public class RedPacketInfoBean extends RisoBean {

    private String actName;

    private String actRule;

    private String atcTiImg;

    private String batchNumber;

    /**
     * The two button slots repeat the same trio of text, color and URL fields, each set on its
     * own, so a button can carry text while its color or URL is null.
     */
    private String buttonOne;

    private String buttonOneColor;

    private String buttonOneUrl;

    private String buttonTwo;

    private String buttonTwoColor;

    private String buttonTwoUrl;

    /**
     * Despite its name this is a single String, not a collection, so the caller has to split or
     * parse any list held inside it.
     */
    private String couponList;

    /**
     * Coupon and issue counts are stored as text, so arithmetic on them needs a parse that copes
     * with null or non-numeric values.
     */
    private String couponNum;

    private String createBy;

    private String createTime;

    /**
     * This field is kept apart from startTime and from the iendTime/istartTime pair, and setting
     * one time field never changes another.
     */
    private String endTime;

    private String eventTypeId;

    private String id;

    private String iendTime;

    /**
     * This flag is text rather than a boolean, and an unset value is null, so a check must decide
     * how to treat that case.
     */
    private String isReceive;

    private String issueNum;

    private String issueTimes;

    private String istartTime;

    private String kvPicurl;

    private String mdIssueTimes;

    /**
     * The share URL, description, picture URL and title are independent values with no defaults,
     * so a share built from them gets null for any field never set.
     */
    private String shareCouponUrl;

    private String shareDesc;

    private String sharePicurl;

    private String shareTitle;

    private String startTime;

    /**
     * Status is free text, and the bean does not restrict it to any set of values.
     */
    private String status;

    private String templateStyle;

    private String updateTime;

    public String getActName() {
        return actName;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }

    public String getActRule() {
        return actRule;
    }

    public void setActRule(String actRule) {
        this.actRule = actRule;
    }

    public String getAtcTiImg() {
        return atcTiImg;
    }

    public void setAtcTiImg(String atcTiImg) {
        this.atcTiImg = atcTiImg;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public String getButtonOne() {
        return buttonOne;
    }

    public void setButtonOne(String buttonOne) {
        this.buttonOne = buttonOne;
    }

    public String getButtonOneColor() {
        return buttonOneColor;
    }

    public void setButtonOneColor(String buttonOneColor) {
        this.buttonOneColor = buttonOneColor;
    }

    public String getButtonOneUrl() {
        return buttonOneUrl;
    }

    public void setButtonOneUrl(String buttonOneUrl) {
        this.buttonOneUrl = buttonOneUrl;
    }

    public String getButtonTwo() {
        return buttonTwo;
    }

    public void setButtonTwo(String buttonTwo) {
        this.buttonTwo = buttonTwo;
    }

    public String getButtonTwoColor() {
        return buttonTwoColor;
    }

    public void setButtonTwoColor(String buttonTwoColor) {
        this.buttonTwoColor = buttonTwoColor;
    }

    public String getButtonTwoUrl() {
        return buttonTwoUrl;
    }

    public void setButtonTwoUrl(String buttonTwoUrl) {
        this.buttonTwoUrl = buttonTwoUrl;
    }

    public String getCouponList() {
        return couponList;
    }

    public void setCouponList(String couponList) {
        this.couponList = couponList;
    }

    public String getCouponNum() {
        return couponNum;
    }

    public void setCouponNum(String couponNum) {
        this.couponNum = couponNum;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEventTypeId() {
        return eventTypeId;
    }

    public void setEventTypeId(String eventTypeId) {
        this.eventTypeId = eventTypeId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIendTime() {
        return iendTime;
    }

    public void setIendTime(String iendTime) {
        this.iendTime = iendTime;
    }

    public String getIsReceive() {
        return isReceive;
    }

    public void setIsReceive(String isReceive) {
        this.isReceive = isReceive;
    }

    public String getIssueNum() {
        return issueNum;
    }

    public void setIssueNum(String issueNum) {
        this.issueNum = issueNum;
    }

    public String getIssueTimes() {
        return issueTimes;
    }

    public void setIssueTimes(String issueTimes) {
        this.issueTimes = issueTimes;
    }

    public String getIstartTime() {
        return istartTime;
    }

    public void setIstartTime(String istartTime) {
        this.istartTime = istartTime;
    }

    public String getKvPicurl() {
        return kvPicurl;
    }

    public void setKvPicurl(String kvPicurl) {
        this.kvPicurl = kvPicurl;
    }

    public String getMdIssueTimes() {
        return mdIssueTimes;
    }

    public void setMdIssueTimes(String mdIssueTimes) {
        this.mdIssueTimes = mdIssueTimes;
    }

    public String getShareCouponUrl() {
        return shareCouponUrl;
    }

    public void setShareCouponUrl(String shareCouponUrl) {
        this.shareCouponUrl = shareCouponUrl;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }

    public String getSharePicurl() {
        return sharePicurl;
    }

    public void setSharePicurl(String sharePicurl) {
        this.sharePicurl = sharePicurl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTemplateStyle() {
        return templateStyle;
    }

    public void setTemplateStyle(String templateStyle) {
        this.templateStyle = templateStyle;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
