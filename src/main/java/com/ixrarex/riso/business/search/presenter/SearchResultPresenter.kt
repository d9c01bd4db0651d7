/*
 * Connects the search-result screen to SearchResultModel. Each public method passes its arguments
 * to the model and turns the callback into View calls. Since view is nullable, every callback
 * checks it first. Loading is hidden when a product page succeeds and on every failure except the
 * category request. It is not hidden when a filtered search or a brand load succeeds, nor in
 * either category callback.
 */
package com.ixrarex.riso.business.search.presenter

import com.ixrarex.riso.base.BasePresenter
import com.ixrarex.riso.business.search.entity.CategoryEntity
import com.ixrarex.riso.business.search.entity.GoodsList
import com.prinotix.riso.common.bean.BrandBean
import com.prinotix.riso.common.callback.NetCallBack
import com.bl.riso.network.okhttp.entity.ResponseEntity

class SearchResultPresenter : BasePresenter<SearchResultContract.Model, SearchResultContract.View>(),
    SearchResultContract.Presenter {
    override fun createModel(): SearchResultContract.Model {
        return SearchResultModel()
    }

    fun loadProductPage(pageNumber: Int) {
        model.loadProductPage(pageNumber, object : NetCallBack<GoodsList>() {
            override fun onSuccess(result: GoodsList?) {
                view?.apply {
                    hideLoading()
                    showProductList(result)
                }
            }

            // A failed product page only hides loading; no error message or empty list reaches the
            // view.
            override fun handleEntity(entity: ResponseEntity?) {
                view?.hideLoading()
            }
        })
    }

    fun loadCategories(searchKey: String) {
        model.loadCategories(searchKey, object : NetCallBack<ArrayList<CategoryEntity>>() {
            // This callback uses non-null types, unlike the other callbacks in this class.
            override fun onSuccess(result: ArrayList<CategoryEntity>) {
                view?.showCategories(result)
            }

            // On failure the view still receives a list, so showCategories always runs, here with
            // an empty list.
            override fun handleEntity(entity: ResponseEntity) {
                view?.let {
                    it.showCategories(ArrayList())
               }
            }

        })
    }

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
        couponTemplateId: String?
    ) {
        model.searchProducts(
            categoryId,
            searchKey,
            pageNumber,
            isRecommend,
            endPrice,
            isFall,
            sort,
            startPrice,
            brandCodes,
            couponTemplateId,
            object : NetCallBack<GoodsList>() {
                // Unlike the failure path, success does not call hideLoading here.
                override fun onSuccess(result: GoodsList?) {
                    view?.showFilteredProducts(result)
                }

                override fun handleEntity(entity: ResponseEntity?) {
                    view?.let {
                        it.hideLoading()
                        it.showToast(entity?.errMsg)
                        // Passing null reports the failure through the same method that shows
                        // results.
                        it.showFilteredProducts(null)
                    }
                }
            })
    }

    fun loadBrands(
        searchKey: String,
        couponTemplateId: String?,
        startPrice: String?,
        endPrice: String?,
        tag: String
    ) {
        model.loadBrands(
            searchKey,
            couponTemplateId,
            startPrice,
            endPrice,
            tag,
            object : NetCallBack<ArrayList<BrandBean>>() {
                override fun onSuccess(result: ArrayList<BrandBean>?) {
                    view?.showBrands(result)
                }

                // A failed brand load only hides loading; showBrands is not called.
                override fun handleEntity(entity: ResponseEntity?) {
                    view?.hideLoading()
                }
            })
    }
}
