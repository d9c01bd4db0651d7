/*
 * Groups picture entries under one ad type string; a list of these forms the middle level of
 * PaymentInvitationStatusBean.
 */
package com.ixrarex.riso.payment.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.util.List;

public class PaymentInvitationStatusItemBean extends RisoBean {

    /**
     * Any string is accepted; no set of allowed types is checked here.
     */
    private String advType;
    /**
     * Null until set, and returned as the same list object, so callers share it.
     */
    private List<PaymentInvitationPicTypeBean> picTypeList;

    public String getAdvType() {
        return advType;
    }

    public List<PaymentInvitationPicTypeBean> getPicTypeList() {
        return picTypeList;
    }

    public void setAdvType(String advType) {
        this.advType = advType;
    }

    public void setPicTypeList(List<PaymentInvitationPicTypeBean> picTypeList) {
        this.picTypeList = picTypeList;
    }

}
