package com.prinotix.riso.ordercenter.bean;

import com.prinotix.riso.common.bean.RisoBean;

/**
 * Describes one picture entry of an invitation ad position: its content text, its ad and position
 * ids and a relative image path, all held as strings with no logic. OrderInvitationStatusItemBean
 * holds a list of these under one ad type.
 */
public class OrderInvitationPicTypeBean extends RisoBean {

    /**
     * advContent : 满200送100元优惠券
     * advId : 268
     * advPositionId : 399
     * relativePath : upload/cms/ad/20160524/【480x800】首页海报_XXXXXX.jpg
     */

    private String advContent;
    private String advId;
    private String advPositionId;
    private String relativePath;

    public String getAdvContent() {
        return advContent;
    }

    public void setAdvContent(String advContent) {
        this.advContent = advContent;
    }

    public String getAdvId() {
        return advId;
    }

    public void setAdvId(String advId) {
        this.advId = advId;
    }

    public String getAdvPositionId() {
        return advPositionId;
    }

    public void setAdvPositionId(String advPositionId) {
        this.advPositionId = advPositionId;
    }

    /**
     * The path in the sample is relative, so on its own it is not a loadable URL.
     */
    public String getRelativePath() {
        return relativePath;
    }

    public void setRelativePath(String relativePath) {
        this.relativePath = relativePath;
    }
}
