/*
 * Receives the results of TypePresenter and CategoryCallBack: categories, a page of search
 * products, SKU detail or an error message.
 */
package com.ixrarex.riso.business.type.presenter

import com.ixrarex.riso.business.type.entity.CategoryEntity
import com.ixrarex.riso.business.type.entity.SearchProductEntity
import com.prinotix.riso.common.bean.GoodsSkuDetailBean

interface ITypeView {
    fun showCategories(entity: ArrayList<CategoryEntity>)

    fun showSearchProducts(entity: SearchProductEntity)

    fun showSkuDetail(entity: GoodsSkuDetailBean)

    fun showError(errorMsg: String)
}
