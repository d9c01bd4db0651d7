/*
 * Wraps one MineMemberCenterBean; its accessors are named for that type while the field is named
 * omsOrderTypeNum, so any mapping done by field name uses that key.
 */
package com.ixrarex.riso.mine.bean;

import com.prinotix.riso.common.bean.RisoBean;

public class MineMemberCenterResultBean extends RisoBean {

    private MineMemberCenterBean omsOrderTypeNum;

    public MineMemberCenterBean getMineMemberCenterBean() {
        return omsOrderTypeNum;
    }

    public void setMineMemberCenterBean(MineMemberCenterBean memberCenterBean) {
        this.omsOrderTypeNum = memberCenterBean;
    }

}
