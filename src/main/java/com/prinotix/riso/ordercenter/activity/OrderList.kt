/*
 * Shows the order list as a ViewPager of five OrderListFragment pages, with a MagicIndicator tab
 * strip kept in step by passing every pager callback on to it. onCreate must run initView, then
 * initData, then initListener, so the pager and its adapter exist before the jsonBody "to" value
 * picks a tab. Event-bus handlers restart a countdown timer, refresh the visible page after a
 * cancel, and open a cashier under request code 101. onActivityResult then routes by the payment
 * channel and order number saved from that pay event.
 */
package com.prinotix.riso.ordercenter.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import cn.com.ixrarex.bailianmobile.libs.widget.Tips

import com.prinotix.riso.common.RisoContext
import com.prinotix.riso.common.activity.RisoActivity
import com.prinotix.riso.common.utils.PayUtils
import com.prinotix.riso.common.utils.RisoRouter
import com.prinotix.riso.common.utils.SensorsUtils
import com.prinotix.riso.common.utils.UIUtils
import com.prinotix.riso.common.view.RisoTitleBarView
import com.prinotix.riso.ordercenter.R
import com.prinotix.riso.ordercenter.adapter.OrderFragmentAdapter
import com.prinotix.riso.ordercenter.event.OrderCancelEvent
import com.prinotix.riso.ordercenter.event.OrderCountDownEvent
import com.prinotix.riso.ordercenter.event.OrderPayEvent
import com.prinotix.riso.ordercenter.fragment.OrderBaseFragment
import com.prinotix.riso.ordercenter.fragment.OrderListFragment
import com.prinotix.riso.ordercenter.utils.TimeCountDownTimer
import com.bl.riso.utils.StringUtils
import com.google.gson.Gson
import com.google.gson.JsonObject

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrderList : RisoActivity() {

    /**
     * Pages in tab order. Index i must match tabTitles[i] and the indices in selectTab, because
     * the pager position is used to index this list.
     */
    private val fragments = ArrayList<OrderBaseFragment>()
    /**
     * Only one timer is kept: startCountDown cancels the previous one and onDestroy cancels the
     * last one.
     */
    private var countDownTimer: TimeCountDownTimer? = null
    /**
     * payChannel and merOrderNo are saved by onOrderPayEvent and read in onActivityResult after
     * the cashier returns; both are empty until a pay event arrives.
     */
    private var payChannel = ""
    private var merOrderNo = ""
    /**
     * Title resource for each tab. Slot 3 is overwritten in setupViewPager from the evaluation
     * config, so its value here is replaced before any title is drawn.
     */
    private val tabTitles = intArrayOf(
        R.string.ordercenter_all_order,
        R.string.ordercenter_wait_pay,
        R.string.ordercenter_wait_receive,
        R.string.ordercenter_wait_evaluate,
        R.string.ordercenter_after_sale
    )

    override fun initData() {
        SensorsUtils.trackPageView("RISO_订单列表页", "RISO_OrderList")

        // An absent or empty jsonBody leaves the pager on its first page. Otherwise the body must
        // hold a string "to" field, because Gson's JsonObject returns null for a missing key and
        // asString then throws.
        val jsonBody = intent.getStringExtra("jsonBody")
        if (!StringUtils.isEmpty(jsonBody)) {
            val to = Gson().fromJson(jsonBody, JsonObject::class.java)["to"].asString
            selectTab(to)
        }
    }

    override fun initListener() {
        findViewById<RisoTitleBarView>(R.id.titleBar).setTvLeftOneClickListener {
            finish()
        }

        // The indicator is not bound to the pager here, so each ViewPager callback is passed on to
        // keep its underline and title colours in step with swipes.
        findViewById<ViewPager>(R.id.vpOrderList).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                findViewById<MagicIndicator>(R.id.indicator).onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                findViewById<MagicIndicator>(R.id.indicator).onPageScrolled(
                    position,
                    positionOffset,
                    positionOffsetPixels
                )
            }

            override fun onPageSelected(position: Int) {
                findViewById<MagicIndicator>(R.id.indicator).onPageSelected(position)
            }
        })
    }

    override fun initView() {

        UIUtils.applyStatusBar(this, Color.WHITE)
        findViewById<RisoTitleBarView>(R.id.titleBar).setTvCenterText(getString(R.string.ordercenter_my_order))

        setupViewPager()

        setupNotice()
    }

    /**
     * Maps a route name to a tab index; for example "waitPay" gives 1. Any other name, including
     * one with different spelling, returns without changing the page.
     */
    private fun selectTab(tabName: String) {
        val index = when (tabName) {
            "all" -> 0
            "waitPay" -> 1
            "waitSend" -> 2
            "waitEvaluat" -> 3
            "customerService" -> 4
            else -> return
        }
        findViewById<ViewPager>(R.id.vpOrderList).currentItem = index
        // The indicator is told directly because on first launch initData runs before initListener
        // registers the page listener that passes callbacks on.
        findViewById<MagicIndicator>(R.id.indicator).onPageSelected(findViewById<ViewPager>(R.id.vpOrderList).currentItem)
    }

    private fun setupViewPager() {
        // Fragments are added in the same order as tabTitles; the status argument for slot 3
        // depends on the boot config below.
        fragments.add(OrderListFragment.newInstance(""))
        fragments.add(OrderListFragment.newInstance("10"))
        fragments.add(OrderListFragment.newInstance("20"))

        //是否开启评价
        if ("Y" == RisoContext.getInstance().getBootConfig().enable_evaluation) {
            tabTitles[3] = R.string.ordercenter_wait_evaluate
            fragments.add(OrderListFragment.newInstance("30"))
        } else {
            tabTitles[3] = R.string.ordercenter_complete
            fragments.add(OrderListFragment.newInstance("50"))
        }

        fragments.add(OrderListFragment.newInstance("300"))
        // The adapter gets this same list, so the fragments and the pager share indices.
        val orderAdapter = OrderFragmentAdapter(supportFragmentManager, fragments)

        findViewById<ViewPager>(R.id.vpOrderList).adapter = orderAdapter

        val commonNavigator = CommonNavigator(this)
        // Adjust mode lays the titles out to fit the navigator's width.
        commonNavigator.isAdjustMode = true
        commonNavigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // The tab count comes from tabTitles, which must stay the same length as
                // fragments.
                return tabTitles.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                indicator.setColors(ContextCompat.getColor(this@OrderList, R.color.color_425566))
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = SimplePagerTitleView(context)
                simplePagerTitleView.text = getString(tabTitles[index])
                simplePagerTitleView.normalColor =
                    ContextCompat.getColor(this@OrderList, R.color.color_666666)
                simplePagerTitleView.selectedColor =
                    ContextCompat.getColor(this@OrderList, R.color.color_333333)
                simplePagerTitleView.setTextSize(16f)
                // Tapping a title only moves the pager; the onPageSelected callback passed on from
                // the pager then updates the indicator.
                simplePagerTitleView.setOnClickListener {
                    findViewById<ViewPager>(R.id.vpOrderList).currentItem = index
                }
                return simplePagerTitleView
            }
        })

        findViewById<MagicIndicator>(R.id.indicator).setNavigator(commonNavigator)

    }

    /**
     * Shows the notice bar only when RisoContext has a non-empty origin, and uses that value as
     * its text. The close button only hides the bar for this screen instance.
     */
    private fun setupNotice() {
        findViewById<TextView>(R.id.tvNotice).isSelected = true
        if (!StringUtils.isEmpty(RisoContext.getInstance().getOrigin())) {
            findViewById<LinearLayout>(R.id.rlyNotice).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvNotice).text = RisoContext.getInstance().getOrigin()
            findViewById<ImageView>(R.id.imgClose).setOnClickListener {
                findViewById<LinearLayout>(R.id.rlyNotice).visibility = View.GONE
            }
        } else {
            findViewById<LinearLayout>(R.id.rlyNotice).visibility = View.GONE
        }
    }

    /**
     * Order matters: initView builds the pager and fragments, initData may select a tab on them,
     * and initListener attaches the listener that passes pager callbacks on.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_list_new)
        initView()
        initData()
        initListener()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Handles a new jsonBody sent to the existing instance the same way as initData; a null
        // intent or an empty body keeps the current tab.
        val jsonBody = intent?.getStringExtra("jsonBody")
        if (!StringUtils.isEmpty(jsonBody)) {
            val to = Gson().fromJson(jsonBody, JsonObject::class.java)["to"].asString
            selectTab(to)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun orderCountDownEvent(orderCountDownEvent: OrderCountDownEvent) {
        startCountDown()
    }

    private fun startCountDown() {
        countDownTimer?.cancel()
        // The arguments evaluate to 1,800,000 and 100. The old timer is cancelled first, so
        // repeated events never leave two timers running.
        countDownTimer = TimeCountDownTimer(1000 * 60 * 30, 100)
        countDownTimer?.start()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderCancelEvent(orderCancelEvent: OrderCancelEvent) {
        // The loading indicator is hidden whether or not the cancel succeeded.
        hideLoading()
        if (orderCancelEvent.isSuccess()) {
            //订单取消完后，刷新单个界面
            Tips.showCenter(this, "取消成功")
            // Calls onResume on the fragment at the pager's current position to reload only that
            // page, which relies on the fragments sharing the pager's indices.
            fragments[findViewById<ViewPager>(R.id.vpOrderList).currentItem].onResume()
        } else {
            Tips.showCenter(this, orderCancelEvent.getMessage())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderPayEvent(orderPayEvent: OrderPayEvent) {
        // With a create result, the order number and channel are stored before the cashier opens,
        // because onActivityResult only receives the returned intent. Without one, the loading
        // indicator is hidden and nothing else happens.
        val creteReult = orderPayEvent.getCreateResult()
        if (creteReult != null) {
            merOrderNo = creteReult.merOrderNo
            payChannel = orderPayEvent.getData().toString()
            // Request code 101 must match the check in onActivityResult.
            PayUtils.startCashier(
                this@OrderList,
                creteReult,
                101
            )

        } else {
            hideLoading()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 101) {
            // 解析返回的支付状态
            val payStatus = data?.extras?.getString("PayStatue")
            //支付状态不为"2"时，按渠道跳转对应页面
            if ("2" != payStatus) {

                // A null result intent gives a null status, which also takes this routing. Channel
                // "1220" calls openSelfHelpFoodPayResult, "1221" calls openScanBuyOrderDetail with
                // "result", and any other channel, including the empty default, calls
                // openOrderListByType; each uses the saved merOrderNo.
                if ("1220" == payChannel) {
                    RisoRouter.openSelfHelpFoodPayResult(this, merOrderNo)
                } else if ("1221" == payChannel) {
                    RisoRouter.openScanBuyOrderDetail(this, merOrderNo, "result")
                } else {
                    RisoRouter.openOrderListByType(this, merOrderNo)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so it does not keep running after the screen is destroyed.
        countDownTimer?.cancel()
    }

    companion object

}
