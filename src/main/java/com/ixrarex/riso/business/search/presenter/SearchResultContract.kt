/*
 * Declares the view and model contracts of the search-result screen that SearchResultPresenter
 * uses. The model sends network requests with a NetCallBack. The presenter passes each result to
 * the matching View method: categories, the first product page, brands or filtered products.
 */
package com.ixrarex.riso.business.search.presenter

import com.ixrarex.riso.base.IBaseModel
import com.ixrarex.riso.base.IBaseView
import com.ixrarex.riso.business.search.entity.CategoryEntity
import com.ixrarex.riso.business.search.entity.GoodsList
import com.prinotix.riso.common.bean.BrandBean
import com.prinotix.riso.common.callback.NetCallBack

interface SearchResultContract {

    interface View : IBaseView {
        fun showCategories(categories: ArrayList<CategoryEntity>)
        fun showProductList(goodsList: GoodsList?)
        fun showBrands(brands: ArrayList<BrandBean>?)
        fun showFilteredProducts(goodsList: GoodsList?)
    }

    /**
     * Empty marker interface; the presenter's real methods are declared on SearchResultPresenter.
     */
    interface Presenter

    interface Model : IBaseModel {
        fun loadProductPage(pageNumber: Int, callBack: NetCallBack<GoodsList>)
        fun loadCategories(searchKey: String, callBack: NetCallBack<ArrayList<CategoryEntity>>)
        fun loadBrands(searchKey: String, couponTemplateId: String?, startPrice: String?, endPrice: String?, tag: String, callBack: NetCallBack<ArrayList<BrandBean>>)
        /**
         * Runs a filtered product search. Category and coupon are nullable and are left out of the
         * request when null.
         */
        fun searchProducts(
            categoryId: String?,
            searchKey: String,
            pageNumber: Int,
            isRecommend: Boolean,
            endPrice: String,
            isFall: Boolean,
            sort: String,
            startPrice: String,
            brandCodes: ArrayList<String>,
            couponTemplateId: String?,
            callback: NetCallBack<GoodsList>
        )
    }
}
