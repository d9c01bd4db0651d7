/*
 * Builds a request map for each promotion screen action and posts it with NetHelper.postMap,
 * handing the response to the caller's NetCallBack. Each method reads member, address or store
 * data from the RisoContext singleton at call time. It adds fixed values such as the channel code
 * or cart type and includes optional arguments only when they are present. Most calls tag the
 * request with the PromotionProductList class name, while the promotion cart load uses the
 * overload without a tag.
 */
package com.ixrarex.riso.business.promotion.presenter

import android.text.TextUtils
import com.ixrarex.riso.business.promotion.entity.PromotionShopCartEntity
import com.ixrarex.riso.business.promotion.entity.PromotionShopCartReqEntity
import com.ixrarex.riso.business.promotion.entity.PromotionShopCartSettlementReqEntity
import com.ixrarex.riso.business.promotion.ui.PromotionProductList
import com.ixrarex.riso.business.search.entity.GoodsList
import com.ixrarex.riso.shoppingcart.bean.ShoppingcartToBuyBean
import com.prinotix.riso.common.RisoContext
import com.prinotix.riso.common.bean.BrandBean
import com.prinotix.riso.common.bean.ReceiverInfoBean
import com.prinotix.riso.common.callback.NetCallBack
import com.prinotix.riso.common.utils.NetHelper

class PromotionModel : PromotionContract.Model {
    override fun updateCartItem(quantity: Int, cartItemId: String, isSelect: String, callBack: NetCallBack<String>) {
        // The map allows null values, so a missing memberId is stored as a null entry instead of
        // failing here.
        val createParamMap = HashMap<String, Any?>()
        createParamMap["memberId"] = RisoContext.getInstance()?.memberId
        createParamMap["cartType"] = "0"

        // The endpoint takes a list of items, but this call always sends exactly one; for example,
        // quantity 3 becomes "3" in a single-element cartItemReqList.
        val reqEntity = ArrayList<PromotionShopCartReqEntity>()
        val shopCartReqEntity = PromotionShopCartReqEntity()
        shopCartReqEntity.cartItemId = cartItemId
        shopCartReqEntity.isSelect = isSelect
        shopCartReqEntity.quantity = quantity.toString()
        reqEntity.add(shopCartReqEntity)
        createParamMap["cartItemReqList"] = reqEntity

        // The second argument is PromotionProductList's simple class name, which searchProducts
        // passes as a literal string.
        NetHelper.postMap("/cart/buffet/updateCartItemByCartType.json", PromotionProductList::class.java.simpleName, createParamMap, callBack)
    }

    override fun searchProducts(pageNumber: Int?, searchKey: String, ruleId: String?, ruleType: String?, startPrice: String, endPrice: String, isFall: Boolean, sort: String, brandCodes: ArrayList<String>?, callBack: NetCallBack<GoodsList>) {
        val createParamMap = HashMap<String, Any>()
        // Blank price bounds are left out rather than sent empty, so an empty startPrice with
        // endPrice "99" sends only endPrice.
        if (!TextUtils.isEmpty(startPrice)) {
            createParamMap["startPrice"] = startPrice
        }
        if (!TextUtils.isEmpty(endPrice)) {
            createParamMap["endPrice"] = endPrice
        }
        createParamMap["isFall"] = isFall.toString()
        createParamMap["sort"] = sort

        // A null brand list is left out, but an empty list is still sent.
        if (brandCodes != null) {
            createParamMap["brandCodes"] = brandCodes
        }

        createParamMap["channelCode"] = "BL0201"
        // Results are requested ten per page, and the page number is sent as text.
        createParamMap["pageNumber"] = pageNumber.toString()
        createParamMap["pageSize"] = "10"

        // Rule id and type are added only when non-null, the same pattern used in
        // loadRelatedBrands and loadPromotionCart.
        if (ruleId != null) {
            createParamMap["ruleId"] = ruleId
        }
        if (ruleType != null) {
            createParamMap["ruleType"] = ruleType
        }
        if (!TextUtils.isEmpty(searchKey)) {
            createParamMap["searchKey"] = searchKey
        }
        NetHelper.postMap("/product/v3/searchProduct.json", "PromotionProductList", createParamMap, callBack)
    }

