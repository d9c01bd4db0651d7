/*
 * Packs the operating system, device identifier and device name as three independent strings for
 * the H5 side. Nothing here reads the device, so callers must fill each field through its setter.
 */
package com.prinotix.riso.common.bean;

/**
 * 提供给H5的设备信息
 */
public class JsDevideIdBean extends RisoBean {
    private String os;
    private String deviceId;
    private String deviceName;

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
}
