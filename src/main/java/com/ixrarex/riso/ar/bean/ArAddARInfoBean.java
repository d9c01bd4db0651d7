/*
 * Holds the values describing one AR record to add: device id and type, member id, AR game type
 * and a data list, each reached through a plain getter and setter.
 */
package com.ixrarex.riso.ar.bean;

import com.prinotix.riso.common.bean.BaseBean;

public class ArAddARInfoBean extends BaseBean {
    private String deviceId;
    private String deviceType;
    private String memberId;
    private String arGameType;
    /**
     * Typed as a single String rather than a collection.
     */
    private String dataList;

    public String getArGameType() {
        return arGameType;
    }

    public String getDataList() {
        return dataList;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setArGameType(String arGameType) {
        this.arGameType = arGameType;
    }

    public void setDataList(String dataList) {
        this.dataList = dataList;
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
}
