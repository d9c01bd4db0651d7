/*
 * Groups the values sent when registering a member: account identifiers, device and app details,
 * the password, its strength and an SMS code. Each field is a String kept exactly as given, and
 * the bean does no checking, trimming or encoding.
 */
package com.prinotix.riso.common.bean;

public class RegitsterMeberBean  extends RisoBean{

    private String appMobileType;

    private String appName;

    private String appVersion;

    private String email;

    private String loginId;

    private String loginIp;

    private String mobile;

    private String mobileType;

    /**
     * The password stays in this object as plain text for as long as the object lives, because the
     * bean neither hashes nor masks it.
     */
    private String password;

    private String pwdStrength;

    /**
     * Stored as entered, since the bean only carries the code and never compares it with anything.
     */
    private String smsCode;

    public String getAppMobileType() {
        return appMobileType;
    }

    public void setAppMobileType(String appMobileType) {
        this.appMobileType = appMobileType;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public String getLoginIp() {
        return loginIp;
    }

    public void setLoginIp(String loginIp) {
        this.loginIp = loginIp;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobileType() {
        return mobileType;
    }

    public void setMobileType(String mobileType) {
        this.mobileType = mobileType;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPwdStrength() {
        return pwdStrength;
    }

    public void setPwdStrength(String pwdStrength) {
        this.pwdStrength = pwdStrength;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
