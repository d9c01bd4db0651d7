/*
 * Implements the self-service ordering search screen, where each non-empty edit of the search
 * field starts a paged goods search through the presenter, and presenter callbacks fill the list,
 * promotion tags, SKU popup and cart bar. Paging state (searchKeyword, currentPage, totalPages) is
 * shared between the refresh and load-more listeners and showSearchResult. Cart state is reloaded
 * through loadByCurrentAddress after an add, a delete or a successful update event, and
 * showStallGoods rebuilds validProductList from the result. The cart popup and settlement both
 * read validProductList. Adding goods either calls addToCart directly, or loads details first and
 * adds through the SkuPopView callback.
 */
package com.ixrarex.riso.selfserviceorderfood.activity

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.ixrarex.bailianmobile.libs.widget.Tips

import com.ixrarex.riso.selfserviceorderfood.R
import com.ixrarex.riso.selfserviceorderfood.adapter.SelfHelpSearchAdapter
import com.ixrarex.riso.selfserviceorderfood.bean.PromotionLabelProductEntity
import com.ixrarex.riso.selfserviceorderfood.bean.SelfHelpSearchGoodsEntity
import com.ixrarex.riso.selfserviceorderfood.bean.SelfHelpSearchGoodsListEntity
import com.ixrarex.riso.selfserviceorderfood.bean.SsofGoodsDetailBean
import com.ixrarex.riso.selfserviceorderfood.bean.SsofGoodsItemBean
import com.ixrarex.riso.selfserviceorderfood.bean.SsofGoodsMapBean
import com.ixrarex.riso.selfserviceorderfood.bean.SsofQueryGoodsByStallBean
import com.ixrarex.riso.selfserviceorderfood.bean.SsofQueryGoodsByStallListItemBean
import com.ixrarex.riso.selfserviceorderfood.bean.SsofShoppingcartToBuyBean
import com.ixrarex.riso.selfserviceorderfood.event.SsofClearCartEvent
import com.ixrarex.riso.selfserviceorderfood.event.SsofUpdateEvent
import com.ixrarex.riso.selfserviceorderfood.presenter.ISelfHelpSearchView
import com.ixrarex.riso.selfserviceorderfood.presenter.SelfHelpSearchPresenter
import com.ixrarex.riso.selfserviceorderfood.uitls.SsofUtils
import com.ixrarex.riso.selfserviceorderfood.view.SsofShoppingcartView
import com.prinotix.riso.common.activity.RisoActivity
import com.prinotix.riso.common.bean.SkuNormalBean
import com.prinotix.riso.common.utils.LocationHelper
import com.prinotix.riso.common.utils.LoginUtils
import com.prinotix.riso.common.utils.MoneyUtils
import com.prinotix.riso.common.utils.SensorsUtils
import com.prinotix.riso.common.utils.StoreUtlis
import com.prinotix.riso.common.utils.UIUtils
import com.prinotix.riso.common.view.SkuPopView
import com.bl.riso.protocol.ProtocolManager
import com.google.gson.Gson

import kotlinx.android.synthetic.main.activity_self_help_search.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 自助点餐搜索页
 *
 */
class SelfHelpSearchActivity : RisoActivity(), ISelfHelpSearchView, SsofShoppingcartView.OnShowDeleteToastClickListener {

    // 商品数据
    private val presenter = SelfHelpSearchPresenter(this)
    /**
     * Page count from the latest search response; it stays 0 until the first result, so a
     * load-more before then ends with no more data.
     */
    private var totalPages = 0
    /**
     * One-based page cursor, reset to 1 on each text change and pull-to-refresh; showSearchResult
     * replaces the list only when it is 1.
     */
    private var currentPage = 1
    /**
     * Last non-empty search text; btnDel does not reset it, so a later pull-to-refresh repeats the
     * previous keyword.
     */
    private var searchKeyword = ""
    private var goodsList = arrayListOf<SelfHelpSearchGoodsEntity>()
    /**
     * The adapter is built on this same list instance, so in-place clear/addAll followed by
     * refreshData is what updates the rows.
     */
    private val searchAdapter = SelfHelpSearchAdapter(goodsList)
    /**
     * Set only in onAddClick, so an add made through onItemClick and the SKU popup animates from
     * the last row whose add button was pressed.
     */
    private var clickedItemView : View? = null
    private var productIcon : String? = null

