package com.prinotix.riso.ordercenter.bean

import com.prinotix.riso.common.bean.RisoBean

/**
 * 功能：包装线
 */
class PackageEntity : RisoBean() {
    /**
     * packageName : 包装线名字
     * packLineNum : 包装线编号
     */

    var packageName: String? = null
    var packLineNum: String? = null
    /**
     * Defaults to false, so a newly built entity starts unselected.
     */
    var isSelected = false // 是否被选中

}
