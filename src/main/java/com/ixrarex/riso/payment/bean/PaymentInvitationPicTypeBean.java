/*
 * Holds one picture entry of an ad position as four strings with plain accessors and no checks.
 * Lists of it sit in PaymentInvitationStatusItemBean, the lowest level of the
 * PaymentInvitationStatusBean tree.
 */
package com.ixrarex.riso.payment.bean;

import com.prinotix.riso.common.bean.RisoBean;

public class PaymentInvitationPicTypeBean extends RisoBean {

    private String advPositionId;
    private String advId;
    private String advContent;
    /**
     * Stored exactly as set; nothing here joins it to a host or a base path.
     */
    private String relativePath;

    public String getAdvContent() {
        return advContent;
    }

    public String getAdvId() {
        return advId;
    }

    public String getAdvPositionId() {
        return advPositionId;
    }

    public String getRelativePath() {
        return relativePath;
    }

    public void setAdvContent(String advContent) {
        this.advContent = advContent;
    }

    public void setAdvId(String advId) {
        this.advId = advId;
    }

    public void setAdvPositionId(String advPositionId) {
        this.advPositionId = advPositionId;
    }

    public void setRelativePath(String relativePath) {
        this.relativePath = relativePath;
    }
}
