/*
 * Carries one int, showStatus, which starts at 0 and takes any int the setter gives.
 */
package com.prinotix.riso.common.bean;

/**
 * js控制的显示状态
 */
public class JsShowStatus extends RisoBean {
    private int showStatus = 0;

    public int getShowStatus() {
        return showStatus;
    }

    public void setShowStatus(int showStatus) {
        this.showStatus = showStatus;
    }
}
