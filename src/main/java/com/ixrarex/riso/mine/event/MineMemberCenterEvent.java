/*
 * Extends RisoResultEvent with one MineMemberCenterBean, which setMemberCenter stores and
 * getMemberCenter returns as is; it is null until set.
 */
package com.ixrarex.riso.mine.event;

import com.ixrarex.riso.mine.bean.MineMemberCenterBean;
import com.prinotix.riso.common.event.RisoResultEvent;

public class MineMemberCenterEvent extends RisoResultEvent {

    private MineMemberCenterBean memberCenter;

    public void setMemberCenter(MineMemberCenterBean memberCenter) {
        this.memberCenter = memberCenter;
    }

    public MineMemberCenterBean getMemberCenter() {
        return memberCenter;
    }


}
