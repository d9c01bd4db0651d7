/*
 * Carries a single appendStatus string through a plain getter and setter, and extends RisoBean
 * like the other beans.
 */
package com.ixrarex.riso.comment.bean;

import com.prinotix.riso.common.bean.RisoBean;

public class CommentResultBean extends RisoBean {

    private String appendStatus;

    public String getAppendStatus() {
        return appendStatus;
    }

    public void setAppendStatus(String appendStatus) {
        this.appendStatus = appendStatus;
    }
}
