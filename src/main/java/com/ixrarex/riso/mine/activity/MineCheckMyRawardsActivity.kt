/*
 * Shows a paged, pull-to-refresh list of invitation records, with a user count passed to the
 * adapter. onCreate runs initView, initData and initListener in that order. initData creates the
 * presenter and issues the first load. The presenter answers through showRawards, which shares
 * page, hasMore and isRefresh with onRefresh and onLoadMore. A refresh resets to page 1 and makes
 * the next result replace the list, while load-more appends the current page only while hasMore is
 * set.
 */
package com.ixrarex.riso.mine.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrarex.riso.mine.R
import com.ixrarex.riso.mine.adapter.MineCheckMyRawardsAdapter
import com.ixrarex.riso.mine.bean.MineMyRawardsBean
import com.ixrarex.riso.mine.bean.MineMyRawardsItemBean
import com.ixrarex.riso.mine.presenter.MineCheckMyRawardsPresenter
import com.ixrarex.riso.mine.presenter.view.MineCheckMyRawardsView
import com.prinotix.riso.common.activity.RisoActivity
import com.prinotix.riso.common.utils.SensorsUtils
import com.prinotix.riso.common.utils.UIUtils
import com.prinotix.riso.common.view.RisoTitleBarView
import com.bl.riso.protocol.ProtocolManager
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * 我的邀约列表
 */
class MineCheckMyRawardsActivity : RisoActivity(), MineCheckMyRawardsView {
    /**
     * Next page number to request. Starts at 1 and is advanced by showRawards whenever the
     * response reports more pages.
     */
    private var page = 1
    private var hasMore = false
    /**
     * Set by onRefresh so that only the next result clears the list before appending; paged
     * results keep appending.
     */
    private var isRefresh = false
    private lateinit var presenter: MineCheckMyRawardsPresenter
    private lateinit var dataList: ArrayList<MineMyRawardsItemBean>
    private lateinit var adapter: MineCheckMyRawardsAdapter
    /**
     * 展示列表
     */
    override fun showRawards(bean: MineMyRawardsBean?) {
        // The refresh indicator stops before the null check, so a null result also ends the
        // spinner.
        findViewById<SmartRefreshLayout>(R.id.swipe_layout).finishRefresh()
        bean?.let {
            adapter.setUserCount("${it.count}")
            // Compares the current page with the reported page total. Example: with pages = 3 and
            // page = 1, page becomes 2 and load-more stays enabled. When page reaches 3 (page ==
            // pages), no more data is shown. If page exceeds pages, as with pages = 0, the whole
            // layout is hidden.
            if (page < it.pages!!) {
                findViewById<SmartRefreshLayout>(R.id.swipe_layout).visibility = View.VISIBLE
                findViewById<SmartRefreshLayout>(R.id.swipe_layout).finishLoadMore()
                hasMore = true
                page += 1
            } else if (page == it.pages!!) {
                hasMore = false
                findViewById<SmartRefreshLayout>(R.id.swipe_layout).finishLoadMoreWithNoMoreData()
                findViewById<SmartRefreshLayout>(R.id.swipe_layout).visibility = View.VISIBLE
            } else {
                findViewById<SmartRefreshLayout>(R.id.swipe_layout).visibility = View.GONE
            }
            // A null list hides the layout, while the count and paging state from this response
            // are kept.
            it.list?.let {
                if (isRefresh) {
                    dataList.clear()
                    isRefresh = false
                }
                dataList.addAll(it)
                adapter.notifyDataSetChanged()

            } ?: let {
                findViewById<SmartRefreshLayout>(R.id.swipe_layout).visibility = View.GONE
            }
        } ?: let {
            findViewById<SmartRefreshLayout>(R.id.swipe_layout).visibility = View.GONE
        }
    }

    override fun hideLoading2() {
        hideLoading()
    }

    override fun showError(toast: String) {
        Toast.makeText(this, toast, Toast.LENGTH_SHORT).show()
    }

    override fun initListener() {
        findViewById<RisoTitleBarView>(R.id.riso_title_bar).setTvLeftOneClickListener { onBackClick(it) }
        findViewById<RisoTitleBarView>(R.id.riso_title_bar).setTvRightOneClickListener { onRuleClick(it) }
        findViewById<SmartRefreshLayout>(R.id.swipe_layout).setOnRefreshListener { onRefresh(it) }
        findViewById<SmartRefreshLayout>(R.id.swipe_layout).setOnLoadMoreListener { onLoadMore(it) }
        findViewById<TextView>(R.id.tv_go_invitation).setOnClickListener { onInvitationClick(it) }
    }

    override fun initData() {
        SensorsUtils.trackPageView("", "RISO_Invite")
        // The presenter is created here, which is why onCreate calls initData before initListener:
        // the refresh and load-more listeners use the presenter.
        presenter = MineCheckMyRawardsPresenter(this)
        dataList = arrayListOf()
        adapter = MineCheckMyRawardsAdapter(this, dataList)
        findViewById<RecyclerView>(R.id.recyc_view).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyc_view).adapter = adapter
        showLoading()
        presenter.loadRawards("")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mine_check_my_rawards)
        UIUtils.applyStatusBar(this, Color.WHITE)
        findViewById<RisoTitleBarView>(R.id.riso_title_bar).setTvCenterText(getString(R.string.mine_my_invitation))
        initView()
        initData()
        initListener()
    }

    override fun initView() {
        SensorsUtils.trackPageView("", "RISO_Invite")
        findViewById<RisoTitleBarView>(R.id.riso_title_bar).setTvRghitOneText(getString(R.string.mine_check_my_coupon), Color.parseColor(""))
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        // Re-enables load-more after an earlier finishLoadMoreWithNoMoreData, so the refreshed
        // list can page again.
        findViewById<SmartRefreshLayout>(R.id.swipe_layout).setNoMoreData(false)
        hasMore = true
        isRefresh = true
        presenter.loadRawards(page.toString())

    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        // When no pages remain, no request is sent and the footer is immediately marked as having
        // no more data.
        if (hasMore) {
            presenter.loadRawards(page.toString())
        } else {
            findViewById<SmartRefreshLayout>(R.id.swipe_layout).finishLoadMoreWithNoMoreData()

        }

    }


    /**
     * 去邀请：关闭当前页面
     */
    private fun onInvitationClick(view: View) {
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * 跳转到优惠券页面
     */
    private fun onRuleClick(view: View) {
        // Uses the first two entries of the string array as the route arguments. An array with
        // fewer than two entries throws an index error here.
        val couponList = resources.getStringArray(R.array.mine_main2coupon_list)
        ProtocolManager.openRoute(this, couponList[0], couponList[1], null)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onBackClick(view: View) {
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

}
