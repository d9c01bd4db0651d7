/*
 * Carries the generic H5 parameters (a URL, a success flag and a phone number) as an unvalidated
 * mutable holder. success is false and the strings are null until their setters run.
 */
package com.prinotix.riso.common.bean;

/**
 * H5 通用参数
 */
public class GeneralBean extends RisoBean {
    private String url;
    private boolean success;
    private String phoneNumber;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
