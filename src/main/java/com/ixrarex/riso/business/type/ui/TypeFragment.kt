/*
 * Shows a store's catalogue as a two-level category browser: a list of first-level categories, a
 * strip and a grid of second-level categories, an optional banner and a paged product list.
 * TypePresenter answers through the ITypeView callbacks. showCategories picks a first-level
 * category, and showCategory resets paging and hands off to showSecondType, which chooses the
 * category id and requests page 1. Pull-down and pull-up then step through pages, sibling child
 * categories and neighbouring first-level categories, all sharing pageNo, childPosition,
 * categoryIndex and selectedCategoryId. initViews must run before any callback, since header and
 * footer are force-unwrapped.
 */
package com.ixrarex.riso.business.type.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.LinearLayout
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrarex.riso.R
import com.ixrarex.riso.business.search.ui.SearchActivity
import com.ixrarex.riso.business.type.adapter.FirstCategoryAdapter
import com.ixrarex.riso.business.type.adapter.FirstCategoryListener
import com.ixrarex.riso.business.type.adapter.GridCategoryAdapter
import com.ixrarex.riso.business.type.adapter.OnItemClickListener
import com.ixrarex.riso.business.type.adapter.SecondLevelAdapter
import com.ixrarex.riso.business.type.adapter.TypeGoodsAdapter
import com.ixrarex.riso.business.type.entity.BannerEntity
import com.ixrarex.riso.business.type.entity.CategoryEntity
import com.ixrarex.riso.business.type.entity.ChildCategorysEntity
import com.ixrarex.riso.business.type.entity.ProductEntity
import com.ixrarex.riso.business.type.entity.SearchProductEntity
import com.ixrarex.riso.business.type.presenter.ITypeView
import com.ixrarex.riso.business.type.presenter.TypePresenter
import com.ixrarex.riso.selfserviceorderfood.uitls.SsofUtils
import com.prinotix.riso.common.RisoProtocolManager
import com.prinotix.riso.common.activity.RisoFragment
import com.prinotix.riso.common.bean.GoodsSkuDetailBean
import com.prinotix.riso.common.event.SuperMarketAddCartEvent
import com.prinotix.riso.common.utils.RisoRouter
import com.prinotix.riso.common.utils.SensorsUtils
import com.prinotix.riso.common.utils.ShoppingCartUtils
import com.prinotix.riso.common.utils.StoreUtlis
import com.prinotix.riso.common.view.NormalSkuPopView
import com.prinotix.riso.common.view.TypeClassicsFooter
import com.prinotix.riso.common.view.TypeClassicsHeader
import com.prinotix.riso.common.viewmodel.CommonVM
import com.bl.riso.utils.StringUtils
import com.bl.riso.utils.UnitUtils
import com.facebook.drawee.view.SimpleDraweeView
import kotlinx.android.synthetic.main.fragment_type_new.view.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TypeFragment : RisoFragment(), ITypeView, TypeGoodsAdapter.OnAddClickListener {
  /**
   * Index into childCategories of the highlighted second-level category; onRefreshPrevious and
   * onLoadMoreNext step from it.
   */
  private var childPosition = 0

  private var secondLevelAdapter: SecondLevelAdapter? = null

  private var gridCategoryAdapter: GridCategoryAdapter? = null

  private var firstCategoryAdapter: FirstCategoryAdapter? = null

  private var header: TypeClassicsHeader? = null

  private var footer: TypeClassicsFooter? = null

  /**
   * Page count from the latest product response; onLoadMoreNext fetches another page only while
   * pageNo is below it.
   */
  private var totalPages = 0
  /**
   * One-based page last requested; every category change resets it to 1.
   */
  private var pageNo = 1
  /**
   * Id whose product pages are being loaded, either a child id or the first-level id;
   * onLoadMoreNext reuses it for the next page.
   */
  private var selectedCategoryId = ""
  private var pageTrackId: String? = null

  /**
   * Copy of the first-level list, used to step to the neighbouring category when the ends of the
   * current one are reached.
   */
  private var categories = ArrayList<CategoryEntity>()

  private var categoryIndex = 0

  /**
   * Before categories arrive, picks which one showCategories opens; showCategory then overwrites
   * it with the current first-level id, which add-to-cart also sends.
   */
  private var initialCategoryId = ""

  private var categoryName = ""

  /**
   * Filled only when a category has more than one child, so with a single child it stays empty and
   * child stepping is skipped.
   */
  private var childCategories = ArrayList<ChildCategorysEntity>()

  private val presenter = TypePresenter(this)

  private val goodsAdapter = TypeGoodsAdapter()

  protected fun initViews() {
    requireView().titleBar.setShowViewLable(5)
    requireView().titleBar.setTvRghitOneBackground(activity, R.drawable.bg_search)
    requireView().titleBar.setTvCenterText(StoreUtlis.getStoreInfo().storeName)

    requireView().rvFirstLevel.layoutManager = LinearLayoutManager(activity)
    requireView().rvProducts.layoutManager = LinearLayoutManager(activity)
    requireView().rvProducts.adapter = goodsAdapter
    goodsAdapter.action = this
    // Three columns; showSecondType sets the grid height from this column count.
    requireView().rvSecondTypes.layoutManager = GridLayoutManager(activity, 3)
    requireView().rvSecondTitle.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)

    // The same id is sent with add-to-cart tracking in onAddClick.
    pageTrackId = "RISO_分类页_" + StoreUtlis.getPkStoreId()
    SensorsUtils.trackPageView(pageTrackId, "RISO_Category")

    // Kept in fields because showCategory and showSearchProducts toggle the footer's load-more
    // state; context!! needs the fragment attached.
    header = TypeClassicsHeader(context!!)
    footer = TypeClassicsFooter(context!!)
    requireView().swipeLayout.setRefreshHeader(header!!)
    requireView().swipeLayout.setRefreshFooter(footer!!)
    requireView().swipeLayout.setOnRefreshListener { onRefreshPrevious() }
    requireView().swipeLayout.setOnLoadMoreListener { onLoadMoreNext() }
  }

  fun onSearchClick(v: View) {
    SensorsUtils.trackButtonClick("RISO分类页搜索按钮", "RISO分类页", "页面头部导航", "RISO_Category")
    startActivity(Intent(activity, SearchActivity::class.java))
  }

  override fun showError(msg: String) {
    hideLoading()
    Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
  }

  /**
   * Stores the list, builds the first-level adapter once, then opens a category. The listener
   * reads from the list passed on the first call, not from categories.
   */
  override fun showCategories(categoryList: ArrayList<CategoryEntity>) {
    categories.clear()
    categories.addAll(categoryList)
    if (firstCategoryAdapter == null) {
      firstCategoryAdapter = FirstCategoryAdapter(categoryList, object : FirstCategoryListener {
          override fun onCategorySelected(position: Int) {
            this@TypeFragment.showCategory(
              categoryList[position].banner,
              position,
              categoryList[position].categoryId!!,
              categoryList[position].categoryName!!,
              categoryList[position].childCategory
            )
          }
        })
      requireView().rvFirstLevel.adapter = firstCategoryAdapter
    }
    // With an initial id, every entry whose id matches is opened; without one, entry 0 is.
    if (!TextUtils.isEmpty(initialCategoryId)) {
      for (i in categoryList.indices) {
        if (categoryList[i].categoryId == initialCategoryId) {
          showCategory(
            categoryList[i].banner,
            i,
            categoryList[i].categoryId!!,
            categoryList[i].categoryName!!,
            categoryList[i].childCategory
          )
        }
      }
    } else {
      showCategory(categoryList[0].banner, 0, categoryList[0].categoryId!!, categoryList[0].categoryName!!, categoryList[0].childCategory)
    }
  }

  /**
   * Resets paging, expands the app bar, re-enables load-more and highlights the row before
   * showSecondType issues the product request.
   */
  private fun showCategory(
    banner: BannerEntity?,
    index: Int,
    categoryId: String,
    categoryName: String,
    childCategory: ArrayList<ChildCategorysEntity>?
  ) {
    showLoading2()
    pageNo = 1
    categoryIndex = index
    requireView().ablBar.setExpanded(true)
    footer!!.setLoadMore(true)
    firstCategoryAdapter!!.setSelectedPosition(index)
    initialCategoryId = categoryId
    this.categoryName = categoryName
    showSecondType(childCategory)
    showBanner(banner)
  }

  /**
   * The banner is hidden when there is no banner or its icon is empty; a click opens bannerUrl
   * through RisoProtocolManager.
   */
  private fun showBanner(banner: BannerEntity?) {
    if (banner == null) {
      requireView().findViewById<SimpleDraweeView>(R.id.sdvBanner).visibility = View.GONE
      return
    }
    if (!TextUtils.isEmpty(banner.bannerIcon)) {
      requireView().findViewById<SimpleDraweeView>(R.id.sdvBanner).setImageURI(banner.bannerIcon)
      requireView().findViewById<SimpleDraweeView>(R.id.sdvBanner).setOnClickListener(View.OnClickListener { v ->
        RisoProtocolManager.open(
          context,
          banner.bannerUrl
        )
      })
      requireView().findViewById<SimpleDraweeView>(R.id.sdvBanner).visibility = View.VISIBLE
    } else {
      requireView().findViewById<SimpleDraweeView>(R.id.sdvBanner).visibility = View.GONE
    }
  }

  /**
   * Toggles the second-level grid panel and rotates the arrow to match.
   */
  fun onShowTypePop(v: View?) {
    val rotateAnimation: Animation
    if (requireView().llySecondType.isShown()) {
      requireView().llySecondType.visibility = View.GONE
      rotateAnimation = SsofUtils.createRotateReturnAnimation()
    } else {
      requireView().llySecondType.visibility = View.VISIBLE
      rotateAnimation = SsofUtils.createRotateExpandAnimation()
    }
    requireView().imgArrow.startAnimation(rotateAnimation)
  }

  private fun showSecondType(secondTypes: ArrayList<ChildCategorysEntity>?) {
    childCategories.clear()
    // The strip and grid appear only with two or more children; with exactly one, they stay hidden
    // but that child's id is still queried below.
    if (secondTypes != null && secondTypes.size > 1) {
      childPosition = 0
      childCategories.addAll(secondTypes)
      // Rounds up to whole rows, for example 7 children give 7 / 3 = 2 with remainder 1, so 3 rows
      // of 35dp.
      val rows = if ((secondTypes.size % 3) == 0) secondTypes.size / 3 else secondTypes.size / 3 + 1
      requireView().rvSecondTypes.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rows * UnitUtils.dp2px(35f))
      secondLevelAdapter = SecondLevelAdapter(secondTypes)
      requireView().rvSecondTitle.adapter = secondLevelAdapter
      gridCategoryAdapter = GridCategoryAdapter(secondTypes)
      requireView().rvSecondTypes.adapter = gridCategoryAdapter
      // The strip and the grid both route to selectChildCategory; the grid also closes its panel.
      secondLevelAdapter!!.listener = object : SecondLevelAdapter.OnItemClickListener {
          override fun onItemClick(
            position: Int,
            childCategorysEntity: ChildCategorysEntity
          ) {
            this@TypeFragment.selectChildCategory(position, childCategorysEntity.categoryId!!)
          }
        }
      gridCategoryAdapter!!.action = object : OnItemClickListener {
          override fun onItemClick(position: Int, bean: ChildCategorysEntity) {
            requireView().llySecondType.visibility = View.GONE
            requireView().imgArrow.startAnimation(SsofUtils.createRotateReturnAnimation())
            this@TypeFragment.selectChildCategory(position, bean.categoryId!!)
          }
        }
      requireView().flySecondTitle.visibility = View.VISIBLE
    } else {
      requireView().flySecondTitle.visibility = View.GONE
    }

    // No children means the first-level id is queried; otherwise the first child's id is.
    val categoryId = if (secondTypes == null || secondTypes.size == 0) {
      initialCategoryId
    } else {
      secondTypes[0].categoryId!!
    }
    selectedCategoryId = categoryId
    presenter.loadCategoryProducts(categoryId, pageNo)
  }

  /**
   * Keeps the strip and grid highlights in sync and restarts paging at page 1.
   */
  private fun selectChildCategory(position: Int, categoryId: String) {
    childPosition = position
    secondLevelAdapter!!.setSelectedPosition(position)
    gridCategoryAdapter!!.setSelectedPosition(position)
    pageNo = 1
    selectedCategoryId = categoryId
    presenter.loadCategoryProducts(categoryId, 1)
  }

  /**
   * Pull-down moves backwards, for example from child 2 to child 1. At the first child it opens
   * the previous first-level category at its first child. At the very top it ends the refresh with
   * a message.
   */
  private fun onRefreshPrevious() {
    if (childCategories.size > 1 && childPosition != 0) {
      selectChildCategory(childPosition - 1, childCategories[childPosition - 1].categoryId!!)
    } else if (categoryIndex != 0) {
      categoryIndex--
      showCategory(
        categories[categoryIndex].banner,
        categoryIndex,
        categories[categoryIndex].categoryId!!,
        categories[categoryIndex].categoryName!!,
        categories[categoryIndex].childCategory
      )
    } else {
      requireView().swipeLayout.finishRefresh()
      showError("已经到顶了")
    }
  }

  /**
   * Pull-up fetches the next page while one remains, for example pageNo 1 of 3 requests page 2.
   * After the last page it moves to the next child, then the next first-level category, and at the
   * end reports no more data.
   */
  private fun onLoadMoreNext() {
    if (pageNo < totalPages) {
      presenter.loadCategoryProducts(selectedCategoryId, ++pageNo)
    } else {
      footer!!.setLoadMore(false)
      // With childCategories empty, size - 1 is -1, so this branch is never taken.
      if (childPosition < childCategories.size - 1) {
        selectChildCategory(childPosition + 1, childCategories[childPosition + 1].categoryId!!)
      } else if (categoryIndex != categories.size - 1) {
        categoryIndex++
        showCategory(
          categories[categoryIndex].banner,
          categoryIndex,
          categories[categoryIndex].categoryId!!,
          categories[categoryIndex].categoryName!!,
          categories[categoryIndex].childCategory
        )
      } else {
        requireView().swipeLayout.finishLoadMoreWithNoMoreData()
        showError("已经到底了")
      }
    }
  }

  /**
   * Ends both refresh states, then replaces the list on page 1 or appends on later pages.
   */
  override fun showSearchProducts(searchProductEntity: SearchProductEntity) {
    requireView().swipeLayout.finishRefresh()
    requireView().swipeLayout.finishLoadMoreWithNoMoreData()
    totalPages = searchProductEntity.pages
    val productBeans = searchProductEntity.productList
    if (productBeans != null) {
      if (pageNo == 1) {
        goodsAdapter.setProducts(productBeans)
      } else {
        goodsAdapter.addProducts(productBeans)
      }
      // Load-more stays on only when more pages follow, for example page 2 of 3; page 3 of 3 or a
      // single page turns it off. A null list leaves the products and footer unchanged.
      if (pageNo != totalPages && totalPages != 1) {
        footer!!.setLoadMore(true)
      } else {
        footer!!.setLoadMore(false)
      }
    }
    hideLoading()
  }

  /**
   * Tracks the tap, then opens the product detail by id.
   */
  override fun onItemClick(entity: ProductEntity) {
    SensorsUtils.trackButtonClick("RISO分类页商品详情按钮", "RISO分类页", "页面中间", "RISO_Category")
    RisoRouter.openGoodsDetailById(activity!!, entity.productId)
  }

  /**
   * Products whose isRemarkAttr equals D00002 load their detail instead; the option popup then
   * opens in showSkuDetail. Others are tracked and added as one unit under the current first-level
   * id.
   */
  override fun onAddClick(entity: ProductEntity) {
    if ("D00002" == entity.isRemarkAttr) {
      presenter.loadProductDetail(entity.productId!!)
    } else {
      SensorsUtils.trackButtonClick("RISO分类页加入购物车按钮", "RISO分类页", "页面中间", "RISO_Category")
      SensorsUtils.trackAddCart(
        entity.productSkuId,
        entity.productShortName,
        "",
        "",
        categoryName,
        entity.productOriginalPrice,
        "1",
        "当前售价",
        entity.productSalePrice,
        "1",
        "RISO_分类页_" + StoreUtlis.getPkStoreId(),
        initialCategoryId
      )
      ShoppingCartUtils.addToCart(activity, initialCategoryId, entity.productSkuId, "1")
    }
  }

  /**
   * Shows the SKU popup; adding starts a loading state that onSkuAddCartEvent ends through
   * showError or hideLoading.
   */
  override fun showSkuDetail(bean: GoodsSkuDetailBean) {
    val pop = NormalSkuPopView(activity, object : NormalSkuPopView.OnAddCartListener {
        override fun addCart(
          count: Int,
          remarkAttributeIds: String,
          remarkAttributeNames: String
        ) {
          this@TypeFragment.showLoading2()
          ShoppingCartUtils.addToCart(
            bean.productSkuId,
            count.toString() + "",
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
    pop.setGoodsSkuDetail(bean)
    pop.show5(0)
  }

  /**
   * Runs on the main thread for each add-to-cart result: success shows a message and refreshes the
   * cart count, a failure shows its message, and otherwise only loading is hidden.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onSkuAddCartEvent(superMarketAddCartEvent: SuperMarketAddCartEvent) {
    if (superMarketAddCartEvent.isSuccess) {
      showError("加入购物车成功")
      CommonVM().queryCartNum()
    } else if (!StringUtils.isEmpty(superMarketAddCartEvent.message)) {
      showError(superMarketAddCartEvent.message)
    } else {
      hideLoading()
    }
  }

  protected override fun loadData() {
  }

  /**
   * Only wires the search and grid-toggle clicks; it issues no data request.
   */
  protected fun loadDataIfReady() {
    requireView().titleBar.setTvRightOneClickListener(View.OnClickListener{ v: View -> onSearchClick(v) })
    requireView().llyShowPop.setOnClickListener(View.OnClickListener{ v: View -> onShowTypePop(v) })
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_type_new, container, false)
  }

  /**
   * Runs initViews before the listeners are wired; both rely on the view inflated in onCreateView.
   */
  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    initViews()
    loadDataIfReady()
  }

  companion object
}
