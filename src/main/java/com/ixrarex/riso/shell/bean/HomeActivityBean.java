/*
 * Describes one activity entry as sixteen text fields covering its status and form, a benefit's
 * code, names and type, booking amount, cost, method and count, an image and app URL, a rule time
 * window and a store name. Every field is a String set and read through its own accessor, with no
 * conversion, validation or link between fields, so callers parse numbers and times themselves.
 */
package com.ixrarex.riso.shell.bean;

import com.prinotix.riso.common.bean.RisoBean;

public class HomeActivityBean extends RisoBean {
    /**
     * activityEnterStatus and status are two separate fields, and setting one never updates the
     * other.
     */
    private String activityEnterStatus;
    private String activityForm;
    private String appUrl;
    private String benefitCode;
    /**
     * benefitName and benefitShowName are stored independently, so a caller wanting a fallback
     * from one to the other must code it.
     */
    private String benefitName;
    private String benefitShowName;
    private String benefitType;
    /**
     * bookAmount, bookCost and bookNum are text, and no product of count and cost is computed or
     * checked here. For example, bookNum "2" with bookCost "5" does not set bookAmount.
     */
    private String bookAmount;
    private String bookCost;
    private String bookMethod;
    private String bookNum;
    private String imgUrl;
    /**
     * ruleStartTime and ruleEndTime are never compared, so an end before the start is accepted,
     * and their format is whatever the caller supplies.
     */
    private String ruleEndTime;
    private String ruleStartTime;
    private String status;
    private String storeName;

    public String getActivityEnterStatus() {
        return this.activityEnterStatus;
    }

    public String getActivityForm() {
        return this.activityForm;
    }

    public String getAppUrl() {
        return this.appUrl;
    }

    public String getBenefitCode() {
        return this.benefitCode;
    }

    public String getBenefitName() {
        return this.benefitName;
    }

    public String getBenefitShowName() {
        return this.benefitShowName;
    }

    public String getBenefitType() {
        return this.benefitType;
    }

    public String getBookAmount() {
        return this.bookAmount;
    }

    public String getBookCost() {
        return this.bookCost;
    }

    public String getBookMethod() {
        return this.bookMethod;
    }

    public String getBookNum() {
        return this.bookNum;
    }

    public String getImgUrl() {
        return this.imgUrl;
    }

    public String getRuleEndTime() {
        return this.ruleEndTime;
    }

    public String getRuleStartTime() {
        return this.ruleStartTime;
    }

    public String getStatus() {
        return this.status;
    }

    public String getStoreName() {
        return this.storeName;
    }

    public void setActivityEnterStatus(String activityEnterStatus) {
        this.activityEnterStatus = activityEnterStatus;
    }

    public void setActivityForm(String activityForm) {
        this.activityForm = activityForm;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public void setBenefitCode(String benefitCode) {
        this.benefitCode = benefitCode;
    }

    public void setBenefitName(String benefitName) {
        this.benefitName = benefitName;
    }

    public void setBenefitShowName(String benefitShowName) {
        this.benefitShowName = benefitShowName;
    }

    public void setBenefitType(String benefitType) {
        this.benefitType = benefitType;
    }

    public void setBookAmount(String bookAmount) {
        this.bookAmount = bookAmount;
    }

    public void setBookCost(String bookCost) {
        this.bookCost = bookCost;
    }

    public void setBookMethod(String bookMethod) {
        this.bookMethod = bookMethod;
    }

    public void setBookNum(String bookNum) {
        this.bookNum = bookNum;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setRuleEndTime(String ruleEndTime) {
        this.ruleEndTime = ruleEndTime;
    }

    public void setRuleStartTime(String ruleStartTime) {
        this.ruleStartTime = ruleStartTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
