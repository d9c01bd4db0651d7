/*
 * Shows the goods that belong to one promotion rule, lets the user search, filter, sort and page
 * through them, and keeps a summary bar and a dialog for that promotion's cart. initData reads the
 * rule from the "jsonBody" intent extra and starts three presenter requests. The presenter answers
 * through the show* callbacks. Goods come back through showGoods, brands through showBrands and
 * the cart through showPromotionCart. Every cart change (add, quantity update, delete, SKU popup
 * add) ends in loadPromotionCart, so cartItems and cartEntity always hold the last server cart.
 * Settlement is built from that state.
 */
package com.ixrarex.riso.business.promotion.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixrarex.riso.R
import com.ixrarex.riso.base.BaseActivty
import com.ixrarex.riso.business.promotion.adapter.HomePromotionSelectedGoodsAdapter
import com.ixrarex.riso.business.promotion.adapter.ProductListAdapter
import com.ixrarex.riso.business.promotion.dialog.HomePromotionSelectedListDialog
import com.ixrarex.riso.business.promotion.entity.PromotionShopCartEntity
import com.ixrarex.riso.business.promotion.entity.PromotionShopCartSettlementReqEntity
import com.ixrarex.riso.business.promotion.presenter.PromotionContract
import com.ixrarex.riso.business.promotion.presenter.PromotionPresenter
import com.ixrarex.riso.business.search.entity.GoodsItem
import com.ixrarex.riso.business.search.entity.GoodsList
import com.ixrarex.riso.business.search.iml.OnGoodsListener
import com.ixrarex.riso.shoppingcart.bean.ShoppingcartGoodsBean
import com.ixrarex.riso.shoppingcart.bean.ShoppingcartGoodsItemBean
import com.ixrarex.riso.shoppingcart.bean.ShoppingcartPromotionItemBean
import com.ixrarex.riso.shoppingcart.bean.ShoppingcartToBuyBean
import com.prinotix.riso.common.bean.BrandBean
import com.prinotix.riso.common.bean.GoodsSkuDetailBean
import com.prinotix.riso.common.event.HideLoadingEvent
import com.prinotix.riso.common.event.ProductDetailEvent
import com.prinotix.riso.common.event.SkuAddCartEvent
import com.prinotix.riso.common.utils.RisoRouter
import com.prinotix.riso.common.utils.SensorsUtils
import com.prinotix.riso.common.utils.ShoppingCartUtils
import com.prinotix.riso.common.utils.StoreUtlis
import com.prinotix.riso.common.utils.UIUtils
import com.prinotix.riso.common.view.NormalSkuPopView
import com.prinotix.riso.common.view.RisoDialog
import com.prinotix.riso.common.view.SearchSortView
import com.prinotix.riso.common.viewmodel.CommonVM
import com.bl.riso.protocol.ProtocolManager
import com.bl.riso.utils.StringUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.android.synthetic.main.activity_promotion_product.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Receives presenter results as PromotionContract.View, item taps from ProductListAdapter as
 * OnGoodsListener, and quantity changes and the settlement request from the selected-goods dialog.
 * The presenter is created in initView, and every other method uses it.
 */
class PromotionProductList : BaseActivty<PromotionPresenter>(), PromotionContract.View, OnGoodsListener , HomePromotionSelectedGoodsAdapter.OnUpdataGoodsNumToShopCartListener,  HomePromotionSelectedListDialog.OnGoSettlementListener{

    /**
     * Built once in initListener over goodsList, so the list must be changed in place for
     * notifyDataSetChanged to show new rows.
     */
    private var productAdapter: ProductListAdapter? = null

    /**
     * Sent with every searchProducts call. A keyword search resets it to false, and the sort popup
     * sets it.
     */
    private var stockOnly: Boolean = false
    /**
     * Brand codes sent with each search. An empty list is created in initListener, the sort popup
     * replaces it, and a keyword search sets it to null.
     */
    private var selectedBrandCodes: ArrayList<String>? = null

    /**
     * Set when the user opens the brand filter. showBrands pushes brands into searchView only
     * while it is true, so the background brand load from initData only fills the cache.
     */
    private var needBrandRefresh: Boolean = false

