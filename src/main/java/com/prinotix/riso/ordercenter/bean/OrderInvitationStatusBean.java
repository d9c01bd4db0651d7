/*
 * Top-level wrapper for invitation status, holding one list of OrderInvitationStatusItemBean, each
 * of which groups pictures under an ad type.
 */
package com.prinotix.riso.ordercenter.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.util.ArrayList;

/**
 * 订单确认受邀状态的Bean
 */
public class OrderInvitationStatusBean extends RisoBean {
    private ArrayList<OrderInvitationStatusItemBean> cmsAdvPositionInfo;

    /**
     * Returns the live list, which is null until set.
     */
    public ArrayList<OrderInvitationStatusItemBean> getCmsAdvPositionInfo() {
        return cmsAdvPositionInfo;
    }

    public void setCmsAdvPositionInfo(ArrayList<OrderInvitationStatusItemBean> cmsAdvPositionInfo) {
        this.cmsAdvPositionInfo = cmsAdvPositionInfo;
    }
}
