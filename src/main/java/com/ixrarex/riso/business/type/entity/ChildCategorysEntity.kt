/*
 * Describes one second-level category: its icon, name and id, each a nullable string.
 */
package com.ixrarex.riso.business.type.entity

import com.prinotix.riso.common.bean.RisoBean

class ChildCategorysEntity : RisoBean() {

    var categoryIcon: String? = null
    var categoryName: String? = null
    var categoryId: String? = null//二级目录—categoryid
}