    override fun loadRelatedBrands(ruleId: String?, ruleType: String?, callBack: NetCallBack<ArrayList<BrandBean>>) {
        val createParamMap = HashMap<String, Any>()
        createParamMap["channelCode"] = "BL0201"
        // Brands come from a single first page of at most 42 entries, and no page number is taken
        // from the caller.
        createParamMap["pageNumber"] = "1"
        createParamMap["pageSize"] = "42"
        if (ruleId != null) {
            createParamMap["ruleId"] = ruleId
        }
        if (ruleType != null) {
            createParamMap["ruleType"] = ruleType
        }
        NetHelper.postMap("/product/v3/searchRelatedProductBrands.json", PromotionProductList::class.java.simpleName, createParamMap, callBack)
    }

    override fun addToCart(skuId: String?, callBack: NetCallBack<String>) {
        val createParamMap = HashMap<String, Any>()
        createParamMap["memberId"] = RisoContext.getInstance().memberId
        // Each call adds one unit of the SKU with empty remark attributes.
        createParamMap["quantity"] = "1"
        createParamMap["remarkAttributeIds"] = ""
        createParamMap["remarkAttributeNames"] = ""

        // With a null skuId the key is left out, and the request is still posted.
        if (skuId != null) {
            createParamMap["skuId"] = skuId
        }
        NetHelper.postMap("/cart/baseinfo/addGoodToCartInfoVersion.json", PromotionProductList::class.java.simpleName, createParamMap, callBack)
    }

    override fun loadPromotionCart(ruleId: String?, ruleType: String?, callBack: NetCallBack<PromotionShopCartEntity>) {
        val createParamMap = HashMap<String, Any>()
        val defaultAddress: ReceiverInfoBean? = RisoContext.getInstance().defaultAddress
        // Prefers the member's default receiving address and falls back to the current location
        // address when none is set.
        val address: String = if (defaultAddress != null) defaultAddress.address else RisoContext.getInstance().locationAddress
        createParamMap["address"] = address
        // Both coordinates are forced non-null with !!, so a missing store or coordinate throws
        // NullPointerException before any request is made.
        createParamMap["latitude"] = RisoContext.getInstance()?.storeInfo?.latitude!!
        createParamMap["longitude"] = RisoContext.getInstance()?.storeInfo?.longitude!!

        if (ruleId != null) {
            createParamMap["ruleId"] = ruleId
        }
        if (ruleType != null) {
            createParamMap["ruleType"] = ruleType
        }
        // Uses the postMap overload without a tag argument.
        NetHelper.postMap("/cart/v3/selectPromotionCartItem.json", createParamMap, callBack)
    }

    override fun loadSettlementCart(datas: ArrayList<PromotionShopCartSettlementReqEntity>, callBack: NetCallBack<ShoppingcartToBuyBean>) {
        val createParamMap = HashMap<String, Any?>()
        createParamMap["memberId"] = RisoContext.getInstance()?.memberId
        createParamMap["isAutoOrder"] = ""
        // The caller's settlement rows are sent as given under "list".
        createParamMap["list"] = datas
        NetHelper.postMap("/cart/baseinfo/selectCartItemSupportPromotionVersion_V2.json", PromotionProductList::class.java.simpleName, createParamMap, callBack)
    }

    override fun deleteCartItems(cartItemIds: String, callBack: NetCallBack<String>) {
        val createParamMap = HashMap<String, Any>()
        createParamMap["memberId"] = RisoContext.getInstance().memberId
        createParamMap["cartType"] = "0"
        // The id string is wrapped as the only element of cartItemIds.
        val ids = ArrayList<String>()
        ids.add(cartItemIds)
        createParamMap["cartItemIds"] = ids

        NetHelper.postMap("/cart/buffet/deleteCartItemByCartType.json", PromotionProductList::class.java.simpleName, createParamMap, callBack)
    }

}
