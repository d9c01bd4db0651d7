/*
 * Turns actions on the self-service search screen into requests through NetHelper.request and
 * sends each reply to the matching ISelfHelpSearchView method. Every public operation builds a
 * HashMap of parameters, names one endpoint, and passes an anonymous NetCallBack typed to the bean
 * it expects. onSuccess forwards the parsed result, and handleEntity forwards the response's
 * errMsg to showError. The only state is the view reference, so operations do not depend on each
 * other and can be called in any order. Label lookups are the exception to the error routing,
 * because their failures are not shown.
 */
package com.ixrarex.riso.selfserviceorderfood.presenter

import com.ixrarex.riso.selfserviceorderfood.bean.PromotionLabelEntity
import com.ixrarex.riso.selfserviceorderfood.bean.SelfHelpSearchGoodsListEntity
import com.ixrarex.riso.selfserviceorderfood.bean.SsofGoodsDetailBean
import com.ixrarex.riso.selfserviceorderfood.bean.SsofQueryGoodsByStallBean
import com.ixrarex.riso.selfserviceorderfood.bean.SsofShoppingcartNumBean
import com.ixrarex.riso.selfserviceorderfood.bean.SsofShoppingcartToBuyBean
import com.prinotix.riso.common.callback.NetCallBack
import com.prinotix.riso.common.utils.NetHelper
import com.bl.riso.network.okhttp.entity.ResponseEntity

class SelfHelpSearchPresenter(iView: ISelfHelpSearchView) {
    /**
     * Held for the presenter's whole lifetime. It is read both directly and through getView(), and
     * both return this same object.
     */
    private val view = iView
    /**
     * 获取档口商品列表
     */
    fun queryStallGoods(address: String) {
        // The caller's address is the only parameter, and it is passed through unchanged.
        val map = hashMapOf<String, Any>(
            "address" to address
        )
        NetHelper.request("/cart/buffet/selectBuffetCartItemListForPromotionAndAreaName.json", map, object : NetCallBack<SsofQueryGoodsByStallBean>() {
            override fun onSuccess(result: SsofQueryGoodsByStallBean) {
                getView().showStallGoods(result)
            }

            override fun handleEntity(responseEntity: ResponseEntity) {
                getView().showError(responseEntity.errMsg)
            }
        })
    }

    /**
     * 搜索商品
     */
    fun searchGoods(searchKey: String, pageNumber: Int) {
        // Each request asks for pages of 30 items, so the caller changes pageNumber to fetch
        // further pages for the same searchKey. channelCode, processTags and searchScene are sent
        // as constants on every call.
        val map = hashMapOf<String, Any>(
            "channelCode" to "BL0200",
            "pageNumber" to pageNumber,
            "processTags" to false,
            "pageSize" to 30,
            "searchKey" to searchKey,
            "searchScene" to "buffetOrderGoods"
        )
        NetHelper.request("/product/v3/searchProduct.json", map, object : NetCallBack<SelfHelpSearchGoodsListEntity>() {
            override fun onSuccess(result: SelfHelpSearchGoodsListEntity) {
                getView().showSearchResult(result)
            }

            override fun handleEntity(responseEntity: ResponseEntity) {
                getView().showError(responseEntity.errMsg)
            }
        })
    }

    /**
     * 删除购物车商品
     */
    fun deleteCartItems(list: ArrayList<String>) {
        // The ids are sent as the list itself, with cartType fixed at "1". There is no local
        // check, so an empty list is sent as it is.
        val map = hashMapOf<String, Any>(
            "cartItemIds" to list,
            "cartType" to "1"
        )
        // The callback is typed as String because only success matters here: the body is discarded
        // and showDeleteSuccess takes no data.
        NetHelper.request("/cart/buffet/deleteCartItemByCartType.json", map, object : NetCallBack<String>() {
            override fun onSuccess(result: String) {
                getView().showDeleteSuccess()
            }

            override fun handleEntity(responseEntity: ResponseEntity) {
                getView().showError(responseEntity.errMsg)
            }
        })
    }

    /**
     * 添加商品到购物车
     */
    fun addToCart(quantity: Int,skuId: String,remarkAttributeIds: String,
                  remarkAttributeNames: String) {
        // The remark ids and names arrive as ready-made strings. The presenter does not join,
        // split or check them, so the caller decides their format.
        val map = hashMapOf<String,Any>(
            "quantity" to quantity,
            "skuId" to skuId,
            "remarkAttributeIds" to remarkAttributeIds,
            "remarkAttributeNames" to remarkAttributeNames)
        NetHelper.request("/cart/buffet/addGoodToBuffetCartInfo.json",map,object :NetCallBack<String>(){
            override fun onSuccess(result: String) {
                // Reads the field directly instead of calling getView(), which returns the same
                // reference, so the behaviour matches the other callbacks.
                view.showAddToCartSuccess()
            }

            override fun handleEntity(responseEntity: ResponseEntity) {
                view.showError(responseEntity.errMsg)
            }
        })
    }

    /**
     * 加载商品详情
     */
    fun loadGoodsDetail(productId :String){
        // Only productId changes between calls. The other two keys are constants.
        val map = hashMapOf<String,Any>(
            "channelCode" to "BL0200",
            "productId" to productId,
            "channelMedia" to ""
        )
        NetHelper.request("/product/v1/detail.json",map,object : NetCallBack<SsofGoodsDetailBean>(){
            override fun onSuccess(result: SsofGoodsDetailBean) {
                getView().showGoodsDetail(result)
            }
            override fun handleEntity(responseEntity: ResponseEntity) {
                getView().showError(responseEntity.errMsg)
            }
        })
    }

    /**
     * 多商品标签查询
     */
    fun loadPromotionLabels(productIds: ArrayList<String>){
        // All ids go out in one request, and tagSize 3 is sent with every batch.
        val map = hashMapOf<String,Any>(
            "channelCode" to "BL0200",
            "searchScene" to "buffetOrderGoods",
            "productIds" to productIds,
            "tagSize" to 3)
        NetHelper.request("/product/v1/label",map,object : NetCallBack<PromotionLabelEntity>(){
            override fun onSuccess(result: PromotionLabelEntity) {
                // If products is null the view is not called at all. No error is shown in that
                // case either.
                result.products?.let {
                    getView().showPromotionLabels(it)
                }
            }
            override fun handleEntity(responseEntity: ResponseEntity) {
                // 标签加载失败时不提示
            }
        })
    }

    /**
     * 查询购物车商品促销信息
     */
    fun checkCartPromotion(list: ArrayList<SsofShoppingcartNumBean>){
        // isAutoOrder is always "1". The list carries the cart item beans exactly as the caller
        // built them.
        val map = hashMapOf<String,Any>(
            "isAutoOrder" to "1",
            "list" to list)
        NetHelper.request("/cart/baseinfo/selectCartItemSupportPromotionVersion_V2.json",map,object : NetCallBack<SsofShoppingcartToBuyBean>(){
            override fun onSuccess(result: SsofShoppingcartToBuyBean) {
                getView().showCartToBuy(result)
            }

            override fun handleEntity(responseEntity: ResponseEntity) {
                getView().showError(responseEntity.errMsg)
            }
        })
    }

    /**
     * Public accessor used by every callback except addToCart's, so all replies reach the one view
     * passed to the constructor.
     */
    fun getView() = view
}
