/*
 * Top of a three-level tree: this bean holds PaymentInvitationStatusItemBean entries, and each of
 * those holds PaymentInvitationPicTypeBean entries.
 */
package com.ixrarex.riso.payment.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.util.ArrayList;

public class PaymentInvitationStatusBean extends RisoBean {

    /**
     * Typed as ArrayList, so the setter accepts no other List class; it is null until set, and the
     * getter returns this same list, so edits through it change the bean.
     */
    private ArrayList<PaymentInvitationStatusItemBean> cmsAdvPositionInfo;

    public ArrayList<PaymentInvitationStatusItemBean> getCmsAdvPositionInfo() {
        return cmsAdvPositionInfo;
    }

    public void setCmsAdvPositionInfo(ArrayList<PaymentInvitationStatusItemBean> cmsAdvPositionInfo) {
        this.cmsAdvPositionInfo = cmsAdvPositionInfo;
    }
}
