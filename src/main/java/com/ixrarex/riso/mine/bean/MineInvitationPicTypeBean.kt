/*
 * Mutable bean whose advertisement id, position, link, path and content fields all start as null.
 */
package com.ixrarex.riso.mine.bean

import com.prinotix.riso.common.bean.RisoBean

class MineInvitationPicTypeBean : RisoBean() {

    var advId: String? = null

    var advPositionId: String? = null

    var advPositionName: String? = null

    var linkUrl: String? = null

    var relativePath: String? = null

    var advContent: String? = null
}
