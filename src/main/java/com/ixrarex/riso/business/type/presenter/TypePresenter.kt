/*
 * Sends product requests through NetHelper.postMap and routes each parsed reply to the ITypeView
 * it was built with. Each method fills a fresh parameter map that starts with the fixed channel
 * code and posts it. An anonymous NetCallBack then calls the matching view method from onSuccess,
 * or showError from handleEntity.
 */
package com.ixrarex.riso.business.type.presenter

import com.ixrarex.riso.business.type.entity.SearchProductEntity
import com.prinotix.riso.common.bean.GoodsSkuDetailBean
import com.prinotix.riso.common.callback.NetCallBack
import com.prinotix.riso.common.utils.NetHelper
import com.bl.riso.network.okhttp.entity.ResponseEntity

class TypePresenter(val view: ITypeView) {

    /**
     * Posts to the product-detail endpoint and parses the reply as GoodsSkuDetailBean.
     */
    fun loadProductDetail(productId: String) {
        // A new map per call keeps the parameters of separate requests apart.
        val maps = HashMap<String, Any>()
        maps["channelCode"] = "BL0201"
        maps["productId"] = productId
        NetHelper.postMap(
            "/product/selectProductDetail.json", maps,
            object : NetCallBack<GoodsSkuDetailBean>() {
                override fun onSuccess(entity: GoodsSkuDetailBean) {
                    view.showSkuDetail(entity)
                }

                override fun handleEntity(responseEntity: ResponseEntity) {
                    view.showError(responseEntity.errMsg)
                }
            })
    }

    fun loadCategoryProducts(categoryId: String,pageIndex:Int) {
        val maps = HashMap<String, Any>()
        maps["channelCode"] = "BL0201"
        maps["categoryId"] = categoryId
        // pageNumber goes out as the caller's Int unchanged, while pageSize is fixed at ten and
        // sent as a string.
        maps["pageNumber"] = pageIndex
        maps["pageSize"] = "10"
        NetHelper.postMap(
            "/product/v3/searchProduct.json",maps,
            object : NetCallBack<SearchProductEntity>() {
                override fun onSuccess(entity: SearchProductEntity) {
                    view.showSearchProducts(entity)
                }

                // Both requests report through the same showError, so the view cannot tell which
                // call produced the message.
                override fun handleEntity(responseEntity: ResponseEntity) {
                    view.showError(responseEntity.errMsg)
                }
            })
    }

}
