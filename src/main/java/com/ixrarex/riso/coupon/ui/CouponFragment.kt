/*
 * Lists the coupons of one status, read from the conponStatus argument, with pull-to-refresh and
 * load-more paging. loadData and the two refresh listeners ask the presenter for a page. Then
 * showCoupons or showError stops the spinners and, on success, merges the page into the coupons
 * list that the adapter shows. currentPage and totalPages carry the paging state from one request
 * to the next, and the host activity hears the total count through CouponFragmentCallBack.
 */
package com.ixrarex.riso.coupon.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.ixrarex.bailianmobile.libs.widget.Tips

import com.ixrarex.riso.coupon.R
import com.ixrarex.riso.coupon.adapter.CouponAdapter
import com.ixrarex.riso.coupon.bean.CouponEntity
import com.ixrarex.riso.coupon.bean.CouponListEntity
import com.ixrarex.riso.coupon.event.CouponFragmentCallBack
import com.ixrarex.riso.coupon.presenter.CouponPresenter
import com.ixrarex.riso.coupon.presenter.ICouponView
import com.prinotix.riso.common.activity.RisoFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import java.util.ArrayList

class CouponFragment : RisoFragment(), ICouponView {
    private val presenter = CouponPresenter(this)
    private val coupons = ArrayList<CouponEntity>()
    private val adapter = CouponAdapter(coupons)
    /**
     * Pages are 1-based: a refresh resets this to 1, and load-more steps it up only while it is
     * below totalPages.
     */
    private var currentPage = 1
    private var couponStatus = ""
    private var totalPages = 0
    /**
     * loadData replaces this with 50 for status 0 and 10 for any other status.
     */
    private var pageSize = 50
    private var callback:CouponFragmentCallBack? = null



    override fun showCoupons(entity: CouponListEntity?) {
        this.hideLoading()
        requireView().findViewById<SmartRefreshLayout>(R.id.swipeLayout).finishRefresh()
        // Both spinners are stopped because the reply may answer either a refresh or a load-more;
        // the load-more one closes after 500 ms.
        requireView().findViewById<SmartRefreshLayout>(R.id.swipeLayout).finishLoadMore(500)

        if (entity != null) {
            totalPages = entity.pages!!
            callback?.updateCouponCount(entity.couponCount!!)
            // Page 1 replaces the list, and later pages are appended to it.
            if (currentPage == 1) {
                coupons.clear()
            }
            // Only the first coupon in this page with isMatch N gets isFirstOtherStore; for
            // example, with isMatch values Y, N, N only the second one is marked. Each appended
            // page is scanned on its own.
            var isFound = false
            entity.couponList?.forEach {
                if (it.isMatch == "N" && !isFound) {
                    isFound = true
                    it.isFirstOtherStore = true
                }
            }
            entity.couponList?.let { it1 ->
                coupons.addAll(it1)
                adapter.notifyDataSetChanged()
            }
            // Load-more is turned off on the last page or when the server reports zero pages; for
            // example, pages 3 with currentPage 3.
            if (currentPage == totalPages || totalPages == 0) {
                requireView().findViewById<SmartRefreshLayout>(R.id.swipeLayout).setNoMoreData(true)
            }
        }
        adapter.notifyDataSetChanged()

    }

    override fun showError(msg: String) {
        this.hideLoading()
        requireView().findViewById<SmartRefreshLayout>(R.id.swipeLayout).finishRefresh()
        requireView().findViewById<SmartRefreshLayout>(R.id.swipeLayout).finishLoadMore(500)
        Tips.showCenter(activity, msg)
    }

    override fun loadData() {
        val bundle = arguments
        if (bundle != null) {
            // A missing key gives the text null here, because toString is called on the null
            // value.
            couponStatus = bundle["conponStatus"].toString()
        }
        showLoading2()
        // Status 0 pages by 50 and any other status by 10; the size stays fixed for later
        // refreshes and load-mores.
        pageSize = if (couponStatus == "0") 50 else 10
        presenter.queryCoupons(couponStatus, currentPage, pageSize)
    }

    fun loadDataIfReady() {
    }

    override fun initListeners() {
        requireView().findViewById<SmartRefreshLayout>(R.id.swipeLayout)
                .setOnRefreshListener {
                    // Load-more is turned back on before page 1 is fetched again, because an
                    // earlier showCoupons may have turned it off.
                    requireView().findViewById<SmartRefreshLayout>(R.id.swipeLayout).setNoMoreData(false)
                    currentPage = 1
                    presenter.queryCoupons(couponStatus, currentPage, pageSize)
                }
        requireView().findViewById<SmartRefreshLayout>(R.id.swipeLayout)
                .setOnLoadMoreListener {
                    // Past the last page no request is sent, and the spinner simply closes after
                    // 500 ms.
                    if (currentPage < totalPages) {
                        currentPage++
                        presenter.queryCoupons(couponStatus, currentPage, pageSize)
                    } else {
                        requireView().findViewById<SmartRefreshLayout>(R.id.swipeLayout).finishLoadMore(500)
                    }
                }
    }

    override fun initRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.rvCouponsList).layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.rvCouponsList).adapter = adapter
    }

    /**
     * This runs after onCreateView, so requireView can reach the list and the refresh layout.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initRecyclerView()
        loadDataIfReady()
        initListeners()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a host that implements CouponFragmentCallBack receives counts; otherwise callback
        // stays null and showCoupons skips the count update.
        if (activity is CouponFragmentCallBack) {
            callback = activity as CouponFragmentCallBack
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflater.inflate(R.layout.fragment_coupons, container, false)
}
