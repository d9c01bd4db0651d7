/*
 * Groups a list of OrderInvitationPicTypeBean pictures under one advType string, and is itself an
 * element of OrderInvitationStatusBean's list.
 */
package com.prinotix.riso.ordercenter.bean;

import com.prinotix.riso.common.bean.RisoBean;

import java.util.List;

/**
 * 拓客入口类型图片
 */
public class OrderInvitationStatusItemBean extends RisoBean {
    /**
     * advType : 1
     * picTypeList : [{"advContent":"满200送100元优惠券","advId":268,"advPositionId":399,"relativePath":"upload/cms/ad/20160524/【480x800】首页海报_XXXXXX.jpg"},{"advContent":"满200送100元优惠券","advId":268,"advPositionId":399,"relativePath":"upload/cms/ad/20160524/2.jpg"}]
     */

    private String advType;
    private List<OrderInvitationPicTypeBean> picTypeList;

    public String getAdvType() {
        return advType;
    }

    public void setAdvType(String advType) {
        this.advType = advType;
    }

    /**
     * Declared as List rather than the ArrayList used in the parent bean, so any List
     * implementation can be set here; the getter returns that same object.
     */
    public List<OrderInvitationPicTypeBean> getPicTypeList() {
        return picTypeList;
    }

    public void setPicTypeList(List<OrderInvitationPicTypeBean> picTypeList) {
        this.picTypeList = picTypeList;
    }
}
