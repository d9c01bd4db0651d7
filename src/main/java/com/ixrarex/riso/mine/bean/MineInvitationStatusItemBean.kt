/*
 * Holds an advertisement type, a position id and a nullable list of MineInvitationPicTypeBean
 * entries.
 */
package com.ixrarex.riso.mine.bean

import com.prinotix.riso.common.bean.RisoBean

class MineInvitationStatusItemBean : RisoBean() {

    var advType: String? = null

    var advPositionId: String? = null

    var picTypeList: ArrayList<MineInvitationPicTypeBean>? = null
}
