/*
 * Builds the home screen as a RecyclerView of numbered adapter groups and fills it through a chain
 * of presenter calls, where each view callback starts the next load. A location fix, a picked
 * address or the saved default address goes through loadHomeData to the store list. showStore then
 * starts resource list 5 (which leads on to 8, guess-you-like, 3, 1, 2 and the time-limited buy),
 * resource list 7 and the version check, whose end can lead to the coupon and store activity
 * dialogs. Group ids fix where each block sits, and group 0 appears only when no store comes back.
 * EventBus handlers on the main thread react to location, address, login, cart and download
 * events, while address, topFunctionEntity and limitedBuyEntity carry state between callbacks. A
 * one-thread timer reloads self orders each minute while any are shown, and a bound
 * DownloadService drives the update progress dialog.
 */
package com.ixrarex.riso.business.home.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.app.DownloadManager
import android.app.ProgressDialog
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.provider.Settings
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.RelativeLayout

import androidx.annotation.RequiresApi
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import cn.com.ixrarex.bailianmobile.libs.util.UnitUtil

import com.ixrarex.riso.R
import com.ixrarex.riso.base.BaseFragment
import com.ixrarex.riso.business.home.adapter.EmptyAction
import com.ixrarex.riso.business.home.adapter.HomeAdapter
import com.ixrarex.riso.business.home.entity.HomeTopFunctionEntity
import com.ixrarex.riso.business.home.entity.HomeViewPagerEntity
import com.ixrarex.riso.business.home.entity.HomeViewPagerTitleEntity
import com.ixrarex.riso.business.home.entity.LimitedBuyEntity
import com.ixrarex.riso.business.home.entity.ResourceEntity
import com.ixrarex.riso.business.home.entity.ResourceListEntity
import com.ixrarex.riso.business.home.entity.SelfOrderListEntity
import com.ixrarex.riso.business.home.presenter.HomeContract
import com.ixrarex.riso.business.home.presenter.HomePresenter
import com.ixrarex.riso.business.home.utils.HomeUtil
import com.ixrarex.riso.business.search.ui.SearchActivity
import com.ixrarex.riso.shell.activity.HomeActivity
import com.ixrarex.riso.shell.bean.HomeLimiterTimeBuyTimeBean
import com.ixrarex.riso.shell.bean.HomeLimiterTimeBuyTimeItemBean
import com.ixrarex.riso.shell.bean.HomeLimiterTimeGoodsBean
import com.ixrarex.riso.shell.bean.HomeLimiterTimeGoodsItemBean
import com.ixrarex.riso.shell.bean.HomePageProductBean
import com.ixrarex.riso.shell.presenter.HomeLimitedTimeBuyPresenter
import com.ixrarex.riso.shell.presenter.view.HomeLimitedTimeView
import com.prinotix.riso.common.RisoContext
import com.prinotix.riso.common.RisoProtocolManager
import com.prinotix.riso.common.activity.RisoActivity
import com.prinotix.riso.common.bean.GoodsSkuDetailBean
import com.prinotix.riso.common.bean.GuessYouLikeItemBean
import com.prinotix.riso.common.bean.ReceiverInfoBean
import com.prinotix.riso.common.bean.SelectAddressInfoBean
import com.prinotix.riso.common.bean.StoreBean
import com.prinotix.riso.common.bean.UpdateHintBean
import com.prinotix.riso.common.dialog.CouponCodeDialog
import com.prinotix.riso.common.dialog.NewUserHintDialog
import com.prinotix.riso.common.dialog.StoreActivityDialog
import com.prinotix.riso.common.event.CloseProgressDialogEvent
import com.prinotix.riso.common.event.HomeRefreshEvent
import com.prinotix.riso.common.event.InstallPermissionSettingEvent
import com.prinotix.riso.common.event.LocationEvent
import com.prinotix.riso.common.event.LoginOutEvent
import com.prinotix.riso.common.event.ProductDetailEvent
import com.prinotix.riso.common.event.SelectAddressInfoEvent
import com.prinotix.riso.common.event.SelfHelpCartEvent
import com.prinotix.riso.common.event.SelfHelpFoodEvent
import com.prinotix.riso.common.service.DownloadService
import com.prinotix.riso.common.utils.LocationHelper
import com.prinotix.riso.common.utils.LoginUtils
import com.prinotix.riso.common.utils.PermissionUtils
import com.prinotix.riso.common.utils.RisoRouter
import com.prinotix.riso.common.utils.SensorsUtils
import com.prinotix.riso.common.utils.ShoppingCartUtils
import com.prinotix.riso.common.utils.StoreUtlis
import com.prinotix.riso.common.utils.VersionUpdateImpl
import com.prinotix.riso.common.view.NormalSkuPopView
import com.prinotix.riso.common.view.RisoDialog
import com.prinotix.riso.common.viewmodel.CommonVM
import com.bl.riso.protocol.ProtocolManager
import com.bl.riso.utils.ApkUtils
import com.bl.riso.utils.PhoneUtils
import com.bl.riso.utils.SharedPreferenceUtils
import com.bl.riso.utils.StringUtils
import com.google.gson.JsonObject
import com.quasato.groupadapter.GroupEntity

import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

import kotlin.system.exitProcess

