/*
 * Builds request parameter maps for the search-result screen and posts them through NetHelper.
 * Every request carries the same channel code. All of them except loadProductPage also send the
 * marketGoods search scene. Product pages hold 10 items, category requests ask for 50 and brand
 * requests for 42. The model keeps no state, and each result goes straight to the caller's
 * NetCallBack.
 */
package com.ixrarex.riso.business.search.presenter

import android.text.TextUtils
import com.ixrarex.riso.business.search.entity.CategoryEntity
import com.ixrarex.riso.business.search.entity.GoodsList
import com.ixrarex.riso.business.search.ui.SearchResultActivity
import com.prinotix.riso.common.bean.BrandBean
import com.prinotix.riso.common.callback.NetCallBack
import com.prinotix.riso.common.utils.NetHelper

class SearchResultModel : SearchResultContract.Model {
    override fun loadProductPage(pageNumber: Int, callBack: NetCallBack<GoodsList>) {
        val map = HashMap<String, Any>()
        // The rule fields and the search key are sent empty, and the flags are sent as the strings
        // "false" and "true" rather than as booleans.
        map["ruleNo"] = ""
        map["ruleType"] = ""
        map["isFall"] = "false"
        map["isRecommend"] = "true"
        map["channelCode"] = "BL0201"
        map["pageNumber"] = pageNumber.toString()
        map["pageSize"] = "10"
        map["searchKey"] = ""
        // The activity's simple class name is passed as the tag, as in loadCategories and
        // searchProducts; loadBrands takes its tag from the caller instead.
        NetHelper.postMap("/product/v3/searchProduct.json", SearchResultActivity::class.simpleName, map, callBack)
    }

    override fun loadCategories(searchKey: String, callBack: NetCallBack<ArrayList<CategoryEntity>>) {
        val map = HashMap<String, Any>()
        map["channelCode"] = "BL0201"
        map["searchKey"] = searchKey
        map["searchScene"] = "marketGoods"
        // Page size and page number are sent as integers here, unlike the string page fields in
        // the other requests.
        map["pageSize"] = 50
        map["pageNumber"] = 1
        NetHelper.postMap("/product/v3/searchRelatedProductCategory.json", SearchResultActivity::class.simpleName, map, callBack)
    }

    override fun searchProducts(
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
    ) {
        val map = HashMap<String, Any>()
        // Optional fields are added only when present, so a null coupon or category never appears
        // as a key.
        couponTemplateId?.let { map["couponTemplateId"] = it }
        categoryId?.let { map["categoryId"] = it }
        // TextUtils.isEmpty treats an empty price as absent. For example, startPrice "" with
        // endPrice "100" sends only endPrice.
        if (!TextUtils.isEmpty(startPrice)) {
            map["startPrice"] = startPrice
        }
        if (!TextUtils.isEmpty(endPrice)) {
            map["endPrice"] = endPrice
        }
        // The flags are put as Boolean values here, while loadProductPage sends them as strings.
        map["isFall"] = isFall
        map["isRecommend"] = isRecommend
        map["sort"] = sort
        // An empty brand list is left out rather than sent as an empty array.
        if(brandCodes.isNotEmpty()){
            map["brandCodes"] = brandCodes
        }
        map["channelCode"] = "BL0201"
        map["pageNumber"] = pageNumber.toString()
        map["pageSize"] = "10"
        map["searchScene"] = "marketGoods"
        if(!TextUtils.isEmpty(searchKey)){
            map["searchKey"] = searchKey
        }

        NetHelper.postMap("/product/v3/searchProduct.json", SearchResultActivity::class.simpleName, map, callback)
    }

    override fun loadBrands(
        searchKey: String,
        couponTemplateId: String?,
        startPrice: String?,
        endPrice: String?,
        tag: String,
        callBack: NetCallBack<ArrayList<BrandBean>>
    ) {
        val map = HashMap<String, Any>()
        map["channelCode"] = "BL0201"
        map["isFall"] = false
        map["pageNumber"] = "1"
        map["pageSize"] = "42"
        map["searchKey"] = searchKey
        couponTemplateId?.let { map["couponTemplateId"] = it }
        if (!TextUtils.isEmpty(startPrice)) {
            // TextUtils.isEmpty returns true for null, so this non-null assertion cannot throw.
            map["startPrice"] = startPrice!!
        }
        if (!TextUtils.isEmpty(endPrice)) {
            map["endPrice"] = endPrice!!
        }
        map["searchScene"] = "marketGoods"
        NetHelper.postMap("/product/v3/searchRelatedProductBrands.json", tag, map, callBack)
    }
}
