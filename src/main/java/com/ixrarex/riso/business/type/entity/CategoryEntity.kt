package com.ixrarex.riso.business.type.entity

import com.prinotix.riso.common.bean.RisoBean

/**
 * 分类
 */
class CategoryEntity : RisoBean() {
    //分类名称
    var categoryName: String? = null

    //分类图标
    var categoryIcon: String? = null

    //分类id
    var categoryId: String? = null

    //当前分类二级目录
    var childCategory: ArrayList<ChildCategorysEntity>? = null

    //当前分类的banner
    var banner: BannerEntity? = null
}
