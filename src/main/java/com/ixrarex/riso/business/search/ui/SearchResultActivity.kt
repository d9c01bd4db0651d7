/*
 * Shows a paged product list for either a keyword search or the goods a coupon applies to, with
 * the mode taken from the "jsonBody" intent extra in initData. Every trigger (the search box, sort
 * and filter, a category click, pull-to-refresh and load-more) first updates the filter fields and
 * pageIndex, then calls requestGoodsList, which hands the whole filter state to the presenter's
 * searchProducts. The presenter answers through showFilteredProducts, showProductList, showBrands
 * and showCategories. An empty search on the search page sets isEmptyResult, and paging then
 * switches to presenter.loadProductPage. EventBus subscribers close the loading indicator, open
 * the SKU popup and update the cart badge. goodsAdapter is created in initListener and is
 * dereferenced with !! in initData and the callbacks, so it must exist before any of them run.
 */
package com.ixrarex.riso.business.search.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.recyclerview.widget.LinearLayoutManager

import com.ixrarex.riso.R
import com.ixrarex.riso.base.BaseActivty
import com.ixrarex.riso.business.search.adapter.GoodsAdapter
import com.ixrarex.riso.business.search.adapter.SearchCategoryAction
import com.ixrarex.riso.business.search.adapter.SearchCategorysAdapter
import com.ixrarex.riso.business.search.entity.CategoryEntity
import com.ixrarex.riso.business.search.entity.GoodsItem
import com.ixrarex.riso.business.search.entity.GoodsList
import com.ixrarex.riso.business.search.iml.OnGoodsListener
import com.ixrarex.riso.business.search.presenter.SearchResultContract
import com.ixrarex.riso.business.search.presenter.SearchResultPresenter
import com.prinotix.riso.common.bean.BrandBean
import com.prinotix.riso.common.bean.GoodsSkuDetailBean
import com.prinotix.riso.common.event.HideLoadingEvent
import com.prinotix.riso.common.event.ProductDetailEvent
import com.prinotix.riso.common.event.QueryCartNumEvent
import com.prinotix.riso.common.utils.NetHelper
import com.prinotix.riso.common.utils.RisoRouter
import com.prinotix.riso.common.utils.SensorsUtils
import com.prinotix.riso.common.utils.ShoppingCartUtils
import com.prinotix.riso.common.utils.StoreUtlis
import com.prinotix.riso.common.utils.UIUtils
import com.prinotix.riso.common.view.NormalSkuPopView
import com.prinotix.riso.common.view.SearchSortView
import com.prinotix.riso.common.viewmodel.CommonVM
import com.bl.riso.utils.StringUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import kotlinx.android.synthetic.main.activity_search_result.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SearchResultActivity() : BaseActivty<SearchResultPresenter>(), SearchResultContract.View,
    OnGoodsListener {
    /**
     * Page count from the last response, or 1 when the response has no pages; load-more stops once
     * pageIndex reaches it.
     */
    private var totalPages: Int = 0
    /**
     * When true, refresh and load-more call loadProductPage instead of searchProducts, and the
     * adapter shows its header.
     */
    private var isEmptyResult: Boolean = false
    private var goodsAdapter: GoodsAdapter? = null
    /**
     * Filter flag reported by the sort view and passed unchanged to searchProducts; a new keyword
     * search clears it.
     */
    private var isFiltered: Boolean = false
    /**
     * Set when the brand filter is opened; showBrands clears it the first time brands arrive, so
     * the brand panel opens only once per request.
     */
    private var isNeesShowSearch: Boolean = false
    /**
     * Stays null until a category is clicked; a new keyword search sets it to "".
     */
    private var categoryCode: String? = null
    private var pageTitle: String = ""
    private var keyWord = String()
    /**
     * One-based page number; each new query resets it to 1 before requesting.
     */
    private var pageIndex = 1
    /**
     * The same list instance is handed to GoodsAdapter, so clearing or appending here followed by
     * notifyDataSetChanged updates the list on screen.
     */
    private var goodsList: ArrayList<GoodsItem> = ArrayList()
    private var startPrice = String()
    private var endPrice = String()
    /**
     * Brand codes selected in the sort view; replaced as a whole on each sort callback.
     */
    private var selectBrandCodes: ArrayList<String> = ArrayList()
    private var sortType: String = ""
    /**
     * Cached brands for the current keyword, so reopening the brand filter needs no request.
     */
    private var brandList: ArrayList<BrandBean> = ArrayList()
    /**
     * A non-empty value after initData switches the page to coupon mode, and every search and
     * brand request carries it.
     */
    private var couponTempId = String()
    private var pageType = Page.SEARCH_RESULT
    private var trackName: String = ""

    enum class Page {
        COUPON_GOODS, SEARCH_RESULT
    }

    /**
     * Takes one of two routes. Items flagged with "D00002" first need their details loaded so the
     * SKU popup can be shown. All other items are tracked and added to the cart directly with
     * quantity "1".
     */
    override fun onGoodsItemSelected(goods: GoodsItem) {
        if ("D00002" == goods.isRemarkAttr) {
            showLoading()
            // This tag must match the one checked in onProductDetailEvent, or the detail response
            // is ignored.
            CommonVM().loadGoodsDetail("SearchGoodsListActivity", goods.productId, "")
        } else {
            SensorsUtils.trackAddCart(goods.productSkuId, goods.productShortName,
                "", goods.productBrand, "",
                goods.productOriginalPrice, "1", "当前售价", goods.productSalePrice, "1",
                pageTitle, "")
            showLoading()
            ShoppingCartUtils.addToCart(this, goods.productSkuId, "1")
        }
    }

    /**
     * Handles the recommended listing from loadProductPage. Page 1 replaces the list and later
     * pages append to it. For example, with pages = "3" and pageIndex = 3, no more data is
     * flagged, so load-more stops.
     */
    override fun showProductList(goodsList: GoodsList?) {
        goodsList?.also {
            totalPages = if (it.pages != null) {
                it.pages!!.toInt()
            } else {
                1
            }
            // Clearing only on page 1 lets load-more append while a refresh or new query starts
            // fresh.
            if (pageIndex == 1) {
                this@SearchResultActivity.goodsList.clear()
                goodsAdapter!!.notifyDataSetChanged()
            }
            // An empty productList adds nothing; loading and the refresh state are still finished.
            val where = (it.productList?.size ?: 0) > 0
            if (where) {
                hideLoading()
                this@SearchResultActivity.goodsList.addAll(it.productList!!)
                goodsAdapter!!.notifyDataSetChanged()
                SensorsUtils.trackSearch(it.total.toString(), "关键词搜索", keyWord, "1")
                swipe_layout.finishRefresh()
                swipe_layout.finishLoadMore(1000)
            } else {
                hideLoading()
                swipe_layout.finishRefresh()
                swipe_layout.finishLoadMore(1000)
            }
            if (pageIndex == totalPages) {
                swipe_layout.setNoMoreData(true)
            }
        } ?: apply {
            swipe_layout.finishRefresh()
            swipe_layout.finishLoadMore(1000)
        }
    }

    /**
     * A null or empty list is ignored, so the previous brand cache stays. A non-empty list
     * replaces the cache and opens the brand panel only if the user asked for it.
     */
    override fun showBrands(list: ArrayList<BrandBean>?) {
        when {
            list != null && list.size > 0 -> {
                brandList.clear()
                brandList.addAll(list)
                if (isNeesShowSearch) {
                    isNeesShowSearch = false
                    searchView.showBrands(list)
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun showFilteredProducts(goodsList: GoodsList?) {
        goodsList?.also {
            totalPages = if (it.pages != null) {
                it.pages!!.toInt()
            } else {
                1
            }
            if (pageIndex == 1) {
                this@SearchResultActivity.goodsList.clear()
                goodsAdapter!!.notifyDataSetChanged()
            }
            val where = (it.productList?.size ?: 0) > 0
            if (where) {
                searchView.visibility = View.VISIBLE
                hideLoading()
                goodsAdapter!!.setShowHeader(false)
                this@SearchResultActivity.goodsList.addAll(it.productList!!)
                goodsAdapter!!.notifyDataSetChanged()
                SensorsUtils.trackSearch(it.total.toString(), "关键词搜索", keyWord, "1")
                swipe_layout.finishRefresh()
                swipe_layout.finishLoadMore(1000)
            } else if (pageType == Page.SEARCH_RESULT) {
                searchView?.run {
                    visibility = View.VISIBLE
                }
                // The spinners are not stopped here; the loadProductPage response that
                // checkNotEmpty requests reaches showProductList, which stops them.
                checkNotEmpty()
            } else {
                hideLoading()
                swipe_layout.finishRefresh()
                swipe_layout.finishLoadMore(1000)
                tvCouponGoodsHint.visibility = View.VISIBLE
            }
            if (pageIndex == totalPages) {
                swipe_layout.setNoMoreData(true)
            }
        } ?: apply {
            this@SearchResultActivity.goodsList.clear()
            goodsAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Records a zero-result search and sets isEmptyResult, so the adapter header appears and later
     * refreshes and load-mores use loadProductPage. It then requests the recommended page at the
     * current pageIndex.
     */
    private fun checkNotEmpty() {
        SensorsUtils.trackSearch("0", "关键词搜索", keyWord, "2")
        isEmptyResult = true
        goodsAdapter!!.setShowHeader(isEmptyResult)
        presenter.loadProductPage(pageIndex)
    }

    /**
     * 搜索结果页 分类的展示
     */
    override fun showCategories(categoryList: ArrayList<CategoryEntity>) {
        if (categoryList.size > 0) {
            val categoryAdapter = SearchCategorysAdapter(categoryList)
            categoryAdapter.action = object : SearchCategoryAction {
                override fun onCategoryClick(categoryCode: String, position: Int) {
                    pageIndex = 1
                    this@SearchResultActivity.categoryCode = categoryCode
                    categoryAdapter.setSelectedPosition(position)
                    requestGoodsList()
                }
            }
            rvCategorys.adapter = categoryAdapter
            rvCategorys.visibility = View.VISIBLE
        } else {
            rvCategorys.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        // The tag is the simple class name, the same string passed to loadBrands, so requests
        // still pending are cancelled before the activity is torn down.
        NetHelper.cancelRequest(SearchResultActivity::class.simpleName)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHideLoadingEvent(hideLoadingEvent: HideLoadingEvent) {
        hideLoading()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProductDetailEvent(productDetailEvent: ProductDetailEvent) {
        hideLoading()
        // Detail events tagged for other screens are ignored here, although the loading indicator
        // is still hidden.
        if ("SearchGoodsListActivity" == productDetailEvent.tag) {
            // Nullable cast, so a missing detail reaches the popup and the cart call as null
            // instead of failing here.
            val skuDetail = productDetailEvent.data as GoodsSkuDetailBean?
            if (productDetailEvent.isSuccess) {
                // The popup's addCart adds the detail's SKU with the chosen count and remark
                // attributes; selectSkus is left empty.
                val view = NormalSkuPopView(this, object : NormalSkuPopView.OnAddCartListener {
                    override fun addCart(
                        count: Int,
                        remarkAttributeIds: String,
                        remarkAttributeNames: String
                    ) {
                        showLoading()
                        ShoppingCartUtils.addToCart(
                            skuDetail?.productSkuId,
                            "$count",
                            remarkAttributeIds,
                            remarkAttributeNames
                        )
                    }

                    override fun selectSkus(
                        remarkAttributeIds: String,
                        remarkAttributeNames: String
                    ) {

                    }

                })
                view.setGoodsSkuDetail(skuDetail)
                view.show5(0)
            } else {
                showToast(productDetailEvent.message)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQueryCartNumEvent(queryCartNumEvent: QueryCartNumEvent) {
        // The badge shows totalNum only when it is above zero and is hidden otherwise; failed
        // queries leave it unchanged.
        if (queryCartNumEvent.isSuccess) {
            val cartEntity = queryCartNumEvent.cart
            tv_shop_cart_num.also {
                if (cartEntity.totalNum > 0) {
                    tv_shop_cart_num.text = "${cartEntity.totalNum}"
                    tv_shop_cart_num.visibility = View.VISIBLE
                } else {
                    tv_shop_cart_num.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Reads searchKey and couponTempId from the JSON extra. A non-empty couponTempId selects
     * coupon mode, with its labels and tracking names; otherwise the page is a search result.
     * Neither key leads straight to the recommended listing, while either one starts a
     * searchProducts request with "COMPOSITE" sort and preloads brands.
     */
    override fun initData() {
        val jsonBody = intent.getStringExtra("jsonBody")
        if (!StringUtils.isEmpty(jsonBody)) {
            val jsonObject = Gson().fromJson(jsonBody, JsonObject::class.java)
            if (jsonObject.has("searchKey")) {
                keyWord = jsonObject["searchKey"].asString
            }
            if (jsonObject.has("couponTempId")) {
                couponTempId = jsonObject["couponTempId"].asString
            }
            // Coupon mode hides the category row and divider and shows the coupon name and
            // validity from the JSON, if those fields are present.
            if (!TextUtils.isEmpty(couponTempId)) {
                trackName = "RISO_CouponGoods"
                pageType = Page.COUPON_GOODS
                pageTitle = "RISO_券适用列表_" + StoreUtlis.getPkStoreId()
                line.visibility = View.GONE
                rvCategorys.visibility = View.GONE
                if (jsonObject.has("couponName")) {
                    couponLabel.text = jsonObject["couponName"].asString
                }
                if (jsonObject.has("useTime")) {
                    couponHint.text = "使用期限" + jsonObject["useTime"].asString
                }
                llyCouponInfo.visibility = View.VISIBLE
            } else {
                pageType = Page.SEARCH_RESULT
                pageTitle = "RISO_搜索结果页_" + StoreUtlis.getPkStoreId()
                trackName = "RISO_SerchResult"
            }
            showLoading()
            // With no keyword and no coupon, the search box is cleared and page 1 of the
            // recommended listing is requested.
            if (TextUtils.isEmpty(keyWord) && TextUtils.isEmpty(couponTempId)) {
                pageType = Page.SEARCH_RESULT
                et_search.setText("")//主推商品
                isEmptyResult = true
                goodsAdapter!!.setShowHeader(isEmptyResult)
                presenter.loadProductPage(pageIndex)
            } else {
                sortType = "COMPOSITE"
                isEmptyResult = false
                requestGoodsList()
                // Categories are loaded only for a keyword search outside coupon mode.
                if (!TextUtils.isEmpty(keyWord) && TextUtils.isEmpty(couponTempId)) {
                    pageType = Page.SEARCH_RESULT
                    trackName = "RISO_SerchResult"
                    et_search.setText(keyWord)
                    presenter.loadCategories(keyWord)
                }
                // Brands are always preloaded into brandList so the brand filter can open at once.
                presenter.loadBrands(
                    keyWord,
                    couponTempId,
                    "",
                    "",
                    SearchResultActivity::class.java.simpleName
                )
            }
        }
        //请求购物车数量
        CommonVM().queryCartNum()
        SensorsUtils.trackPageView(pageTitle, trackName)
    }

    override fun getLayoutId(): Int = R.layout.activity_search_result

    override fun initView() {
        // The presenter is created here; initData calls it, so initView must run first.
        presenter = SearchResultPresenter()
    }

    override fun initListener() {
        UIUtils.applyStatusBar(this, Color.WHITE)
        searchView.setRootView(mRootView)
        searchView.setLineVisibility(View.GONE)
        rvCategorys.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rvGoodsList.layoutManager = LinearLayoutManager(this)
        // The adapter wraps goodsList itself, which is why the show callbacks mutate that list in
        // place.
        goodsAdapter = GoodsAdapter(goodsList, this)
        rvGoodsList.adapter = goodsAdapter
        // A refresh hides the coupon hint, returns to page 1, clears the no-more-data flag and
        // repeats the current mode's request.
        swipe_layout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshlayout: RefreshLayout) {
                tvCouponGoodsHint.visibility = View.GONE
                pageIndex = 1
                swipe_layout.setNoMoreData(false)
                if (!isEmptyResult) {//搜索商品
                    requestGoodsList()
                } else {//主推商品
                    presenter.loadProductPage(pageIndex)
                }
            }
        })
        // pageIndex is incremented before the check. With totalPages = 2 and pageIndex = 2, it
        // becomes 3, no request is sent and no more data is shown; pageIndex stays at 3 until a
        // refresh or new query resets it.
        swipe_layout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshlayout: RefreshLayout) {
                pageIndex += 1
                if (pageIndex <= totalPages) {
                    if (!isEmptyResult) {//搜索商品
                        requestGoodsList()
                    } else {//主推商品
                        presenter.loadProductPage(pageIndex)
                    }
                } else {
                    swipe_layout.finishLoadMoreWithNoMoreData()
                }
            }
        })
        img_back.setOnClickListener {
            finish()
        }
        layout_shop_cart.setOnClickListener {
            RisoRouter.openCart(this)
        }
        // A search action resets every filter, the brand cache and the sort view, then starts a
        // fresh searchProducts request. Any other editor action returns false so the default
        // handling still runs.
        et_search.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                var searchKey = et_search.text.toString()
                searchKey = searchKey.trim()
                pageIndex = 1
                swipe_layout.setNoMoreData(false)
                showLoading()
                searchView.reset()
                keyWord = searchKey
                brandList.clear()
                categoryCode = ""
                sortType = "COMPOSITE"
                startPrice = ""
                endPrice = ""
                selectBrandCodes.clear()
                isEmptyResult = false
                isFiltered = false
                tvCouponGoodsHint.visibility = View.GONE
                requestGoodsList()
                // In coupon mode couponTempId is kept, so the new keyword searches only within the
                // coupon's goods, and no categories are loaded.
                if (pageType == Page.SEARCH_RESULT) {
                    presenter.loadCategories(keyWord)
                }
                presenter.loadBrands(
                    keyWord,
                    couponTempId,
                    "",
                    "",
                    SearchResultActivity::class.java.simpleName
                )
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        // Opening the brand filter shows the cached brands at once; otherwise it requests them,
        // and showBrands opens the panel when they arrive because isNeesShowSearch is set.
        searchView.setOnClickBrandViewListener(object : SearchSortView.OnClickBrandViewListener {
            override fun onBrandFilter(startPrice: String, endPrice: String, isEmpty: Boolean) {
                isNeesShowSearch = true
                if (brandList.size > 0) {
                    searchView.showBrands(brandList)
                } else {
                    presenter.loadBrands(
                        keyWord,
                        couponTempId,
                        "",
                        "",
                        SearchResultActivity::class.java.simpleName
                    )
                }
            }
        })

        // A non-empty comprehensive value becomes the sort type. Otherwise position 1 selects
        // "PRICE_DESC" and position 2 selects "PRICE_ACS", while any other position keeps the
        // previous sortType. The chosen filters then trigger a search from page 1.
        searchView.setOnSelectSortListener(object : SearchSortView.OnSelectSortListener {
            override fun onSortSelected(
                comprehensive: String,
                position: Int,
                list: ArrayList<BrandBean>?,
                isFiltered: Boolean,
                startPrice: String,
                endPrice: String
            ) {
                if (!TextUtils.isEmpty(comprehensive)) {
                    sortType = comprehensive
                } else {
                    when (position) {
                        1 -> {
                            sortType = "PRICE_DESC"
                        }
                        2 -> {
                            sortType = "PRICE_ACS"
                        }
                    }
                }
                // A null list keeps the previous brand selection; a non-null list replaces it with
                // the codes of the selected brands, each of which must have a non-null brandCode.
                list?.run {
                    val codes = ArrayList<String>()
                    forEach {
                        if (it.isSelected) {
                            codes.add(it.brandCode!!)
                        }
                    }
                    selectBrandCodes.clear()
                    selectBrandCodes.addAll(codes)
                }
                this@SearchResultActivity.isFiltered = isFiltered
                this@SearchResultActivity.startPrice = startPrice
                this@SearchResultActivity.endPrice = endPrice
                showLoading()
                pageIndex = 1
                swipe_layout.setNoMoreData(false)
                isEmptyResult = false
                requestGoodsList()
            }
        })
    }

    /**
     * Sends the current field values as one snapshot, so callers must set pageIndex and the
     * filters before calling; the response arrives in showFilteredProducts.
     */
    private fun requestGoodsList() {
        presenter.searchProducts(
            categoryCode,
            keyWord,
            pageIndex,
            isEmptyResult,
            endPrice,
            isFiltered,
            sortType,
            startPrice,
            selectBrandCodes,
            couponTempId
        )
    }
}