    private val pageName = "RISO自助点餐搜索"
    private val trackPageName = "RISO_自助点餐搜索_" + StoreUtlis.getPkStoreId()
    private val referrer = ""

    /**
     * 购物车弹窗
     */
    private var cartView: SsofShoppingcartView? = null
    // 购物车数据
    private var validProductList = arrayListOf<SsofQueryGoodsByStallListItemBean>()

    /**
     * sku Popview
     */
    private var skuPopView: SkuPopView? = null

    /**
     * initView must run before initListener, because initListener dereferences cartView with !!
     * and cartView is created in initView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_self_help_search)
        initView()
        initData()
        initListener()
    }

    override fun initView() {
        UIUtils.applyStatusBar(this, Color.WHITE)
        titleBar.setTvCenterText(resources.getString(R.string.common_search))


        /**购物车视图*/
        cartView = SsofShoppingcartView(this)

        /**搜索结果列表*/
        rvList.layoutManager = LinearLayoutManager(this)
        rvList.adapter = searchAdapter

        etSearch.isFocusable = true;//设置输入框可聚集
        etSearch.isFocusableInTouchMode = true;//设置触摸聚焦
        etSearch.requestFocus()//请求焦点
    }

    override fun initData() {
        SensorsUtils.trackPageView(trackPageName, referrer)
        // The initial cart query fills the bottom bar totals and badge before any search is made.
        loadByCurrentAddress()
    }

    /**
     * 用当前地址查询购物车
     */
    private fun loadByCurrentAddress() {
        //查询购物车
        val address = LocationHelper.getAddress()
        // The answer arrives in showStallGoods.
        presenter.queryStallGoods(address)
    }

    override fun initListener() {
        titleBar.setTvLeftOneClickListener {
            finish()
        }

        tvCancel.setOnClickListener {
            finish()
        }

        // Clearing the text makes afterTextChanged hide this button without searching, and the
        // list and results area are emptied by hand.
        btnDel.setOnClickListener {
            etSearch.text.clear()
            empty.visibility = View.VISIBLE
            smartRefresh.visibility = View.GONE
            goodsList.clear()
            searchAdapter.refreshData()
        }

        btnGoPay.setOnClickListener { onSettleClick() }
        // Refresh always asks for page 1 again with the stored keyword.
        smartRefresh.setOnRefreshListener { //下拉刷新
            currentPage = 1
            presenter.searchGoods(searchKeyword, 1)
        }

        smartRefresh.setOnLoadMoreListener { //上拉加载
            // With totalPages = 3, pages 2 and 3 are requested, and a fourth pull at currentPage 3
            // only shows the no-more-data footer.
            if (currentPage < totalPages) {
                currentPage++
                presenter.searchGoods(searchKeyword, currentPage)
            } else {
                smartRefresh.finishLoadMoreWithNoMoreData()
                smartRefresh.setNoMoreData(true);
            }
        }

        flyCart.setOnClickListener {
            SensorsUtils.trackButtonClick("", pageName, "页面头部导航", referrer)
            // cartView is non-null here because initView has already run; the popup is shown only
            // if it is not open.
            val isShow = cartView!!.isShowing
            if (!isShow) {
                cartView!!.show()
            }

        }

        //删除购物车商品
        cartView!!.setDeleteToastListener(this)

        //搜索
        etSearch.addTextChangedListener(object : TextWatcher {
            // Each edit that leaves text starts a new page-1 search; an emptied field only hides
            // the clear button and keeps the old results.
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    if (s.isNotEmpty()) {
                        btnDel.visibility = View.VISIBLE
                        searchKeyword = it.toString()
                        currentPage = 1
                        presenter.searchGoods(searchKeyword, currentPage)
                    } else {
                        btnDel.visibility = View.GONE
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        searchAdapter.action = object : SelfHelpSearchAdapter.SelfHelpSearchAction{
            override fun onItemClick(entity: SelfHelpSearchGoodsEntity) {
                // An entity with an empty productSkuId opens the route from the string array
                // instead of loading details.
                if ("" == entity.productSkuId) {
                    val route = resources.getStringArray(R.array.self_service_order_food_2scan_buy_web_activity)
                    ProtocolManager.openRoute(this@SelfHelpSearchActivity, route[0], route[1], "")
                } else {
                    // The loading state is closed again by showGoodsDetail or showError.
                    showLoading()
                    SensorsUtils.trackButtonClick("", pageName, "", referrer)
                    entity.productId?.let { presenter.loadGoodsDetail(it) }
                }
            }

            // itemView is passed in so the add-to-cart animation can start from the tapped row.
            override fun onAddClick(entity: SelfHelpSearchGoodsEntity, itemView: View) {
                if ("" == entity.productSkuId) {
                    val route = resources.getStringArray(R.array.self_service_order_food_2scan_buy_web_activity)
                    ProtocolManager.openRoute(this@SelfHelpSearchActivity, route[0], route[1], "")
                } else {
                    productIcon = entity.productIcon
                    clickedItemView = itemView
                    // When isRemarkAttr() is non-empty, one unit is added at once with empty
                    // remark ids and names; otherwise details are loaded so the SKU popup handles
                    // the choice.
                    if ("" != entity.isRemarkAttr()) {
                        SensorsUtils.trackButtonClick("", pageName, "", referrer)
                        SensorsUtils.trackAddCart(entity.productSkuId, "", "", "", "", "", "1", "", entity.productSalePrice, "1", trackPageName, "")
                        entity.productSkuId?.let { presenter.addToCart(1, it,"","") }
                    } else {
                        entity.productId?.let { presenter.loadGoodsDetail(it) }
                    }
                }
            }
        }

    }

    /**
     * Success refreshes the cart bar from the server; failure only shows the message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSsofUpdateEvent(event: SsofUpdateEvent) {
        if (event.isSuccess){
            loadByCurrentAddress()
        } else {
            showShortToast(event.message)
        }
    }

    /**
     * On success, the cart bar is reset to a zero sum with no badge and no discount text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSsofClearCartEvent(event: SsofClearCartEvent) {
        if (event.isSuccess){
            tvCartNum.visibility = View.GONE
            tvSum.text = "${getString(R.string.common_rmb_symbol)}0"
            tvDiscount.text = ""
            tvDiscount.setTextColor(ContextCompat.getColor(this, R.color.color_999999))
        } else {
            Tips.showCenter(this, event.message)
        }
    }

    /**
     * Ends the refresh and load-more animations, then stores the page count that later load-more
     * requests compare with.
     */
    override fun showSearchResult(entity: SelfHelpSearchGoodsListEntity) {
        // 刷新
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore(500);
        totalPages = entity.pages
        if (currentPage == totalPages) {
            smartRefresh.setNoMoreData(true);
        }
        entity.productList?.let {
            // Page 1 replaces the list contents, and later pages are appended.
            if (currentPage == 1) {
                goodsList.clear()
                smartRefresh.setNoMoreData(false);
            }

            // Labels are requested for the new page only; showPromotionLabels then merges them
            // over the whole list.
            requestPromotionTags(it)
            goodsList.addAll(it)
            searchAdapter.refreshData()
        }
        // The empty view appears when no goods are held, including when productList is null on
        // page 1.
        if (goodsList.size == 0) {
            empty.visibility = View.VISIBLE
            smartRefresh.visibility = View.GONE
        } else {
            empty.visibility = View.GONE
            smartRefresh.visibility = View.VISIBLE
        }
    }

    /**
     * Reloads the cart totals, closes the SKU popup if it is open, and animates the saved icon
     * from the saved row to imgSinnerPlate.
     */
    override fun showAddToCartSuccess() {
        loadByCurrentAddress()
        if (null != skuPopView && skuPopView!!.isShowing) {
            skuPopView!!.dismissWithAnimation()
        }

        //产品动画
        SsofUtils.animateAddToCart(this, productIcon,clickedItemView,imgSinnerPlate)
    }

    /**
     * Collects each entity's productId, skipping nulls, and sends them in one label request.
     */
    private fun requestPromotionTags(data: ArrayList<SelfHelpSearchGoodsEntity>) {
        val skuIds = ArrayList<String>()
        data.forEach {
            it.productId?.let { it1 -> skuIds.add(it1) }
        }

        presenter.loadPromotionLabels(skuIds)
    }

    /**
     * Each label is matched by skuId against productSkuId across all goods; a later matching label
     * overwrites an earlier one, and unmatched goods keep their previous tags.
     */
    override fun showPromotionLabels(list: ArrayList<PromotionLabelProductEntity>) {
        goodsList.forEach { data ->
            list.forEach { label ->
                if (label.skuId == data.productSkuId) {
                    data.tags = label.tags
                }
            }
        }
        searchAdapter.refreshData()
    }

    override fun showDeleteSuccess() {
        loadByCurrentAddress()
    }

    /**
     * Also ends the loading shown by detail loading and settlement.
     */
    override fun showError(msg: String) {
        hideLoading()
        Tips.showCenter(this, msg)
    }

    /**
     * A new popup is created for each detail response; its callback receives the chosen count as a
     * string and parses it to Int for addToCart.
     */
    override fun showGoodsDetail(entity: SsofGoodsDetailBean) {
        hideLoading()
        skuPopView = SkuPopView(this) { num: String, productId: String, remarkAttributeIds: String, remarkAttributeNames: String, salePrice: String ->
            SensorsUtils.trackAddCart(productId, "", "", "", "", "", num, "", salePrice, "1", trackPageName, "")
            presenter.addToCart(num.toInt(), productId, remarkAttributeIds, remarkAttributeNames)
        }

        // productId is filled with productSkuId, so the id handed back by the popup callback is
        // the SKU id that addToCart needs.
        val goodsInfo = SkuNormalBean()
        goodsInfo.productName = entity.productFullName
        goodsInfo.productIntroBrief = entity.productBrief
        goodsInfo.productSalePrice = entity.productSalePrice
        goodsInfo.productPictrues = entity.productPictrues
        goodsInfo.skuBeanList = entity.remarkAttrRes
        goodsInfo.stock = entity.productStock
        goodsInfo.productId = entity.productSkuId
        skuPopView!!.bindSkuData(goodsInfo)
        skuPopView!!.show()

        SensorsUtils.trackPageView("RISO_自助点餐搜索_${StoreUtlis.getPkStoreId()}", referrer)
    }

    /**
     * Updates the bar from the cart query: the sum is formatted with the currency symbol, and the
     * badge is hidden when size is 0.
     */
    override fun showStallGoods(entity: SsofQueryGoodsByStallBean) {
        if (entity.size > 0) {
            tvSum.text = "" + getString(R.string.common_rmb_symbol) + MoneyUtils.formatCurrency(entity.totalPrice)
            tvCartNum.visibility = View.VISIBLE
            // A count over 99 leaves the badge text empty: size 120 shows "", size 5 shows "5".
            if (entity.size > 99) {
                tvCartNum.text = ""
            } else if (entity.size <= 99) {
                tvCartNum.text = entity.size.toString()
            }
        } else {
            tvSum.text = "" + getString(R.string.common_rmb_symbol) + "0"
            tvCartNum.visibility = View.GONE
        }

        // A zero discount shows no text, and any other value is shown as received.
        if (MoneyUtils.isZero(entity.totalDiscount)) {
            tvDiscount.text = ""
        } else {
            tvDiscount.text = "" + entity.totalDiscount
        }

        // Rebuilt from scratch on each cart query, so settlement and the popup reflect only the
        // latest server state.
        validProductList.clear()
        if (entity.areaValidProduct != null && entity.areaValidProduct.size > 0) {
            for (item in entity.areaValidProduct) {
                // Marks list edges per area: with three products, index 0 gets isFirst and index 2
                // gets isEnd, and a single product gets both.
                for (i in 0..item.validProduct.size - 1) {
                    item.validProduct[i].areaName = item.areaName
                    item.validProduct[i].isFirst = i == 0
                    item.validProduct[i].isEnd = i == item.validProduct.size - 1
                }

                validProductList.addAll(item.validProduct)
                // Called once per area with the list built so far; the last call passes the full
                // list.
                cartView!!.updateCart(validProductList, entity.totalPrice, entity.totalDiscount, "" + entity.size)
            }
        } else {
            // With no valid areas, the cleared list is passed and an open popup is dismissed.
            cartView!!.updateCart(validProductList, entity.totalPrice, entity.totalDiscount, "" + entity.size)
            if (cartView != null) {
                if (cartView!!.isShowing) {
                    cartView!!.dismiss()
                }
            }
        }
    }

    /**
     * Asks for confirmation, then deletes just this item's cartItemId; success reloads the cart
     * through showDeleteSuccess.
     */
    override fun onShowDeleteToast(validProductBean: SsofQueryGoodsByStallListItemBean) {
        showDialogMsgInLeft(getString(R.string.ssof_clear_title), getString(R.string.ssof_ok_clear_all),
                getString(R.string.ssof_clear),{ dialog: DialogInterface, _ ->
            val list = arrayListOf<String>()
            list.add(validProductBean.cartItemId)
            presenter.deleteCartItems(list)
            dialog.dismiss()
        }, getString(R.string.cancel), { dialog: DialogInterface, _ ->
            dialog.dismiss()
        })
    }

    /**
     * Handles the promotion check answer: invalid items open a removal dialog, and otherwise the
     * valid items are mapped to SsofGoodsItemBean and passed on.
     */
    override fun showCartToBuy(entity: SsofShoppingcartToBuyBean) {
        hideLoading()
        //校验商品是否失效
        if (entity.invalidCartItemId != null && entity.invalidCartItemId.size > 0) {
            showInvalidItemsDialog(entity.invaCartItemMsg, entity.invalidCartItemId as ArrayList<String>)
        } else {
            //跳转购买页面；传递购物车的数据
            val bean = SsofGoodsMapBean()
            val itemMap = arrayListOf<SsofGoodsItemBean>()
            // Copies count, SKU, unit price, name, unit, cart item id and remark attributes for
            // each valid product.
            for (index in 0..entity.validProduct.size - 1) {
                val itemBean = SsofGoodsItemBean()
                itemBean.num = entity.validProduct[index].cartProductNum
                itemBean.productSkuId = entity.validProduct[index].productSkuId
                itemBean.productPrice = entity.validProduct[index].unitPrice
                itemBean.productName = entity.validProduct[index].productName
                itemBean.productUnit = entity.validProduct[index].unit
                itemBean.cartItemId = entity.validProduct[index].cartItemId
                itemBean.remarkAttributeId = entity.validProduct[index].remarkAttributeId
                itemBean.remarkAttributeName = entity.validProduct[index].remarkAttributeName
                itemMap.add(itemBean)
            }

            bean.itemMap = itemMap
            val intent = Intent(this, SelfServiceOrderAffirmActivity::class.java)
            // The order confirmation screen receives the items as a Gson JSON string under the
            // "jsonBody" key.
            intent.putExtra("jsonBody", Gson().toJson(bean))
            startActivity(intent)
        }

        // The cart popup is closed in both branches.
        if (cartView != null) {
            cartView!!.dismiss()
        }
    }

    /**
     * 展示失效的商品弹窗
     */
    private fun showInvalidItemsDialog(message: String, cartItemIds: ArrayList<String>) {
        // The only button deletes the invalid items; showDeleteSuccess then reloads the cart.
        showDialog(getString(R.string.common_hint), message, getString(R.string.got_it), { dialog: DialogInterface, _ ->
            presenter.deleteCartItems(cartItemIds)
            dialog.dismiss()
        })
    }

    /**
     * 立即购买
     */
    override fun onSettleClick() {
        // Stops when the cart yields no entries, or when LoginUtils starts a login redirect.
        if (null == SsofUtils.toShoppingcartNums(validProductList) ||
                SsofUtils.toShoppingcartNums(validProductList).size == 0 ||
                LoginUtils.redirectToLoginIfNeeded(this)) {
            return
        }
        SensorsUtils.trackButtonClick("RISO扫码购去结算按钮", pageName, "", referrer)
        showLoading()
        // The answer arrives in showCartToBuy, or in showError, which hides the loading.
        presenter.checkCartPromotion(SsofUtils.toShoppingcartNums(validProductList))
    }

}