import kotlinx.android.synthetic.main.fragment_home_page.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeFragment : BaseFragment<HomePresenter>(), HomeContract.View, SwipeRefreshLayout.OnRefreshListener,
    HomeLimitedTimeView, VersionUpdateImpl {
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Parallel with viewPagerProducts: the title at index i names the product page at index i.
     * showAdvList3 clears and refills both together, adding a title only when it adds the matching
     * page.
     */
    private var viewPagerTitles: ArrayList<HomeViewPagerTitleEntity>? = null
    private var viewPagerProducts: ArrayList<ArrayList<HomePageProductBean>>? = null
    /**
     * Last non-null list passed to showGuessYouLike. It is kept between loads so that showAdvList3
     * can put it first in the pager, or show it alone as groups 10 and 11.
     */
    private var guessYouLikeList: ArrayList<GuessYouLikeItemBean>? = null
    private var progressDialog: ProgressDialog? = null
    /**
     * Non-null only while self-order polling is scheduled; startPeriodicRefresh treats null as
     * "not running", and stopPeriodicRefresh sets it back to null.
     */
    private var refreshExecutor: ScheduledThreadPoolExecutor? = null
    /**
     * True from a successful bindService in startDownloadService until the progress listener sees
     * the end value or the user cancels. The listener unbinds only while this is true, so it
     * unbinds once per download.
     */
    private var downloading = false
    private val adapter = HomeAdapter()
    /**
     * Text for the location bar. It is set from location events, the chosen or default address, or
     * the store's address when it is still null or empty, and updateLocationText reads it.
     */
    private var address: String? = ""
    /**
     * One instance is reused for group 1, so the top-function resources from showAdvList5 and the
     * cart items from onSelfHelpCartEvent are always shown together.
     */
    private var topFunctionEntity = HomeTopFunctionEntity()
    private var limitedTimeBuyPresenter = HomeLimitedTimeBuyPresenter(this)
    /**
     * Collects the time slot from showTimeBuy and then the goods from showGoods, and is handed to
     * group 7 as one item.
     */
    private var limitedBuyEntity = LimitedBuyEntity()
    /**
     * Gets the current store id appended in showStore before each page-view tracking call.
     */
    private var pageName = "RISO_首页_"
    private val pageTitle = "RISO首页"
    /**
     * Version id from the last update hint; onActivityResult passes it to
     * DownloadService.installVersion after the install permission screen returns.
     */
    private var versionId = ""
    /**
     * True while dragView rests in place; false from the start of the slide-out in slideDragView
     * until the slide-back animation ends.
     */
    private var dragViewHidden = true
    /**
     * Stays -1 until the download progress listener reports an id; the cancel button of the
     * progress dialog removes this id from DownloadManager.
     */
    private var downloadId: Long = -1
    override fun getLayoutId(): Int {
        return R.layout.fragment_home_page
    }

    override fun initArgs() {
        presenter = HomePresenter()
    }

    override fun initView(view: View?) {
        swiperefresh.setColorSchemeColors(Color.parseColor("#57854E"))
        layoutManager = LinearLayoutManager(activity)
        recyclerview.setLayoutManager(layoutManager)
        recyclerview.setItemAnimator(DefaultItemAnimator())
        recyclerview.setAdapter(adapter)
        viewPagerTitles = ArrayList()
        viewPagerProducts = ArrayList()
        setListeners()
    }

    /**
     * There are three starting paths. A finished location fix loads at once with its street and
     * coordinates. With permission granted, a fresh request tagged "HomeFragment" answers later
     * through onLocationEvent. Without permission, placeholder text is shown and the load uses
     * empty coordinates, so loadHomeData falls back to the default address.
     */
    override fun loadData() {
        if (LocationHelper.isLocationSuccess()) {
            address = LocationHelper.getStreet()
            setLocationText(address)
            loadHomeData(LocationHelper.getAddress(), LocationHelper.getLatitude(), LocationHelper.getLongitude())
        } else {
            if (hasLocationPermission()) {
                // Nothing loads here; onLocationEvent only handles results carrying this same tag.
                LocationHelper.getInstance().requestLocation("HomeFragment")
            } else {
                setLocationText("定位授权中...")
                loadHomeData("", "", "")
            }
        }
    }

    override fun initListener() {}
    private fun setListeners() {
        swiperefresh.setOnRefreshListener(this)
        // The location text and the store hint bar log the same tracking event and open the same
        // address picker.
        tvLocation.setOnClickListener { v->
            SensorsUtils.trackButtonClick("RISO选择地址按钮", pageTitle, "页面头部导航", "RISO_HomePage")
            openSelectAddressPage()
        }
        rlyHint.setOnClickListener { v->
            SensorsUtils.trackButtonClick("RISO选择地址按钮", pageTitle, "页面头部导航", "RISO_HomePage")
            openSelectAddressPage()
        }
        // The scan page opens only from the callback given to requestCameraPermission, that is
        // after the camera permission is granted.
        homeScan.setOnClickListener { v->
            PermissionUtils.requestCameraPermission(requireContext(), {
                RisoRouter.openScanBuyMain(
                    context!!
                )
            })
        }
        tvSearch.setOnClickListener { v->
            startActivity(Intent(activity, SearchActivity::class.java))
        }
        imgUp.setOnClickListener { v->
            recyclerview.scrollToPosition(0)
        }
        tvQualification.setOnClickListener { v->
            startActivity(Intent(activity, QualificationPage::class.java))
        }

        // Ties three header effects to scrolling: the back-to-top button, the search box width and
        // its icon and background. Scroll state also drives the floating dragView.
        recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            @SuppressLint("ResourceType", "UseCompatLoadingForDrawables")
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // One fifth of the screen height, for example 400 px on a 2000 px screen. imgUp
                // appears when scrolling down past this offset and hides when scrolling back up
                // above it.
                val scrollSpan: Int = PhoneUtils.getScreenHeight(activity) / 5
                val scrollY: Int = recyclerView.computeVerticalScrollOffset()
                val searchBoxWidth: Int
                if (dy > 0) {
                    if (scrollY > scrollSpan) {
                        imgUp.setVisibility(View.VISIBLE)
                    }
                    // The search box grows with the list offset and then snaps to full width. If
                    // dp2px(30f) gives 90 and dp2px(100f) gives 300, an offset of 150 gives 240
                    // px, and an offset of 400 on a 1080 px screen gives 1080 − dp2px(40f).
                    if (scrollDistance < UnitUtil.dp2px(100f)) {
                        searchBoxWidth = UnitUtil.dp2px(30f) + scrollDistance
                    } else {
                        searchBoxWidth = PhoneUtils.getScreenWidth(context) - UnitUtil.dp2px(40f)
                    }
                } else {
                    if (scrollY < scrollSpan) {
                        imgUp.setVisibility(View.GONE)
                    }
                    // Upward scrolling uses <= where downward scrolling uses <, so an offset of
                    // exactly 100 dp gives the grown width going up and the full width going down.
                    if (scrollDistance <= UnitUtil.dp2px(100f)) {
                        searchBoxWidth = UnitUtil.dp2px(30f) + scrollDistance
                    } else {
                        searchBoxWidth = PhoneUtils.getScreenWidth(context) - UnitUtil.dp2px(40f)
                    }
                }

                // At the top of the list the search field shows the plain icon with no background.
                // Once scrolled, it uses the gray icon on the bg_corner_search background.
                // updateSearchBoxStyle repeats the first style.
                if (scrollDistance <= 0) {
                    val drawableLeft: Drawable = resources.getDrawable(R.drawable.home_icon_search)
                    drawableLeft.setBounds(
                        0,
                        0,
                        drawableLeft.minimumWidth,
                        drawableLeft.minimumHeight
                    )
                    tvSearch.setCompoundDrawables(drawableLeft, null, null, null)
                    tvSearch.setBackgroundResource(0)
                } else {
                    val drawableLeft: Drawable =
                        resources.getDrawable(R.drawable.home_icon_search_gray)
                    drawableLeft.setBounds(
                        0,
                        0,
                        drawableLeft.minimumWidth,
                        drawableLeft.minimumHeight
                    )
                    tvSearch.setCompoundDrawables(drawableLeft, null, null, null)
                    tvSearch.setBackgroundResource(R.drawable.bg_corner_search)
                }
                setSearchBoxWidth(searchBoxWidth)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Every scroll-state change goes to slideDragView, which slides dragView out on
                // any non-idle state and back in on idle.
                slideDragView(newState)
            }
        })
        // The adapter's empty view offers two actions: the first reloads from the default address
        // or current location, the second reloads with empty coordinates.
        adapter.emptyAction = object : EmptyAction {
            override fun onEmptyActionFirst() {
                refreshLocation()
            }

            override fun onEmptyActionSecond() {
                reloadHomeData()
            }
        }
    }

    /**
     * Empty coordinates make loadHomeData use the default address's region names, or none at all.
     */
    private fun reloadHomeData() {
        loadHomeData("", "", "")
    }

    private fun hasLocationPermission(): Boolean {
        return PermissionUtils.hasPermissions(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }

    /**
     * Coordinates decide where the region comes from. When both lat and lon are non-empty,
     * province, city and district come from LocationHelper. Otherwise they come from the saved
     * default address, or are empty strings when there is none. poi is passed through unchanged on
     * every path.
     */
    private fun loadHomeData(poi: String?, lat: String, lon: String) {
        if (lat.isNotEmpty() && lon.isNotEmpty()) {
            presenter.loadStoreList(
                poi, lat, lon,
                LocationHelper.getProvince(),
                LocationHelper.getCity(),
                LocationHelper.getDistrict()
            )
        } else {
            val receiverInfoBean: ReceiverInfoBean? =
                RisoContext.getInstance().getDefaultAddress()
            if (receiverInfoBean != null) {
                presenter.loadStoreList(
                    poi,
                    lat,
                    lon,
                    receiverInfoBean.getProvinceName(),
                    receiverInfoBean.getCityName(),
                    receiverInfoBean.getDistrictName()
                )
            } else {
                presenter.loadStoreList(poi, lat, lon, "", "", "")
            }
        }
    }

    /**
     * Entry point of the load chain once the store is known. A non-null store removes group 0,
     * updates the hint bar and the location text, and starts resource lists 5 and 7 and the
     * version check. A null store clears every group and shows only group 0.
     */
    override fun showStore(storeBean: StoreBean?) {
        swiperefresh.setRefreshing(false)
        if (storeBean != null) {
            adapter.removeGroup(0)
            // When getNextDay is "1", the hint is hidden, group 2 is dropped and self orders are
            // not loaded.
            if ("1" == StoreUtlis.getNextDay()) {
                rlyHint.setVisibility(View.GONE)
                updateLocationText()
                if (adapter.getGroupItemCount(2) > 0) {
                    adapter.removeGroup(2)
                }
            } else {
                // The hint bar is visible only while the store reports "1" from getIsUpdateStore.
                if ("1" == storeBean.getIsUpdateStore()) {
                    rlyHint.setVisibility(View.VISIBLE)
                } else {
                    rlyHint.setVisibility(View.GONE)
                }
                // When no address is known yet, the store's address becomes the saved default
                // address; the new ReceiverInfoBean carries only that address text.
                if (address == null || address!!.isEmpty()) {
                    address = storeBean.address
                    val receiverInfoBean: ReceiverInfoBean = ReceiverInfoBean()
                    receiverInfoBean.setAddress(address)
                    RisoContext.getInstance().saveDefaultAddress(receiverInfoBean)
                }
                updateLocationText()
                // Self orders load only for a logged-in user; showSelfOrderList or showError then
                // decide whether group 2 and the minute timer stay.
                if (LoginUtils.isLoggedIn()) {
                    presenter.loadSelfOrderList()
                }
            }
            tvStoreName.text = storeBean.storeName
            tvStoreName.visibility = View.VISIBLE
            pageName = "RISO_首页_" + StoreUtlis.getPkStoreId()
            SensorsUtils.trackPageView(pageName, "RISO_HomePage")
            presenter.loadAdvList5()
            presenter.loadAdvList7()
            // The update check leads through showUpdateHint to refreshIfHomeTabVisible, which
            // starts the coupon and store activity dialogs.
            presenter.checkUpdate(ApkUtils.getCurrentVersionName(context)) //提示更新
        } else {
            adapter.clearGroups()
            adapter.addGroup(0, GroupEntity(0, 1))
        }
    }

    /**
     * Starts the coupon dialog check with resource list 4 only while the host HomeActivity shows
     * tab 0, so the dialogs do not open over another tab.
     */
    private fun refreshIfHomeTabVisible() {
        val activity: HomeActivity = activity as HomeActivity
        if (activity.currentTab == 0) {
            presenter.loadAdvList4()
        }
    }

    /**
     * Priority: the missing-permission prompt first, then the location-failure string when address
     * is null or empty, otherwise the address.
     */
    private fun updateLocationText() {
        val text: String? = if (!hasLocationPermission()) {
            "请打开定位"
        } else if (address == null || address!!.isEmpty()) {
            getString(R.string.home_location_fail)
        } else {
            address
        }
        setLocationText(text)
    }

    /**
     * Null or empty text is ignored, so the bar keeps whatever it showed before.
     */
    private fun setLocationText(text: String?) {
        if (!TextUtils.isEmpty(text)) {
            tvLocation.setText(text)
        }
    }

    /**
     * Resource list 1 fills group 9, replacing the group when it already has items. A null list
     * leaves the group as it is.
     */
    override fun showAdvList1(resourceEntities: ArrayList<ResourceListEntity>?) {
        if (resourceEntities != null) {
            if (adapter.getGroupItemCount(9) > 0) {
                adapter.updateGroup(
                    9,
                    GroupEntity(9, resourceEntities)
                )
            } else {
                adapter.addGroup(
                    9,
                    GroupEntity(9, resourceEntities)
                )
            }
        }
    }

    /**
     * dragView is hidden first and shown only when the first entry has a picture list. Its image
     * and click target come from that list's first item.
     */
    override fun showAdvList2(resourceEntities: ArrayList<ResourceListEntity>?) {
        dragView.visibility = View.GONE
        if (resourceEntities != null && resourceEntities.size > 0) {
            val types: ArrayList<ResourceEntity>? = resourceEntities[0].picTypeList
            if (types != null) {
                dragView.visibility = View.VISIBLE
                dragView.setImageURI(types[0].relativePath)
                dragView.setClickedListener {
                    RisoProtocolManager.open(
                        context,
                        types[0].linkUrl
                    )
                }
            }
        }
    }

    /**
     * Builds the tabbed product pager in group 10 from the first item of each resource's picture
     * list. With any guess-you-like items a leading tab is added. Example: three liked items and
     * one resource with two product lists give three titles and three pages, liked first. A null,
     * empty or pictureless list falls back to updateGuessYouLikeGroup.
     */
    override fun showAdvList3(resourceEntities: ArrayList<ResourceListEntity>?) {
        adapter.removeGroup(10)
        if (resourceEntities == null) {
            updateGuessYouLikeGroup()
            return
        }
        if (resourceEntities.size > 0 && resourceEntities[0].picTypeList != null) {
            val types: ArrayList<ResourceEntity> = resourceEntities[0].picTypeList!!
            if (types.size > 0) {
                // Group 11 is removed because it only goes with the plain recommended list built
                // by updateGuessYouLikeGroup.
                adapter.removeGroup(11)
                viewPagerProducts?.clear()
                viewPagerTitles?.clear()
                val likeList: ArrayList<GuessYouLikeItemBean>? = guessYouLikeList
                if (likeList != null && likeList.size > 0) {
                    val likeProducts: List<HomePageProductBean>? =
                        HomeUtil.toHomePageProducts(guessYouLikeList!!)
                    if (viewPagerTitles != null && likeProducts != null && likeProducts.size > 0) {
                        val entity: HomeViewPagerTitleEntity =
                            HomeViewPagerTitleEntity()
                        entity.title = getString(R.string.home_text_all)
                        entity.subTitle = getString(R.string.home_text_guess_you_like)
                        viewPagerTitles?.add(entity)
                    }
                    if (viewPagerProducts != null) {
                        if (likeProducts != null && likeProducts.size > 0) {
                            viewPagerProducts?.add(likeProducts as ArrayList<HomePageProductBean>)
                        }
                    }
                }
                for (i in resourceEntities.indices) {
                    val productTypes: ArrayList<ResourceEntity>? = resourceEntities[i].picTypeList
                    if (productTypes == null) {
                        continue
                    }
                    // Picture types without a productList add neither a title nor a page, which
                    // keeps the two lists the same length.
                    for (j in productTypes.indices) {
                        if (productTypes[j].productList == null) {
                            continue
                        }
                        val entity: HomeViewPagerTitleEntity =
                            HomeViewPagerTitleEntity()
                        entity.title = productTypes[j].advPositionName
                        entity.subTitle = productTypes[j].advContent
                        viewPagerTitles?.add(entity)
                        if (productTypes[j].productList != null && viewPagerProducts != null) {
                            viewPagerProducts!!.add(productTypes[j].productList!!)
                        }
                    }
                }
                // Group 10 gets type 12 here for the pager, while updateGuessYouLikeGroup puts
                // type 10 in the same group for the plain list.
                if (adapter.getGroupItemCount(10) > 0) {
                    adapter.updateGroup(
                        10,
                        GroupEntity(
                            12,
                            HomeViewPagerEntity(viewPagerTitles, viewPagerProducts)
                        )
                    )
                } else {
                    adapter.addGroup(
                        10,
                        GroupEntity(
                            12,
                            HomeViewPagerEntity(viewPagerTitles, viewPagerProducts)
                        )
                    )
                }
            } else {
                updateGuessYouLikeGroup()
            }
        } else {
            updateGuessYouLikeGroup()
        }
    }

    /**
     * Resource list 4 decides between the coupon dialog and the store activity check. Nothing
     * follows when the list or its first picture list is null or empty of entries.
     */
    override fun showAdvList4(resourceEntities: ArrayList<ResourceListEntity>?) {
        if (resourceEntities != null && resourceEntities.size > 0) {
            val types: ArrayList<ResourceEntity>? = resourceEntities[0].picTypeList
            if (types != null) {
                if (types.size > 0) {
                    val linkUrl: String? = types[0].linkUrl
                    // The coupon dialog needs a non-empty link and a true
                    // HomeUtil.shouldShowCoupon for the first picture. The early return leaves
                    // checkHomeHint to the dialog's cancel action or to the success dialog's
                    // buttons.
                    if (!TextUtils.isEmpty(linkUrl) && HomeUtil.shouldShowCoupon(types[0].advPositionInfo)) {//活动优惠券弹框
                        val dialog: DialogFragment = CouponCodeDialog.newInstance(
                            types[0].relativePath!!,
                            types[0].linkUrl!!,
                            object : CouponCodeDialog.CouponCodeAction {
                                override fun onExchanged() {
                                    showCouponSuccessDialog()
                                }

                                override fun cancel() {
                                    checkHomeHint()
                                }
                            })
                        dialog.show(fragmentManager!!, "CouponCodeDialog")
                        return
                    }
                }
                // Reached when there is no coupon to offer, including an empty picture list.
                checkHomeHint()
            }
        }
    }

    /**
     * Places the top resource blocks by advType, compared ignoring case: BL2226 goes to group 1
     * (with cart data), BL2227, BL2228 and BL2229 go to groups 3, 4 and 5. Other types are
     * skipped. Afterwards it starts list 8 and guess-you-like and scrolls to the top, even for a
     * null list.
     */
    override fun showAdvList5(resourceEntities: ArrayList<ResourceListEntity>?) {
        swiperefresh.setRefreshing(false)
        if (resourceEntities != null) {
            for (i in resourceEntities.indices) {
                if ("BL2226".equals(resourceEntities[i].advType, true)) {//顶部功能模块
                    // A BL2226 entry with no pictures removes group 1 instead of showing an empty
                    // block.
                    if (resourceEntities[i].picTypeList == null || resourceEntities[i].picTypeList!!.size == 0) {
                        adapter.removeGroup(1)
                        continue
                    }
                    topFunctionEntity.resourceListEntity = resourceEntities[i]
                    if (adapter.getGroupItemCount(1) > 0) {
                        adapter.updateGroup(1, GroupEntity(1, topFunctionEntity))
                    } else {
                        adapter.addGroup(1, GroupEntity(1, topFunctionEntity))
                    }
                } else if ("BL2227".equals(resourceEntities[i].advType, true)) {
                    updateResourceGroup(
                        3,
                        3,
                        resourceEntities[i]
                    )
                } else if ("BL2228".equals(resourceEntities[i].advType, true)) {
                    updateResourceGroup(
                        4,
                        4,
                        resourceEntities[i]
                    )
                } else if ("BL2229".equals(resourceEntities[i].advType, true)) {
                    updateResourceGroup(
                        5,
                        5,
                        resourceEntities[i]
                    )
                }
            }
        }
        presenter.loadAdvList8()
        presenter.loadGuessYouLike()
        recyclerview.scrollToPosition(0)
    }

    /**
     * Adds, replaces or removes one group depending on whether the entity has any pictures. The
     * callers pass the same number as id and type.
     */
    private fun updateResourceGroup(groupId: Int, groupType: Int, entity: ResourceListEntity) {
        val types: ArrayList<ResourceEntity>? = entity.picTypeList
        if (types != null && types.size != 0) {
            if (adapter.getGroupItemCount(groupId) > 0) {
                adapter.updateGroup(groupId, GroupEntity(groupType, entity))
            } else {
                adapter.addGroup(groupId, GroupEntity(groupType, entity))
            }
        } else {
            adapter.removeGroup(groupId)
        }
    }

    /**
     * Resource list 6 opens the store activity dialog from the first picture's image and link.
     * checkHomeHint requests it only on HomeUtil.isActivityDayFirstVisit.
     */
    override fun showAdvList6(resourceEntities: ArrayList<ResourceListEntity>?) {
        if (resourceEntities != null && resourceEntities.size > 0) {
            val types: ArrayList<ResourceEntity>? = resourceEntities[0].picTypeList
            if (types != null && types.size > 0) {
                val dialog: DialogFragment =
                    StoreActivityDialog.newInstance(types[0].relativePath!!, types[0].linkUrl!!)
                dialog.show(fragmentManager!!, "StoreActivityDialog")
            }
        }
    }

    /**
     * Resource list 7 fills group 6; a null list leaves the group as it is.
     */
    override fun showAdvList7(resourceEntities: ArrayList<ResourceListEntity>?) {
        if (resourceEntities != null) {
            if (adapter.getGroupItemCount(6) > 0) {
                adapter.updateGroup(
                    6,
                    GroupEntity(6, resourceEntities)
                )
            } else {
                adapter.addGroup(
                    6,
                    GroupEntity(6, resourceEntities)
                )
            }
        }
    }

    /**
     * Resource list 8 fills group 8. Whatever the result, it then starts list 1 (group 9), the
     * time-limited buy with slot argument "1" (group 7) and list 2 (dragView).
     */
    override fun showAdvList8(resourceEntities: ArrayList<ResourceListEntity>?) {
        if (resourceEntities != null) {
            if (adapter.getGroupItemCount(8) > 0) {
                adapter.updateGroup(
                    8,
                    GroupEntity(8, resourceEntities)
                )
            } else {
                adapter.addGroup(
                    8,
                    GroupEntity(8, resourceEntities)
                )
            }
        }
        presenter.loadAdvList1()
        limitedTimeBuyPresenter.loadTimeBuy("1")
        presenter.loadAdvList2() //主页浮动宣传
    }

    /**
     * A non-empty list fills group 2 and starts the minute timer. An empty one removes the group,
     * stops the timer and asks a new CommonVM for the cart count.
     */
    override fun showSelfOrderList(entities: ArrayList<SelfOrderListEntity>) {
        if (entities.size > 0) {
            if (adapter.getGroupItemCount(2) > 0) {
                adapter.updateGroup(2, GroupEntity(2, entities))
            } else {
                adapter.addGroup(2, GroupEntity(2, entities))
            }
            // Calling this on every refresh is harmless, because startPeriodicRefresh schedules
            // only while refreshExecutor is null.
            startPeriodicRefresh()
        } else {
            adapter.removeGroup(2)
            stopPeriodicRefresh()
            CommonVM().queryCartNum()
        }
    }

    /**
     * Takes the first time slot only. Its goods load through limitedTimeBuyPresenter into
     * showGoods with a final argument of 1. A null bean or an empty slot list removes group 7.
     */
    override fun showTimeBuy(timeBuyTimeBean: HomeLimiterTimeBuyTimeBean?) {
        if (timeBuyTimeBean == null) {
            adapter.removeGroup(7)
            return
        }
        val item: ArrayList<HomeLimiterTimeBuyTimeItemBean> = timeBuyTimeBean.advList
        if (item.size > 0) {
            limitedBuyEntity.homeLimiterTimeBuyTimeBean = timeBuyTimeBean
            limitedTimeBuyPresenter.loadGoods(
                item[0].advId,
                item[0].advPositionId!!,
                timeBuyTimeBean.advPositionType,
                1
            ) //获取具体时间的商品
        } else {
            adapter.removeGroup(7)
        }
    }

    /**
     * Completes limitedBuyEntity with the slot's products and shows it as group 7. A null result
     * removes the group.
     */
    override fun showGoods(homeLimiterTimeGoodsBean: HomeLimiterTimeGoodsBean?) {
        if (homeLimiterTimeGoodsBean == null) {
            adapter.removeGroup(7)
            return
        }
        val goodsItem: ArrayList<HomeLimiterTimeGoodsItemBean> = homeLimiterTimeGoodsBean.productList
        limitedBuyEntity.productList = goodsItem
        if (adapter.getGroupItemCount(7) > 0) {    // 限时购
            adapter.updateGroup(7, GroupEntity(7, limitedBuyEntity))
        } else {
            adapter.addGroup(7, GroupEntity(7, limitedBuyEntity))
        }
    }

    /**
     * A null hint goes straight to the coupon check. Otherwise the remind flag is stored under
     * "VersionUpdate". Depending on the alert and update codes, a forced dialog, a
     * once-per-version optional dialog or the coupon check follows. A remind hint whose alert code
     * is not "D00002" ends here and starts no coupon check.
     */
    override fun showUpdateHint(update: UpdateHintBean?) {
        if (update == null) {
            refreshIfHomeTabVisible()
            return
        }

        versionId = update.getVersionsId()
        if ("true" == update.getIsUpdateRemind()) {
            SharedPreferenceUtils.putValue("VersionUpdate", "isUpdate", true)
            if ("D00002" == update.getIsAlert()) { //提示更新
                if ("D00002" == update.getIsUpdate()) { //强制性更新
                    showForceUpdateDialog(
                        update.getRemark(),
                        update.getLinkUrl(),
                        update.getVersionsId()
                    )
                } else {
                    // The optional dialog appears once per version id. Example: stored "A" and
                    // received "B" saves "B" and shows the dialog; receiving "B" again skips to
                    // refreshIfHomeTabVisible.
                    val configVersionid: String? =
                        SharedPreferenceUtils.getString("riso_sp", "updateVersion")
                    if (StringUtils.isEmpty(configVersionid) || configVersionid != update.getVersionsId()) {
                        SharedPreferenceUtils.putValue(
                            "riso_sp",
                            "updateVersion",
                            update.getVersionsId()
                        )
                        showUpdateDialog(
                            update.getRemark(),
                            update.getLinkUrl(),
                            update.getVersionsId()
                        )
                    } else {
                        refreshIfHomeTabVisible()
                    }
                }
            }
        } else {
            SharedPreferenceUtils.putValue("VersionUpdate", "isUpdate", false)
            refreshIfHomeTabVisible()
        }
    }

    /**
     * Bound by startDownloadService. Its progress listener keeps downloadId current and turns the
     * scale into a percent (0.42 gives 42). At a scale of exactly 2f while downloading, it
     * unbinds, clears the flag and closes the progress dialog.
     */
    private var downloadConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName?, iBinder: IBinder?) {
            val service: DownloadService =
                (iBinder as DownloadService.DownloadBinder).service
            service.setProgressListener { scale, downloadId ->
                this@HomeFragment.downloadId = downloadId
                progressDialog!!.progress = (100 * scale).toInt()
                if (scale == 2f && downloading) {
                    activity!!.unbindService(this)
                    downloading = false
                    progressDialog!!.dismiss()
                }
            }
        }

        override fun onServiceDisconnected(componentName: ComponentName?) {}
    }

    /**
     * Optional update. The download starts only after read/write permission is granted, then the
     * dialog closes and a cancelable progress dialog appears. Cancel closes it and continues with
     * the coupon check.
     */
    private fun showUpdateDialog(
        remark: String,
        linkUrl: String,
        versionId: String
    ) {
        val updateRemark = if (StringUtils.isEmpty(remark)) getString(R.string.check_update_hint1) else remark
        (activity as RisoActivity)
            .showDialogMsgInLeft(
                getString(R.string.find_new_version),
                updateRemark,
                getString(R.string.update),
                DialogInterface.OnClickListener { dialog, which ->
                    PermissionUtils.requestReadWritePermission(
                        requireContext(), {
                            startDownloadService(linkUrl, versionId)
                            dialog.dismiss()
                            showDownloadProgressDialog(1)
                        })
                },
                getString(R.string.cancel),
                DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                    refreshIfHomeTabVisible()
                })
    }

    /**
     * Forced update. Its progress dialog (type 0) has no cancel button and cannot be dismissed by
     * the user. The cancel button here closes the activity and ends the process.
     */
    private fun showForceUpdateDialog(
        updateRemark: String,
        updateUrl: String,
        versionId: String
    ) {
        val remark = if (StringUtils.isEmpty(updateRemark)) getString(R.string.check_update_hint2) else updateRemark
        (activity as RisoActivity)
            .showDialogMsgInLeft(getString(R.string.find_new_version),
                remark, getString(R.string.force_update),
                DialogInterface.OnClickListener { dialog, _ ->
                    val context = requireContext()
                    PermissionUtils.requestReadWritePermission(
                        context, {
                            startDownloadService(updateUrl, versionId)
                            showDownloadProgressDialog(0)
                        })
                },
                getString(R.string.cancel),
                DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                    activity!!.finish()
                    exitProcess(0)
                })
    }

    /**
     * The service is both started and bound, so it keeps running after unbinding. downloading
     * records whether the bind succeeded.
     */
    private fun startDownloadService(linkUrl: String, versionId: String) {
        val intent: Intent = Intent(activity, DownloadService::class.java)
        intent.putExtra("fileUrl", linkUrl)
        intent.putExtra("version", versionId)
        activity!!.startService(intent)
        downloading = activity!!.bindService(
            intent,
            downloadConnection,
            Context.BIND_AUTO_CREATE
        )
    }

    /**
     * Horizontal, non-cancelable dialog driven by the download listener. Only type 1 (optional
     * update) gets a cancel button.
     */
    private fun showDownloadProgressDialog(type: Int) {
        progressDialog = ProgressDialog(activity)
        progressDialog!!.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
        progressDialog!!.isIndeterminate = false
        progressDialog!!.setCancelable(false)
        if (type == 1) {
            progressDialog!!.setButton(
                DialogInterface.BUTTON_NEGATIVE,
                getString(R.string.cancel),
                DialogInterface.OnClickListener { dialog, _ ->
                    val downloadManager: DownloadManager =
                        activity!!.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                    // Cancelling removes the download with the last reported id, unbinds, stops
                    // the service and resets downloading, so the progress listener will not unbind
                    // a second time.
                    downloadManager.remove(downloadId)
                    activity!!.unbindService(downloadConnection)
                    activity!!.stopService(
                        Intent(
                            activity,
                            DownloadService::class.java
                        )
                    )
                    downloading = false
                    dialog.dismiss()
                })
        }
        progressDialog!!.show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseProgressDialogEvent(event: CloseProgressDialogEvent) {
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog!!.dismiss()
        }
    }

    /**
     * Keeps the last non-null list and always continues with resource list 3, which builds groups
     * 10 and 11 from it.
     */
    override fun showGuessYouLike(resourceEntities: ArrayList<GuessYouLikeItemBean>?) {
        if (resourceEntities != null) {
            guessYouLikeList = resourceEntities
        }
        presenter.loadAdvList3()
    }

    /**
     * Fallback when there is no product pager. A non-empty stored list shows as group 10 (type 10)
     * with a group 11 (type 13, empty payload) after it. An empty or null list changes nothing.
     */
    private fun updateGuessYouLikeGroup() {
        val likeList: ArrayList<GuessYouLikeItemBean>? = guessYouLikeList
        if (likeList != null && likeList.size > 0) {//“为你推荐”商品列表
            if (adapter.getGroupItemCount(10) > 0) {
                adapter.updateGroup(
                    10,
                    GroupEntity(
                        10,
                        guessYouLikeList!!
                    )
                )
            } else {
                adapter.addGroup(
                    10,
                    GroupEntity(
                        10,
                        guessYouLikeList!!
                    )
                )
            }
            if (adapter.getGroupItemCount(11) > 0) {
                adapter.updateGroup(11, GroupEntity(13, ""))
            } else {
                adapter.addGroup(11, GroupEntity(13, ""))
            }
        }
    }

    /**
     * Returning from the unknown-sources settings screen with RESULT_OK installs the downloaded
     * version stored in versionId.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == this.requestCode) {
            DownloadService.installVersion(activity, versionId)
        }
    }

    private val requestCode: Int = 108

    /**
     * Opens this app's unknown-sources setting; the result comes back to onActivityResult with
     * requestCode 108. The annotation limits it to Android 8.0 and above, where that settings
     * action exists.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onInstallPermissionSettingEvent(event: InstallPermissionSettingEvent) {
        val packageUri: Uri = Uri.parse("package:" + activity!!.packageName)
        val installIntent =
            Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri)
        startActivityForResult(installIntent, requestCode)
    }

    /**
     * Handles only results requested by loadData under the "HomeFragment" tag. A success with a
     * street loads with province + city + district + street + number as poi. Any other result
     * reloads from the default address. Exceptions are printed and dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLocationEvent(event: LocationEvent) {
        try {
            if (event.tag == "HomeFragment") {
                if (event.isSuccess && !StringUtils.isEmpty(event.street)) {
                    address = event.street + event.streetNumber
                    setLocationText(address)
                    val poi: String = event.province + event.city + event.district + address
                    loadHomeData(poi, event.latitude, event.longitude)
                } else {
                    loadHomeData("", "", "")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sticky, so the latest cart event is also delivered when the subscriber registers. The cart
     * list is always stored, but group 1 is redrawn only when it exists; otherwise the next
     * showAdvList5 picks it up.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onSelfHelpCartEvent(event: SelfHelpCartEvent) {
        topFunctionEntity.cartList = event.cartItems
        if (adapter.getGroupItemCount(1) > 0) {
            adapter.updateGroup(1, GroupEntity(1, topFunctionEntity))
        }
    }

    /**
     * Reloads from the saved default address when there is one, using its coordinates. Otherwise
     * it uses LocationHelper's last coordinates with an empty poi. Also runs for pull-to-refresh,
     * HomeRefreshEvent and the first empty-view action.
     */
    override fun refreshLocation() {
        val receiverInfoBean: ReceiverInfoBean? =
            RisoContext.getInstance().getDefaultAddress()
        if (receiverInfoBean != null) {
            // The address name wins. Without it the text is the address followed by
            // getAddressSplit when that is non-empty.
            if (!StringUtils.isEmpty(receiverInfoBean.getName())) {
                address = receiverInfoBean.getName()
            } else {
                address = receiverInfoBean.getAddress()
                val addressSplit: String = receiverInfoBean.getAddressSplit()
                if (addressSplit.length > 0) {
                    address += receiverInfoBean.getAddressSplit()
                }
            }

            val poi: String =
                (receiverInfoBean.getProvinceName() + receiverInfoBean.getCityName()
                        + receiverInfoBean.getDistrictName() + address)
            loadHomeData(poi, receiverInfoBean.getLatitude(), receiverInfoBean.getLongitude())
        } else {

            val lat: String = LocationHelper.getLatitude()
            val lon: String = LocationHelper.getLongitude()
            loadHomeData("", lat, lon)
        }
    }

    // Pulling the list down reloads it as a home refresh event does.
    override fun onRefresh() {
        refreshLocation()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelfHelpFoodEvent(event: SelfHelpFoodEvent) {
        presenter.loadSelfOrderList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomeRefreshEvent(event: HomeRefreshEvent) {
        refreshLocation()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginOutEvent(event: LoginOutEvent) {
        // After logout, empty coordinates reload from the default address's region names.
        reloadHomeData()
    }

    /**
     * Handles SKU details requested under the "HomeFragment" tag. The loading indicator hides for
     * every tag, and a failure shows the event message as a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProductDetailEvent(event: ProductDetailEvent) {
        hideLoading()
        if ("HomeFragment" == event.tag) {
            val skuDetail: GoodsSkuDetailBean? = event.data as GoodsSkuDetailBean?
            if (event.isSuccess) {
                val normalSkuPopView: NormalSkuPopView =
                    NormalSkuPopView(activity, object : NormalSkuPopView.OnAddCartListener {
                        override fun addCart(
                            count: Int,
                            remarkAttributeIds: String,
                            remarkAttributeNames: String
                        ) {
                            // The SKU id comes from the event data and the count is sent as a
                            // string, for example 3 becomes "3".
                            ShoppingCartUtils.addToCart(
                                skuDetail?.getProductSkuId(),
                                "$count", remarkAttributeIds, remarkAttributeNames
                            )
                        }

                        override fun selectSkus(
                            remarkAttributeIds: String,
                            remarkAttributeNames: String
                        ) {
                        }
                    })
                normalSkuPopView.setGoodsSkuDetail(skuDetail)
                normalSkuPopView.show5(0)
            } else {
                showToast(event.message)
            }
        }
    }

    /**
     * Any error drops the self-order group and stops the minute timer, so polling does not go on
     * after a failed load.
     */
    override fun showError() {
        if (adapter.getGroupItemCount(2) > 0) {
            adapter.removeGroup(2)
        }
        stopPeriodicRefresh()
    }

    /**
     * The new-user image loads on each resume of tab 0 only while the dialog is due and not yet
     * marked as showing.
     */
    override fun onResume() {
        super.onResume()
        val activity: HomeActivity = activity as HomeActivity
        if (activity.currentTab == 0) {
            if (RisoContext.getInstance().isShowNewUserDialog() && !RisoContext.getInstance()
                    .isNewUserShowing()
            ) {
                presenter.loadPicTypes("BL2214")
            }
        }
    }

    /**
     * An empty result shows nothing. Marking the dialog as showing stops onResume from requesting
     * it again.
     */
    override fun showPicTypes(result: ArrayList<ResourceEntity>) {
        if (!result.isEmpty()) {
            val newUserHintDialog: DialogFragment =
                NewUserHintDialog.newInstance(activity, result[0].relativePath)
            newUserHintDialog.show(fragmentManager!!, "NewUser")
            RisoContext.getInstance().saveNewUserShowing(true)
        }
    }

    /**
     * A non-empty name is used before the address text. The province, city and district names lie
     * in areaCode, zipCode and phone (SelectAddrActivity.saveSelectedAddress). The search box is
     * reset to its unscrolled look for the list that reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectAddressInfoEvent(event: SelectAddressInfoEvent) {
        val addressInfoBean: SelectAddressInfoBean = event.getAddressInfo()
        address = if (!addressInfoBean.name.isNullOrEmpty()) {
            addressInfoBean.name
        } else {
            addressInfoBean.address
        }
        setLocationText(address)
        loadHomeData(
            addressInfoBean.areaCode + addressInfoBean.zipCode + addressInfoBean.phone + address,
            addressInfoBean.latitude,
            addressInfoBean.longitude
        )
        updateSearchBoxStyle()
    }

    /**
     * Puts the search field back to its unscrolled look: the plain icon, no background and the 30
     * dp starting width.
     */
    @SuppressLint("ResourceType", "UseCompatLoadingForDrawables")
    private fun updateSearchBoxStyle() {
        val drawable: Drawable = resources.getDrawable(R.drawable.home_icon_search)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        tvSearch.setCompoundDrawables(drawable, null, null, null)
        tvSearch.setBackgroundResource(0)
        setSearchBoxWidth(UnitUtil.dp2px(30f))
    }

    /**
     * Estimates the list offset from the first visible row: position × its height − its top.
     * Example: position 2, height 300, top −50 gives 650. Negative results become 0, and with no
     * view at that position the value is 0.
     */
    private val scrollDistance: Int
        get() {
            val scrollDistance: Int
            val manager: LinearLayoutManager =
                recyclerview.getLayoutManager() as LinearLayoutManager
            val position: Int = manager.findFirstVisibleItemPosition()
            val firstVisibleChildView: View = manager.findViewByPosition(position) ?: return 0
            val itemHeight: Int = firstVisibleChildView.getHeight()
            scrollDistance = position * itemHeight - firstVisibleChildView.getTop()
            return if (scrollDistance >= 0) scrollDistance else 0
        }

    /**
     * Builds new layout params each time, so height, vertical centering and end alignment are set
     * again on every width change.
     */
    private fun setSearchBoxWidth(width: Int) {
        val params: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(
            width,
            UnitUtil.dp2px(30f)
        )
        params.addRule(RelativeLayout.CENTER_VERTICAL)
        params.addRule(RelativeLayout.ALIGN_PARENT_END)
        tvSearch.setLayoutParams(params)
    }

    /**
     * Shown after a coupon exchange. Outside touches do not close it, so one of the two buttons
     * always runs checkHomeHint. "View coupons" also opens the coupon list when the activity still
     * exists.
     */
    private fun showCouponSuccessDialog() {
        val builder: RisoDialog.Builder =
            RisoDialog.Builder(
                context
            )
        builder.setTitle("提示")
        builder.setMessage("领券成功")
        builder.setGravity(Gravity.CENTER)
        builder.setNegativeButton("查看我的券",
            DialogInterface.OnClickListener { dialog, _ ->
                val activity: Activity? = activity
                if (activity != null) {
                    RisoRouter.openCouponList(activity)
                }
                checkHomeHint()
                dialog.dismiss()
            })
        builder.setPositiveButton("知道了",
            DialogInterface.OnClickListener { dialog, _ ->
                checkHomeHint()
                dialog.dismiss()
            })
        val dialog: Dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * Resource list 6 and the store activity dialog load only when
     * HomeUtil.isActivityDayFirstVisit returns true.
     */
    private fun checkHomeHint() {
        if (HomeUtil.isActivityDayFirstVisit()) {
            presenter.loadAdvList6()
        }
    }

    /**
     * The first two entries of the home_main2common_select_addr string array are the route
     * arguments, and "from" = "home" goes along as JSON.
     */
    private fun openSelectAddressPage() {
        val routerParams: JsonObject = JsonObject()
        routerParams.addProperty("from", "home")
        val routerInfos: Array<String> = resources.getStringArray(R.array.home_main2common_select_addr)
        ProtocolManager.openRoute(activity, routerInfos[0], routerInfos[1], routerParams.toString())
    }

    /**
     * Slides dragView 40 dp to the end when scrolling starts, and back when the list goes idle.
     * fillAfter holds each end position. The flag makes the slide-out run once per scroll, and the
     * slide-back only after a slide-out.
     */
    private fun slideDragView(newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (!dragViewHidden) {
                val animation: TranslateAnimation = TranslateAnimation(UnitUtil.dp2px(40f).toFloat(), 0f, 0f, 0f)
                animation.setFillEnabled(true)
                animation.setFillAfter(true)
                animation.setDuration(500)
                dragView.startAnimation(animation)
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {}
                    override fun onAnimationEnd(animation: Animation?) {
                        dragViewHidden = true
                    }

                    override fun onAnimationRepeat(animation: Animation?) {}
                })
            }
        } else if (dragViewHidden) {
            // Set before starting, so the further non-idle states of the same scroll (dragging,
            // then settling) start no second animation.
            dragViewHidden = false
            val animation: TranslateAnimation = TranslateAnimation(0f, UnitUtil.dp2px(40f).toFloat(), 0f, 0f)
            animation.setFillEnabled(true)
            animation.setFillAfter(true)
            animation.setDuration(500)
            dragView.startAnimation(animation)
        }
    }

    /**
     * One worker thread calls loadSelfOrderList 60 s after start and then every 60 s, until
     * stopPeriodicRefresh shuts it down.
     */
    private fun startPeriodicRefresh() {
        if (refreshExecutor == null) {
            refreshExecutor = ScheduledThreadPoolExecutor(1)
            refreshExecutor!!.scheduleAtFixedRate(Runnable {
                presenter.loadSelfOrderList()
            }, 60, 60, TimeUnit.SECONDS)
        }
    }

    /**
     * After shutdown no further runs start, and the null lets a later startPeriodicRefresh create
     * a new executor.
     */
    private fun stopPeriodicRefresh() {
        if (refreshExecutor != null && !refreshExecutor!!.isShutdown) {
            refreshExecutor!!.shutdown()
            refreshExecutor = null
        }
    }

    override fun onDestroyView() {
        // The timer is stopped before the view goes away, so the presenter is not polled for a
        // view that no longer exists.
        stopPeriodicRefresh()
        super.onDestroyView()
    }

    /**
     * getInstance creates one HomeFragment on first use and returns that same object on every
     * later call.
     */
    companion object {
        private var instance: HomeFragment? = null
        fun getInstance(): HomeFragment {
            if (instance == null) {
                instance = HomeFragment()
            }
            return instance as HomeFragment
        }
    }
}