    /**
     * Cache of the last non-empty brand response. A keyword search clears it, which makes the next
     * brand-filter tap reload brands for the rule.
     */
    private var brandList: ArrayList<BrandBean>? = null
    /**
     * Flat list of the cart items of every promotion group in the cart. It stays null until
     * initData parses a non-empty jsonBody, and the cart buttons and settlement do nothing while
     * it is null.
     */
    private var cartItems: ArrayList<ShoppingcartPromotionItemBean>? = null
    /**
     * Last cart entity from showPromotionCart. It is handed to the dialog under the "entity"
     * argument key.
     */
    private var cartEntity: PromotionShopCartEntity? = null

    private var ruleId: String = ""
    private var ruleType = ""
    /**
     * 1-based number of the page last requested. showGoods uses it to decide between replace and
     * append, and to detect the last page.
     */
    private var page = 1
    private var promotionDes = ""

    private var storeId: String = ""
    private val sourcePage: String = ""
    private val activePageName = "RISO_ActivePage"

    /**
     * Backing list shared with productAdapter. Page 1 replaces its contents, and later pages
     * append to it.
     */
    private val goodsList = ArrayList<GoodsItem>()

    /**
     * Current price range, sort field and keyword. Pull-to-refresh and load-more resend them
     * unchanged, so every page of one listing uses the same query.
     */
    private var priceStart: String = ""
    private var priceEnd: String = ""
    private var sortField: String = ""
    private var keyword: String = ""

    /**
     * One dialog instance is reused for the whole activity. The isAdded checks keep it from being
     * shown twice and decide whether cart updates are pushed into it.
     */
    private var selectedDialog = HomePromotionSelectedListDialog(this)


    override fun getLayoutId(): Int {
        return R.layout.activity_promotion_product
    }

    override fun initView() {
        presenter = PromotionPresenter()
    }

