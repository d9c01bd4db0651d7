/*
 * Carries a category title and its description, both nullable strings.
 */
package com.ixrarex.riso.business.home.entity

import com.prinotix.riso.common.bean.RisoBean

class HomeViewPagerTitleEntity : RisoBean() {
    var title : String? = null //	分类名称
    var subTitle: String? = null //	描述
}
