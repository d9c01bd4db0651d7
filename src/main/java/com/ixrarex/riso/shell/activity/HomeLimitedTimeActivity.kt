/*
 * Shows time-limited sale slots as a strip of tabs and a paged product list for the selected slot.
 * onCreate sets the layout, then init builds the presenter and the adapter and asks for the cart
 * count and the slot list. The presenter answers through showTimeBuy, which builds one tab view
 * per slot and hands them to PagerSlidingTabStrip. Selecting a tab, pulling to refresh or
 * scrolling to load more all go through loadGoods, and showGoods appends each page. The shared
 * fields page and hasMore carry the paging state between these calls, and when the strip's
 * countdown finishes, onFinish reloads the slots.
 */
package com.ixrarex.riso.shell.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrarex.riso.R
import com.ixrarex.riso.shell.adapter.HomeLimitedTimeAdapter
import com.ixrarex.riso.shell.bean.HomeLimiterTimeBuyTimeBean
import com.ixrarex.riso.shell.bean.HomeLimiterTimeBuyTimeItemBean
import com.ixrarex.riso.shell.bean.HomeLimiterTimeGoodsBean
import com.ixrarex.riso.shell.bean.HomeLimiterTimeGoodsItemBean
import com.ixrarex.riso.shell.presenter.HomeLimitedTimeBuyPresenter
import com.ixrarex.riso.shell.presenter.view.HomeLimitedTimeView
import com.ixrarex.riso.shell.view.PagerSlidingTabStrip
import com.prinotix.riso.common.dialog.CommonLoading
import com.prinotix.riso.common.event.QueryCartNumEvent
import com.prinotix.riso.common.utils.RisoRouter
import com.prinotix.riso.common.utils.UIUtils
import com.prinotix.riso.common.viewmodel.CommonVM
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.text.SimpleDateFormat
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeLimitedTimeActivity : Activity(), PagerSlidingTabStrip.OnTabSelectedListener, PagerSlidingTabStrip.OnTimingStatusListener, HomeLimitedTimeView {
    /**
     * The adapter holds the same list object as goodsList, so showGoods changes that list in place
     * and then notifies the adapter.
     */
    private lateinit var adapter: HomeLimitedTimeAdapter
    private lateinit var goodsList: ArrayList<HomeLimiterTimeGoodsItemBean>
    /**
     * Holds the tab views that showTimeBuy rebuilds from scratch on each response.
     */
    private lateinit var views: ArrayList<View>
    private lateinit var commonVM: CommonVM
    private lateinit var presenter: HomeLimitedTimeBuyPresenter
    private lateinit var dateFormat: SimpleDateFormat
    private lateinit var dateFormatDays: SimpleDateFormat
    private lateinit var dateFormatHours: SimpleDateFormat
    private lateinit var dateFormatMonth: SimpleDateFormat
    /**
     * Stays null until the first non-null showTimeBuy, and loadGoods does nothing until then.
     */
    private var timeBean: HomeLimiterTimeBuyTimeBean? = null
    /**
     * Index into timeBean.advList of the selected tab, set by onTabSelected and read by loadGoods.
     */
    private var currentPosition = 0
    private var loadingDialog: CommonLoading? = null
    /**
     * Next page to request; showGoods clears the list when it is 1 and raises it only while more
     * pages remain.
     */
    private var page = 1
    private var hasMore = true
    private val onLoadMoreListener: OnLoadMoreListener = object : OnLoadMoreListener {

        // Once hasMore is false no request is made; the layout is only told there is no more data,
        // which ends the load-more gesture.
        override fun onLoadMore(refreshLayout: RefreshLayout) {
            if (hasMore) {
                loadGoods()
            } else {
                findViewById<SmartRefreshLayout>(R.id.swipe_layout).finishLoadMoreWithNoMoreData()
            }
        }
    }
    private val onRefreshListener: OnRefreshListener = object : OnRefreshListener {
        // Resets page, hasMore and the layout's no-more flag before loading, so showGoods treats
        // the reply as a first page and clears the old list.
        override fun onRefresh(refreshLayout: RefreshLayout) {
            page = 1
            findViewById<SmartRefreshLayout>(R.id.swipe_layout).setNoMoreData(false)
            hasMore = true
            loadGoods()
        }
    }

    /**
     * Requests one page for the slot at currentPosition. The call needs advList to have an entry
     * at that index, and a null advPositionId throws at the !! operator.
     */
    private fun loadGoods() {
        if (timeBean==null){
            return
        }
        if (timeBean!!.advList != null && timeBean!!.advList.size > 0) {
            val advListBean = timeBean!!.advList[currentPosition]
            presenter.loadGoods(advListBean.advId, advListBean.advPositionId!!, timeBean!!.advPositionType, page)
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun init() {
        EventBus.getDefault().register(this)
        views = ArrayList<View>()
        presenter = HomeLimitedTimeBuyPresenter(this)
        dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        dateFormatDays = SimpleDateFormat("yyyy-MM-dd")
        dateFormatHours = SimpleDateFormat("HH:mm")
        dateFormatMonth = SimpleDateFormat("MM.dd HH:mm")
        goodsList = ArrayList()
        adapter = HomeLimitedTimeAdapter(this, goodsList)
        findViewById<RecyclerView>(R.id.mListView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.mListView).adapter = adapter
        commonVM = CommonVM()
        commonVM.queryCartNum()
        presenter.loadTimeBuy("4")
    }

    /**
     * Styles the chosen tab as selected, with each view lookup skipped when view is null. It then
     * resets paging for the new slot, so the list is replaced rather than appended.
     */
    override fun onTabSelected(position: Int, view: View?) {
        val limitedTimeLayout=view?.findViewById<LinearLayout>(R.id.layout_limited_time)
        val mTxtTime=view?.findViewById<TextView>(R.id.mTxtTime)
        val mTxtStutas=view?.findViewById<TextView>(R.id.mTxtStutas)
        val ivTriangle=view?.findViewById<ImageView>(R.id.iv_triangle)
        mTxtStutas?.setTextColor(ContextCompat.getColor(this,R.color.home_color_763A06))
        mTxtTime?.setTextColor(ContextCompat.getColor(this,R.color.home_color_763A06))
        limitedTimeLayout?.setBackgroundResource(R.drawable.home_bg_limited_time_selected)
        ivTriangle?.visibility=View.VISIBLE
        currentPosition = position
        page = 1
        findViewById<SmartRefreshLayout>(R.id.swipe_layout).setNoMoreData(false)
        hasMore = true
        loadGoods()
    }

    /**
     * A null bean is ignored and the current tabs stay. advList!! throws if the list is null. A
     * slot whose end time has already passed still gets a tab, keeping the layout's default texts.
     */
    override fun showTimeBuy(timeBean: HomeLimiterTimeBuyTimeBean?) {
        if (timeBean != null) {
            this.timeBean = timeBean
            val curTime=timeBean.curTime
            val advListBean: List<HomeLimiterTimeBuyTimeItemBean> = timeBean.advList!!
            views.clear()
            for (time in advListBean) {
                val view = LayoutInflater.from(this).inflate(R.layout.home_item_limited_time_tab, null)
                val startDate = dateFormat.parse(time.startTime)
                val endDate = dateFormat.parse(time.endTime)
                val curDate = dateFormat.parse(curTime)
                val startDate_days = dateFormatDays.parse(time.startTime)
                val curDate_days = dateFormatDays.parse(curTime)
                // Before the start, the tab shows the start time, and both TextViews keep their
                // usual roles.
                if (curDate.time < startDate.time) {
                    // day difference between the start date and today, in milliseconds
                    val dayDifferenceMillis = startDate_days.time - curDate_days.time
                    if (dayDifferenceMillis == 0L) {
                        view.findViewById<TextView>(R.id.mTxtTime).text = dateFormatHours.format(startDate)
                    } else {
                        if (dayDifferenceMillis == DateUtils.DAY_IN_MILLIS) {
                            view.findViewById<TextView>(R.id.mTxtTime).text = "明日 " + dateFormatHours.format(startDate)
                        } else {
                            view.findViewById<TextView>(R.id.mTxtTime).text = dateFormatMonth.format(startDate)
                        }
                    }
                    view.findViewById<TextView>(R.id.mTxtStutas).text = getString(R.string.home_text_start_immediately)
                } else {
                    // During the slot the roles swap: mTxtTime gets the label string and
                    // mTxtStutas gets the countdown.
                    if (curDate.time >= startDate.time && curDate.time < endDate.time) {
                        // remaining time formatted as HH:mm:ss
                        var time = (endDate.time - curDate.time) / 1000
                        var time_minute = time / 60
                        val time_hour = time_minute / 60
                        time_minute %= 60
                        val time_second = time % 60
                        var t = ""
                        if (!TextUtils.isEmpty(time_hour.toString())) {
                            t += if (time_hour.toString().length > 1) time_hour else "0$time_hour"
                        }
                        if (!TextUtils.isEmpty(time_minute.toString())) {
                            t += if (time_minute.toString().length > 1) ":$time_minute" else ":0$time_minute"
                        }
                        if (!TextUtils.isEmpty(time_second.toString())) {
                            t += if (time_second.toString().length > 1) ":$time_second" else ":0$time_second"
                        }
                        view.findViewById<TextView>(R.id.mTxtTime).text = getString(R.string.home_text_end_of_distance)
                        view.findViewById<TextView>(R.id.mTxtStutas).text = t
                    }
                }
                views.add(view)
            }
            // With four tabs or fewer they are stretched to fill the strip. The first tab is
            // passed as the selected one, and goods are loaded from onTabSelected, not from here.
            if (views.size > 0) {
                findViewById<PagerSlidingTabStrip>(R.id.pagerSliding).setShouldExpand(views.size <= 4)
                findViewById<PagerSlidingTabStrip>(R.id.pagerSliding).setOnTabSelectedListener(this)
                findViewById<PagerSlidingTabStrip>(R.id.pagerSliding).setOnTimingStatusListener(this)
                findViewById<PagerSlidingTabStrip>(R.id.pagerSliding).setTabs(views, 0)
            }
        }
    }

    override fun showGoods(timeGoodsBean: HomeLimiterTimeGoodsBean?) {
        // Both refresh and load-more indicators are closed on every reply, including a null one.
        findViewById<SmartRefreshLayout>(R.id.swipe_layout).finishRefresh()
        findViewById<SmartRefreshLayout>(R.id.swipe_layout).finishLoadMore(1000)

        // With productPages 3, page 1 moves page to 2, page 2 moves it to 3, and page 3 sets
        // hasMore to false and flags the layout with no more data.
        if (timeGoodsBean != null) {
            if (page == 1) {
                goodsList.clear()
            }
            val list = timeGoodsBean.productList
            if (page < timeGoodsBean.productPages) {
                page += 1
            } else {
                hasMore = false
                findViewById<SmartRefreshLayout>(R.id.swipe_layout).setNoMoreData(true)
            }
            goodsList.addAll(list)
            adapter.notifyDataSetChanged()
        } else if (page == 1) {
            goodsList.clear()
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Builds the dialog only when needed and never calls show on a dialog that is already showing.
     */
    override fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = CommonLoading(this)
        }
        if (loadingDialog != null && !loadingDialog!!.isShowing) {
            loadingDialog!!.show()
        }
    }

    override fun showToast(msg: String?) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    fun bindListeners() {
        // The safe calls skip the back and cart handlers if the layout lacks those views.
        findViewById<ImageView>(R.id.mImgBack)?.setOnClickListener { view -> onBackClick(view) }
        findViewById<ImageView>(R.id.shoppingCart)?.setOnClickListener { view -> onCartClick(view) }
        findViewById<SmartRefreshLayout>(R.id.swipe_layout).setOnRefreshListener(onRefreshListener)
        findViewById<SmartRefreshLayout>(R.id.swipe_layout).setOnLoadMoreListener(onLoadMoreListener)
    }

    override fun hideLoading() {
        // The reference is dropped after dismiss, so the next showLoading builds a new dialog.
        if (loadingDialog != null) {
            loadingDialog!!.dismiss()
            loadingDialog = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // setContentView must run before init and bindListeners, because both look up views.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.home_limited_time)
        UIUtils.applyStatusBar(this, -0x1)
        init()
        bindListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters from EventBus, matching the register call in init, and stops the strip's
        // countdown.
        EventBus.getDefault().unregister(this)
        findViewById<PagerSlidingTabStrip>(R.id.pagerSliding).stopCountdown()
    }

    /**
     * Called when the strip's timing finishes. It reloads the slot list, and showTimeBuy then
     * rebuilds every tab and its label.
     */
    override fun onFinish() {
        presenter.loadTimeBuy("4")
    }

    /**
     * Runs on the main thread, so it can update the badge directly. A failed query leaves the
     * badge as it was, and a count of zero hides it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQueryCartNumEvent(queryCartNumEvent: QueryCartNumEvent) {
        if (queryCartNumEvent.isSuccess) {
            val cartNum = queryCartNumEvent.cart
            if (cartNum.totalNum > 0) {
                findViewById<TextView>(R.id.mTxtCartNum).text = cartNum.totalNum.toString()
                findViewById<TextView>(R.id.mTxtCartNum).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.mTxtCartNum).visibility = View.GONE
            }
        }
    }

    @SensorsDataInstrumented
    private fun onBackClick(view: View) {
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onCartClick(view: View) {
        RisoRouter.openCart(this)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Reverses the styling applied in onTabSelected, and any view that is missing is skipped.
     */
    override fun onTabUnselected(tabView: View?) {
        val limitedTimeLayout=tabView?.findViewById<LinearLayout>(R.id.layout_limited_time)
        val mTxtTime=tabView?.findViewById<TextView>(R.id.mTxtTime)
        val mTxtStutas=tabView?.findViewById<TextView>(R.id.mTxtStutas)
        val ivTriangle=tabView?.findViewById<ImageView>(R.id.iv_triangle)
        mTxtStutas?.setTextColor(ContextCompat.getColor(this,R.color.color_trans_80ffffff))
        mTxtTime?.setTextColor(ContextCompat.getColor(this,R.color.color_FFFFFF))
        limitedTimeLayout?.setBackgroundResource(R.drawable.home_bg_limited_time_unselected)
        ivTriangle?.visibility=View.GONE
    }

    @SensorsDataInstrumented
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

}