    override fun initListener() {
        UIUtils.applyStatusBar(this, Color.WHITE)
        et_search.setText("")
        selectedBrandCodes = ArrayList<String>()
        layout_shop_cart.visibility = View.GONE

        //筛选条件
        searchView?.apply {
            setRootView(mRootView)
        }
        rvGoodsList.layoutManager = LinearLayoutManager(this)
        productAdapter = ProductListAdapter(goodsList, this)
        rvGoodsList.adapter = productAdapter

        selectedDialog.setSettlementListener(this)

        //下拉刷新与上拉加载
        swipe_layout.setOnRefreshListener {
            // A refresh restarts at page 1 and clears the no-more flag, so that loading more works
            // again after the last page was reached.
            page = 1
            swipe_layout.setNoMoreData(false)
            presenter.searchProducts(page, keyword, ruleId, ruleType, priceStart, priceEnd, stockOnly, sortField, selectedBrandCodes)
        }
        // The page counter goes up before the request. showGoods compares the response's page
        // count against this new value.
        swipe_layout.setOnLoadMoreListener { refreshLayout -> ++page
            presenter.searchProducts(page, keyword, ruleId, ruleType, priceStart, priceEnd, stockOnly, sortField, selectedBrandCodes)
        }


        img_back.setOnClickListener {
            finish()
        }

        mTvShopCartNum.setOnClickListener {
            // The dialog gets the current item list and cart entity each time it opens.
            if(!selectedDialog.isAdded && cartItems != null){
                selectedDialog.setPromotionItems(cartItems!!)
                val bundle = Bundle()
                bundle.putParcelable("entity",cartEntity)
                selectedDialog.arguments = bundle
                selectedDialog.show(supportFragmentManager, "promotionGoodsList")
            }
        }
        mTvGoShopCart.setOnClickListener {
            // Opens the full cart only when the promotion cart has at least one item.
            if (cartItems != null && !cartItems!!.isEmpty()) {
                RisoRouter.openCart(this)
            }
        }

        et_search.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // A search keeps only the trimmed keyword. Price, stock, sort and brand filters
                // are reset in searchView and in the fields, and the brand cache is emptied.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    var keyword = et_search.text.toString()
                    keyword = keyword.trim()
                    page = 1
                    swipe_layout.setNoMoreData(false)
                    showLoading()
                    searchView.reset()
                    showLoading()
                    brandList?.clear()
                    this@PromotionProductList.keyword = keyword
                    // the filters are dropped for the later pages too, as for this first one
                    priceStart = ""
                    priceEnd = ""
                    stockOnly = false
                    sortField = "COMPOSITE"
                    selectedBrandCodes = null

                    presenter.searchProducts(page, this@PromotionProductList.keyword, ruleId, ruleType, "", "", false, "COMPOSITE", null)
                    return true
                }
                return false
            }
        })

        //筛选条件
        searchView.apply {
            // Shows cached brands at once when there are any. Otherwise it loads them, and
            // showBrands displays them because needBrandRefresh is set.
            setOnClickBrandViewListener (object : SearchSortView.OnClickBrandViewListener {
                override fun onBrandFilter(startPrice: String, endPrice: String, stockOnly: Boolean) {
                    needBrandRefresh = true
                    if (brandList != null && brandList!!.size > 0) {
                        searchView.showBrands(brandList!!)
                    }else{
                        presenter.loadRelatedBrands(ruleId, ruleType)
                    }
                }
            })
            setOnSelectSortListener(object : SearchSortView.OnSelectSortListener{
                override fun onSortSelected(sortType: String, orderByType: Int,
                                            selectCodes: java.util.ArrayList<BrandBean>?, stockOnly: Boolean,
                                            startPrice: String, endPrice: String) {
                    // A non-empty sortType wins. Otherwise orderByType 1 gives "PRICE_DESC" and 2
                    // gives "PRICE_ACS", and any other value keeps the previous sortField. For
                    // example, sortType "" with orderByType 2 sets "PRICE_ACS".
                    if (!TextUtils.isEmpty(sortType)) {
                        sortField = sortType
                    } else {
                        when (orderByType) {
                            1 ->  sortField = "PRICE_DESC"
                            2 ->  sortField = "PRICE_ACS"
                            else ->{
                            }
                        }
                    }
                    // A null selectCodes keeps the previous brand codes. A non-null list replaces
                    // them with the codes of the selected beans only, which can be an empty list.
                    // Each selected bean must carry a brandCode.
                    if (selectCodes != null) {
                        val sels = ArrayList<String>()
                        for (bean in selectCodes) {
                            if (bean.isSelected) {
                                sels.add(bean.brandCode!!)
                            }
                        }
                        this@PromotionProductList.selectedBrandCodes = sels
                    }
                    this@PromotionProductList.stockOnly = stockOnly
                    this@PromotionProductList.priceStart = startPrice
                    this@PromotionProductList.priceEnd = endPrice
                    // New filter values start the listing again from page 1.
                    showLoading()
                    page = 1
                    swipe_layout.setNoMoreData(false)
                    presenter.searchProducts(page, this@PromotionProductList.keyword, ruleId, ruleType,
                            this@PromotionProductList.priceStart, this@PromotionProductList.priceEnd,
                            this@PromotionProductList.stockOnly,  this@PromotionProductList.sortField, this@PromotionProductList
                            .selectedBrandCodes)

                }
            })
        }
    }

    override fun initData() {
        // Without a jsonBody nothing is loaded and cartItems stays null, so the screen shows no
        // goods and no cart.
        val jsonBody = intent.getStringExtra("jsonBody")
        storeId = "" + StoreUtlis.getPkStoreId()

        if (!StringUtils.isEmpty(jsonBody)) {
            // Each key is optional, and a missing key leaves its field as an empty string.
            val jsonObject = Gson().fromJson(jsonBody, JsonObject::class.java)
            ruleId = if (jsonObject.has("ruleId")) jsonObject.get("ruleId").asString else ""
            SensorsUtils.trackPageView(storeId, activePageName, "", ruleId)
            ruleType = if (jsonObject.has("ruleType"))jsonObject.get("ruleType").asString else ""
            // This text is the initial hint, and it is the hint shown again whenever the cart
            // comes back empty.
            promotionDes = if (jsonObject.has("promotiomDes"))jsonObject.get("promotiomDes").asString else ""

            tv_hint.text = promotionDes
            // cartItems is created here, so showPromotionCart can fill it and the click handlers
            // can use it.
            cartItems = ArrayList()
            showLoading()
            // The three requests are independent. The first search passes "COMPOSITE" directly,
            // while the sortField field itself stays empty until the user sorts or searches.
            presenter.searchProducts(page, "", ruleId, ruleType, priceStart, priceEnd, stockOnly, "COMPOSITE", selectedBrandCodes)
            presenter.loadRelatedBrands(ruleId, ruleType)
            presenter.loadPromotionCart(ruleId, ruleType)

        }


    }

    /**
     * A type of 1 or more is passed to updateCartItem. Anything below 1 deletes the item. Both
     * paths end in a cart reload through showUpdateSuccess or showDeleteSuccess.
     */
    override fun onGoodsNumChanged(type: Int, cartItemId: String, isSelect: String) {
        showLoading()
        if (type >= 1) {
            presenter?.updateCartItem(type, cartItemId, isSelect)
        } else {
            presenter?.deleteCartItems(cartItemId)
        }
    }

    /**
     * Reloads the promotion cart, so the bar and the dialog match the server after a change.
     */
    override fun showUpdateSuccess() {
        presenter.loadPromotionCart(ruleId, ruleType)
    }

    override fun showSelectState(isSelect: Boolean) {
        // Reached after addToCart from onGoodsItemSelected. It shows a toast and refreshes the
        // cart bar.
        showToast("加入购物车成功")
        presenter.loadPromotionCart(ruleId, ruleType)
    }

    override fun showDeleteSuccess() {
        presenter.loadPromotionCart(ruleId, ruleType)
    }

    /**
     * Error entries from errorIsFallRes block checkout. Each entry adds errorMsg and remark
     * separated by a blank line, and entries are joined by a blank line with nothing after the
     * last. For example, two entries give "msgA\n\nremarkA\n\nmsgB\n\nremarkB". The dialog is
     * shown, and the method returns without finishing the activity.
     */
    override  fun showSettlement(bean: ShoppingcartToBuyBean?) {
        hideLoading()
        if (bean != null) {
            var bodyContent = ""
            if (!StringUtils.isEmpty(bean.errorIsFallRes) && bean.errorIsFallRes.size > 0) {
                for (i in 0..(bean.errorIsFallRes.size - 1)) {
                    if (i == bean.errorIsFallRes.size - 1) {
                        var itemBody = bean.errorIsFallRes[i].errorMsg + "\n\n" + bean.errorIsFallRes[i].remark
                        bodyContent += itemBody
                    } else {
                        var itemBody = bean.errorIsFallRes[i].errorMsg + "\n\n" + bean.errorIsFallRes[i].remark + "\n\n"
                        bodyContent += itemBody
                    }
                }
            }
            if (!StringUtils.isEmpty(bean.errorIsFallRes) && bean.errorIsFallRes.size > 0) {
                val builder = RisoDialog.Builder(this)
                builder.setTitle("")
                builder.setMessage(bodyContent)
                builder.setGravity(Gravity.START or Gravity.CENTER_VERTICAL)
                builder.setNegativeButton("") { dialog, which ->
                    dialog?.dismiss()
                }
                val dialog = builder.create()
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()
                return
            } else {
                // With no error entries, each validProduct is copied into a
                // ShoppingcartGoodsItemBean. The list is sent as JSON to the order route.
                val shoppingcartGoodsBean = ShoppingcartGoodsBean()
                val skuList = ArrayList < ShoppingcartGoodsItemBean >()
                for (i in 0..(bean.validProduct.size - 1)) {
                    val skuBean = ShoppingcartGoodsItemBean()
                    skuBean.num = bean.validProduct[i].cartProductNum
                    skuBean.productSkuId = bean.validProduct[i].productSkuId
                    skuBean.productPrice = bean.validProduct[i].unitPrice
                    skuBean.productName = bean.validProduct[i].productName
                    skuBean.productUnit = bean.validProduct[i].unit
                    skuBean.remarkAttributeIds = bean.validProduct[i].remarkAttributeIds
                    skuBean.remarkAttributeNames = bean.validProduct[i].remarkAttributeNames
                    skuBean.cartItemId = bean.validProduct[i].cartItemId
                    skuList.add(skuBean)
                }
                shoppingcartGoodsBean.itemMap = skuList
                // The first two entries of this string array are the route arguments passed to
                // ProtocolManager.
                val ROUTER_CART_TAG_ORDER = resources.getStringArray(R.array.shoppingcart_main2shoppingcart_order_main)
                ProtocolManager.openRoute(this, ROUTER_CART_TAG_ORDER[0], ROUTER_CART_TAG_ORDER[1], Gson().toJson(shoppingcartGoodsBean))
            }
        }
        // Reached after opening the order route, and also when bean is null. In both cases the
        // activity closes.
        finish()
    }

    override  fun showBrands(brands: java.util.ArrayList<BrandBean>?) {
        // A null or empty response leaves the cache and searchView unchanged.
        if(brands != null && brands.size > 0){
            brandList?.clear()
            brandList = brands
            if(needBrandRefresh){
                needBrandRefresh = false
                searchView?.apply {
                    showBrands(brands)
                }
            }
        }
    }

    override  fun showGoods(goodsList: GoodsList?) {
        // The indicators are stopped before any early exit, so a null response still ends the
        // spinners.
        finishRefresh()
        goodsList?.apply {
            if(productList != null){
                // When the server's page count equals the requested page, load-more is turned off.
                // For example, pages "3" with page 3 stops paging.
                if(pages?.equals(page.toString())!!){
                    swipe_layout.setNoMoreData(true)
                }
                // An empty page after page 1 leaves the list as it is. Only an empty first page
                // switches to the empty-state layout.
                if(productList!!.size > 0){
                    mLayoutNotGoods.visibility = View.GONE
                    mLayoutActivityHint.visibility = View.VISIBLE
                    swipe_layout.visibility = View.VISIBLE
                }else if(page == 1){
                    mLayoutNotGoods.visibility = View.VISIBLE
                    mLayoutActivityHint.visibility = View.GONE
                    swipe_layout.visibility = View.GONE
                }
                if (page == 1) {
                    this@PromotionProductList.goodsList.clear()
                }
                this@PromotionProductList.goodsList.addAll(productList!!)
                productAdapter!!.notifyDataSetChanged()

            }
        }
        hideLoading()
    }

    override  fun onGoodsItemSelected(goods: GoodsItem) {
        goods.apply {
            // Goods whose isRemarkAttr equals this code need a SKU choice. Their detail is loaded
            // with the tag "PromotionsProductListActivity", and the result is handled in
            // onProductDetailEvent. Other goods are tracked and added by SKU straight away.
            if ("D00002" == isRemarkAttr) {
                showLoading()
                val commonVM = CommonVM()
                commonVM.loadGoodsDetail("PromotionsProductListActivity", goods.productId, "")
            } else {
                SensorsUtils.trackButtonClick("", sourcePage, "", activePageName, "", goods.productSkuId)
                SensorsUtils.trackAddCart(goods.productSkuId, goods.productShortName, "", goods.productBrand, "", goods.productOriginalPrice, "1", "", goods.productSalePrice, "1", storeId, "")
                showLoading()
                presenter?.addToCart(goods.productSkuId)
            }
        }



    }

    /**
     * Any search error stops load-more. The empty state appears only if nothing is loaded yet, so
     * pages already shown stay visible.
     */
    override fun showSearchError(str: String?) {
        hideLoading()
        swipe_layout.setNoMoreData(true)
        if (goodsList.isEmpty() || goodsList.size <= 0) {
            mLayoutNotGoods.visibility = View.VISIBLE
            mLayoutActivityHint.visibility = View.GONE
            swipe_layout.visibility = View.GONE
        }
    }

    @SuppressLint("")
    private fun showPromotionHint(isPromotion: Boolean, promotionTypeStr: String, promotionRuleDesc: String, couponHint: String) {
        // A matched promotion shows its rule text. An unmatched promotion of type "1" with a
        // non-empty couponHint shows the hint followed by the rule text. Any other case shows the
        // rule text alone.
        if (isPromotion) {
            tv_hint.text = "" + promotionRuleDesc
        } else {
            val promotionType = "1" == promotionTypeStr
            if (promotionType && !couponHint.isNullOrEmpty()) {
                tv_hint.text = "" + couponHint + "" + promotionRuleDesc
            } else {
                tv_hint.text = "" + promotionRuleDesc
            }
        }
    }
    private fun finishRefresh() {
        // Both indicators are closed, because the same callback serves refresh and load-more
        // requests.
        swipe_layout.finishRefresh()
        swipe_layout.finishLoadMore(1000)
    }

    override  fun showPromotionCart(cart: PromotionShopCartEntity?) {
        // The entity is stored even when it is null. A null cart leaves the rest of the bar
        // unchanged.
        cartEntity = cart
        cart?.let {
            if(cartEntity?.productSimpleInfoToCartForPromotionBos != null && cartEntity?.productSimpleInfoToCartForPromotionBos?.size!! > 0){
                mTvShopCartNum.isClickable = true
                mTvShopCartNum.isFocusable = true
                tvPrice.text = String.format(getString(R.string.home_text_subtotal), it.totalPrice)
                mTvGoShopCart.isSelected = true
                // The discount hint is shown only for a non-empty totalDiscount above zero, for
                // example "5.00". A value of "0" hides it.
                if (!TextUtils.isEmpty(cartEntity!!.totalDiscount) && cartEntity!!.totalDiscount.toFloat() > 0) {
                    mTvActivityHint.text = String.format(getString(R.string.home_text_promotion_satisfied_activity), it.totalDiscount)
                    mTvActivityHint.visibility = View.VISIBLE
                } else {
                    mTvActivityHint.text = ""
                    mTvActivityHint.visibility = View.GONE
                }
                // cartItems is rebuilt by flattening every group's items. showPromotionHint runs
                // once per group, so the last group's hint stays in tv_hint.
                cartItems?.clear()
                this@PromotionProductList.cartEntity?.productSimpleInfoToCartForPromotionBos?.forEach { item->
                    val isPromotion = item.isMatch
                    val promotionTypeStr = item.promotionType
                    val promotionRuleDesc = item.promotiomDes
                    val couponHint = item.promotionLimit
                    showPromotionHint(isPromotion, promotionTypeStr, promotionRuleDesc, couponHint)
                    item.productSimpleInfoForCartBos?.apply {
                        cartItems?.addAll(this)
                    }
                }
                mTvShopCartNum.text = it.size.toString()
                selectedDialog.refreshPromotionItems(cartItems!!)
                if(selectedDialog.isAdded){
                    selectedDialog.bindShopCartEntity(cartEntity)
                }
            } else {
                // With an empty cart, the hint falls back to promotionDes, because isPromotion is
                // false and couponHint is empty. The bar resets to zero, and the open dialog is
                // cleared.
                showPromotionHint(false, ruleType, promotionDes, "")
                mTvShopCartNum.isClickable = false
                mTvShopCartNum.isFocusable = false
                mTvShopCartNum.text = "0"
                mTvGoShopCart.isSelected = false
                tvPrice.text = String.format(getString(R.string.home_text_subtotal), "0.00" )
                mTvActivityHint.text = getString(R.string.home_text_promotion_activity_hint)
                cartItems?.clear()
                if(selectedDialog.isAdded){
                    selectedDialog.clearSelectedGoods()
                }
            }
        }
    }

    /**
     * Delivered on the main thread, so it can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHideLoadingEvent(hideLoadingEvent: HideLoadingEvent) {
        hideLoading()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProductDetailEvent(productDetailEvent: ProductDetailEvent) {
        hideLoading()
        // Events with another tag are ignored after the loading indicator is hidden. On success, a
        // SKU picker opens. Its addCart goes through ShoppingCartUtils, and the cart bar is
        // reloaded when a SkuAddCartEvent arrives.
        if ("PromotionsProductListActivity" == productDetailEvent.tag) {
            val skuDetail = productDetailEvent.data as GoodsSkuDetailBean?
            if (productDetailEvent.isSuccess) {
                val skuPopView = NormalSkuPopView(this, object : NormalSkuPopView.OnAddCartListener {
                    override fun selectSkus(remarkAttributeIds: String, remarkAttributeNames: String) {
                    }

                    override fun addCart(number: Int, remarkAttributeIds: String, remarkAttributeNames: String) {
                        showLoading()
                        ShoppingCartUtils.addToCart(skuDetail?.productSkuId, "" + number, remarkAttributeIds, remarkAttributeNames)
                    }
                })
                skuPopView.setGoodsSkuDetail(skuDetail)
                skuPopView.show5(0)
            } else {
                showToast(productDetailEvent.message)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSkuAddCartEvent(event: SkuAddCartEvent) {
        // Reloads the promotion cart after an add from the SKU popup.
        presenter.loadPromotionCart(ruleId, ruleType)
    }

    override fun onGoSettlement() {
        // Does nothing when the cart is null or empty. Otherwise it sends one request entry per
        // cart item, selected or not, each with its isSelect flag and quantity. The answer arrives
        // in showSettlement.
        if(cartItems != null && cartItems!!.size > 0){
            val reqEntities = ArrayList< PromotionShopCartSettlementReqEntity>()
            cartItems?.apply {
                this.forEach {
                    val reqEntity = PromotionShopCartSettlementReqEntity()
                    reqEntity.cartItemId = it.cartItemId
                    reqEntity.isSelect = it.isSelect
                    reqEntity.quantity = it.cartProductNum
                    reqEntity.remarkAttributeIds = it.remarkAttributeIds
                    reqEntity.remarkAttributeNames = it.remarkAttributeNames
                    reqEntity.skuId = it.productSkuId
                    reqEntities.add(reqEntity)
                }
            }
            presenter.loadSettlementCart(reqEntities)
        }
    }

}
