/*
 * Holds the mobile number, new password and SMS code for a password reset, each stored as an
 * unchecked String and returned exactly as set.
 */
package com.prinotix.riso.common.bean;

public class ResetPasswordByBean extends RisoBean{
    private String mobile;

    /**
     * Kept as plain text, since the bean neither hashes nor validates it.
     */
    private String newPass;

    private String smsCode;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNewPass() {
        return newPass;
    }

    public void setNewPass(String newPass) {
        this.newPass = newPass;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
