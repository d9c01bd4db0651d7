/*
 * Groups a device id, a device type, a member id and a member token into one plain value object.
 * Every field starts null and is filled only through its setter. Each getter returns the stored
 * value unchanged, with no validation.
 */
package com.prinotix.riso.common.bean;

public class ArAddARInfoVideoBean extends RisoBean{

    private String deviceId;
    private String deviceType;
    private String memberId;
    private String memberToken;

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getMemberToken() {
        return memberToken;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMemberToken(String memberToken) {
        this.memberToken = memberToken;
    }
}
