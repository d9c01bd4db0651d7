/*
 * Wraps a nullable list of MineInvitationStatusItemBean entries, null until it is assigned.
 */
package com.ixrarex.riso.mine.bean

import com.prinotix.riso.common.bean.RisoBean

class MineInvitationStatusBean : RisoBean() {

    var cmsAdvPositionInfo: ArrayList<MineInvitationStatusItemBean>? = null
}
