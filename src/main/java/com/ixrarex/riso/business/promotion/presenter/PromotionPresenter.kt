/*
 * Connects promotion screen actions to PromotionModel and sends each reply back to the view. Each
 * public method passes its arguments to the model together with an anonymous NetCallBack that has
 * two overrides. handleEntity receives the raw ResponseEntity, and onSuccess receives the parsed
 * result. Model and view are reached through safe calls, so nothing runs while either is null.
 */
package com.ixrarex.riso.business.promotion.presenter

import com.ixrarex.riso.base.BasePresenter
import com.ixrarex.riso.business.promotion.entity.PromotionShopCartEntity
import com.ixrarex.riso.business.promotion.entity.PromotionShopCartSettlementReqEntity
import com.ixrarex.riso.business.search.entity.GoodsList
import com.ixrarex.riso.shoppingcart.bean.ShoppingcartToBuyBean
import com.prinotix.riso.common.bean.BrandBean
import com.prinotix.riso.common.callback.NetCallBack
import com.bl.riso.network.okhttp.entity.ResponseEntity

class PromotionPresenter : BasePresenter<PromotionContract.Model, PromotionContract.View>(), PromotionContract.Presenter {
    /**
     * Returns a new PromotionModel each time it is called.
     */
    override fun createModel(): PromotionContract.Model {
        return PromotionModel()
    }

    fun updateCartItem(quantity: Int, cartItemId: String, isSelect: String) {
        model?.updateCartItem(quantity, cartItemId, isSelect, object : NetCallBack<String>() {
            // When handed the raw response, the callback hides the loading indicator and shows the
            // response message, which may be null, as a toast.
            override fun handleEntity(entity: ResponseEntity?) {
                view?.hideLoading()
                view?.showToast(entity?.message)
            }

            override fun onSuccess(result: String?) {
                view?.hideLoading()
                view?.showUpdateSuccess()
            }
        })

    }

    fun searchProducts(pageNumber: Int?, searchKey: String, ruleId: String?, ruleType: String?, startPrice: String, endPrice: String, isFall: Boolean, sort: String, brandCodes: ArrayList<String>?) {
        model?.searchProducts(pageNumber, searchKey, ruleId, ruleType, startPrice, endPrice, isFall, sort, brandCodes, object : NetCallBack<GoodsList>() {
            override fun handleEntity(entity: ResponseEntity?) {
                view?.hideLoading()
                // This callback is the only one that asserts the entity with !!, so a null entity
                // throws; the message goes both to a toast and to showSearchError.
                view?.showToast(entity!!.message)
                view?.showSearchError(entity!!.message)
            }

            // Passes the result page straight to the view, even when it is null.
            override fun onSuccess(goodsList: GoodsList?) {
                view?.showGoods(goodsList)
            }
        })
    }

    fun addToCart(skuId: String?) {
        model?.addToCart(skuId, object : NetCallBack<String>() {
            override fun handleEntity(entity: ResponseEntity?) {
                view?.showToast(entity?.message)
                view?.hideLoading()
            }

            override fun onSuccess(result: String?) {
                view?.hideLoading()
                // Success is reported only as a selected state of true, and the view gets no other
                // detail about the added item.
                view?.showSelectState(true)
            }
        })
    }

    fun loadRelatedBrands(ruleId: String?, ruleType: String?) {
        model?.loadRelatedBrands(ruleId, ruleType, object : NetCallBack<ArrayList<BrandBean>>() {
            override fun handleEntity(entity: ResponseEntity?) {
                // No message is shown here: the view only hides its loading indicator and receives
                // no brands.
                view?.hideLoading()
            }

            override fun onSuccess(brands: ArrayList<BrandBean>?) {
                view?.showBrands(brands)
            }
        })
    }

    fun loadSettlementCart(datas: ArrayList<PromotionShopCartSettlementReqEntity>) {
        model?.loadSettlementCart(datas, object : NetCallBack<ShoppingcartToBuyBean>() {
            override fun handleEntity(entity: ResponseEntity?) {
                view?.hideLoading()
                view?.showToast(entity?.message)
            }

            // The settlement bean, possibly null, goes to the view without a hideLoading call.
            override fun onSuccess(bean: ShoppingcartToBuyBean?) {
                view?.showSettlement(bean)
            }
        })
    }

    fun deleteCartItems(cartItemIds: String) {
        model?.deleteCartItems(cartItemIds, object : NetCallBack<String>() {
            override fun handleEntity(entity: ResponseEntity?) {
                view?.hideLoading()
                view?.showToast(entity?.message)
            }

            // Loading is hidden before showDeleteSuccess, the same order used by the update and
            // cart-load callbacks.
            override fun onSuccess(result: String?) {
                view?.hideLoading()
                view?.showDeleteSuccess()
            }
        })
    }

    fun loadPromotionCart(ruleId: String?, ruleType: String?) {
        model?.loadPromotionCart(ruleId, ruleType, object : NetCallBack<PromotionShopCartEntity>() {
            override fun handleEntity(entity: ResponseEntity?) {
                view?.hideLoading()
                view?.showToast(entity?.message)
            }

            override fun onSuccess(entity: PromotionShopCartEntity?) {
                view?.hideLoading()
                view?.showPromotionCart(entity)
            }
        })
    }
}
