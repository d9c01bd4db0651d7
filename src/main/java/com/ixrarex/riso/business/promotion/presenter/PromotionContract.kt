/*
 * Defines the three roles of the promotion screen. The Model sends network requests and reports
 * each outcome through a NetCallBack, the Presenter turns those callbacks into View calls, and the
 * View shows the results. PromotionModel and PromotionPresenter implement the Model and Presenter
 * sides.
 */
package com.ixrarex.riso.business.promotion.presenter

import com.ixrarex.riso.base.IBaseModel
import com.ixrarex.riso.base.IBaseView
import com.ixrarex.riso.business.promotion.entity.PromotionShopCartEntity
import com.ixrarex.riso.business.promotion.entity.PromotionShopCartSettlementReqEntity
import com.ixrarex.riso.business.search.entity.GoodsList
import com.ixrarex.riso.shoppingcart.bean.ShoppingcartToBuyBean
import com.prinotix.riso.common.bean.BrandBean
import com.prinotix.riso.common.callback.NetCallBack

interface PromotionContract {
    /**
     * Each show method receives what the matching request produced, and PromotionPresenter passes
     * nullable results through unchanged, so these arguments can be null.
     */
    interface View : IBaseView {
        fun showUpdateSuccess()
        fun showGoods(goodsList: GoodsList?)
        fun showSearchError(message: String?)
        fun showDeleteSuccess()
        fun showPromotionCart(entity: PromotionShopCartEntity?)
        fun showSettlement(bean: ShoppingcartToBuyBean?)
        fun showBrands(brands: ArrayList<BrandBean>?)
        fun showSelectState(selected: Boolean)
    }

    /**
     * Empty marker: PromotionPresenter declares its request methods directly rather than through
     * this interface.
     */
    interface Presenter

    interface Model : IBaseModel {
        /**
         * Numeric and flag arguments such as quantity are turned into strings by the model before
         * they go into the request body.
         */
        fun updateCartItem(quantity: Int, cartItemId: String, isSelect: String, callBack: NetCallBack<String>)
        fun searchProducts(pageNumber: Int?, searchKey: String, ruleId: String?, ruleType: String?, startPrice: String, endPrice: String, isFall: Boolean, sort: String, brandCodes: ArrayList<String>?, callBack: NetCallBack<GoodsList>)
        fun addToCart(skuId: String?, callBack: NetCallBack<String>)
        fun deleteCartItems(cartItemIds: String, callBack: NetCallBack<String>)
        fun loadPromotionCart(ruleId: String?, ruleType: String?, callBack: NetCallBack<PromotionShopCartEntity>)
        fun loadSettlementCart(datas: ArrayList<PromotionShopCartSettlementReqEntity>, callBack: NetCallBack<ShoppingcartToBuyBean>)
        fun loadRelatedBrands(ruleId: String?, ruleType: String?, callBack: NetCallBack<ArrayList<BrandBean>>)
    }
}
