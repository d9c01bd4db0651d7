/*
 * Holds one category's code and name as a RisoBean data bean.
 */
package com.ixrarex.riso.business.search.entity

import com.prinotix.riso.common.bean.RisoBean

class CategoryEntity : RisoBean() {
    // 分类id
    var categoryCode: String? = null
    // 分类名称
    var categoryName: String? = null
}
