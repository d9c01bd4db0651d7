/*
 * Declares the callbacks through which SelfHelpSearchPresenter hands results back to the search
 * screen. Each request has its own show method for its outcome, and showError receives the
 * server's message when a request fails.
 */
package com.ixrarex.riso.selfserviceorderfood.presenter

import com.ixrarex.riso.selfserviceorderfood.bean.PromotionLabelProductEntity
import com.ixrarex.riso.selfserviceorderfood.bean.SelfHelpSearchGoodsListEntity
import com.ixrarex.riso.selfserviceorderfood.bean.SsofGoodsDetailBean
import com.ixrarex.riso.selfserviceorderfood.bean.SsofQueryGoodsByStallBean
import com.ixrarex.riso.selfserviceorderfood.bean.SsofShoppingcartToBuyBean

interface ISelfHelpSearchView {
    fun showError(errorMsg: String)
    fun showSearchResult(result: SelfHelpSearchGoodsListEntity)
    fun showGoodsDetail(result: SsofGoodsDetailBean)
    fun showStallGoods(result: SsofQueryGoodsByStallBean)
    fun showAddToCartSuccess()
    fun showDeleteSuccess()
    /**
     * The presenter calls this only when the label reply has a non-null product list, and it never
     * routes label failures to showError.
     */
    fun showPromotionLabels(products: ArrayList<PromotionLabelProductEntity>)
    fun showCartToBuy(result: SsofShoppingcartToBuyBean)
}
