/*
 * Plain nullable holder for a share picture's organization, batch number, image URL, description
 * and title.
 */
package com.ixrarex.riso.mine.bean

import com.prinotix.riso.common.bean.RisoBean

class MineSharePicBean() : RisoBean() {
    var obnName: String? = null //组织
    var mdBatchno: String? = null //门店批次号
    var iconUrl: String? = null //分享图（固定）
    var describe: String? = null //描述
    var mainTitle: String? = null //标题（固定）

}
