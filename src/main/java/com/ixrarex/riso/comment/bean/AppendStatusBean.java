/*
 * Holds one appendStatus string, read and written through a plain getter and setter, on top of
 * RisoBean.
 */
package com.ixrarex.riso.comment.bean;

import com.prinotix.riso.common.bean.RisoBean;

public class AppendStatusBean extends RisoBean {

    private String appendStatus;

    public String getAppendStatus() {
        return appendStatus;
    }

    public void setAppendStatus(String appendStatus) {
        this.appendStatus = appendStatus;
    }
}
