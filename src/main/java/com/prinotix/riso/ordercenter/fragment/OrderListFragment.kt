/*
 * Shows a paged list of orders for the order type stored in the fragment arguments, asking
 * OrderListPresenter for pages and turning each reply into typed rows in OrderListAdapter.
 * Pull-to-refresh, load-more and two EventBus events all set pageIndex and call loadOrderList. The
 * presenter answers through showOrderList, showError or showImmedPay. pageIndex and pageCount are
 * shared between these listeners and showOrderList, where pageCount from the latest reply caps
 * load-more. Tapping pay on a row shows loading and asks the presenter for immediate payment,
 * whose result is reposted as an OrderPayEvent.
 */
package com.prinotix.riso.ordercenter.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.ixrarex.bailianmobile.libs.widget.Tips

import com.prinotix.riso.common.bean.OrderCreateResultBean
import com.prinotix.riso.common.event.RefreshEvent
import com.prinotix.riso.ordercenter.R
import com.prinotix.riso.ordercenter.adapter.OrderListAdapter
import com.prinotix.riso.ordercenter.bean.OrderListBean
import com.prinotix.riso.ordercenter.event.OrderCountDownEvent
import com.prinotix.riso.ordercenter.event.OrderPayEvent
import com.prinotix.riso.ordercenter.event.OrderRefreshEvent
import com.prinotix.riso.ordercenter.presenter.IOrderListView
import com.prinotix.riso.ordercenter.presenter.OrderListPresenter
import com.prinotix.riso.ordercenter.utils.OrderUtils
import com.quasato.groupadapter.GroupEntity

import kotlinx.android.synthetic.main.fragment_order_list_new.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrderListFragment : OrderBaseFragment(), IOrderListView {

    /**
     * Built at field initialisation with this fragment as its view, so replies come back to the
     * IOrderListView methods below.
     */
    private val presenter = OrderListPresenter(this)

    /**
     * One-based page number; every refresh path sets it back to 1, and showOrderList clears the
     * adapter only while it is 1.
     */
    private var pageIndex = 1
    /**
     * Stays 0 until the first reply arrives, so a load-more before that turns pageIndex 1 into 2,
     * finds 2 > 0 and only marks no more data.
     */
    private var pageCount = 0
    /**
     * Filled in loadData from the arguments and passed unchanged to every loadOrderList call.
     */
    private var orderType = ""

    private val adapter = OrderListAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initRecyclerView()
        // loadData runs before bindListeners, so orderType is set before any refresh or load-more
        // can fire.
        loadData()
        bindListeners()
    }

    protected fun initRecyclerView() {
        prvOrderList.layoutManager = LinearLayoutManager(activity)
        prvOrderList.adapter = adapter
    }

    protected fun bindListeners() {
        swipeLayout.setOnLoadMoreListener {
            // The increment happens before the check: with pageCount 3 and pageIndex 3 it becomes
            // 4, fails 4 <= 3 and stops at no more data until a refresh resets it.
            pageIndex++
            if (pageIndex <= pageCount) {
                presenter.loadOrderList(pageIndex, orderType)
            } else {
                swipeLayout.setNoMoreData(true)
            }
        }
        swipeLayout.setOnRefreshListener {
            // Clears the no-more-data flag so that load-more works again after the list restarts
            // at page 1.
            swipeLayout.setNoMoreData(false)
            pageIndex = 1
            presenter.loadOrderList(pageIndex, orderType)
        }
        adapter.action = (object : OrderListAdapter.OrderListAction {
            override fun onAction(tradeCode: String, packageCode: String?, tradeType: String) {
                // Loading is hidden again in showImmedPay once the presenter answers.
                showLoading()
                presenter.loadImmedPay(tradeCode, packageCode, tradeType)
            }

        })
    }

    protected fun loadData() {
        // a missing argument yields the text "null"
        orderType = arguments?.get("orderType").toString()

        // For "300" nothing is requested: refresh and load-more are turned off and the list shows
        // only a single group-0 entry holding an empty string.
        if ("300" == orderType) {
            swipeLayout.setEnableRefresh(false)
            swipeLayout.setEnableLoadMore(false)
            adapter.addEntity(0, GroupEntity(0, ""))
        } else {
            presenter.loadOrderList(pageIndex, orderType)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_order_list_new, container, false)
    }

    override fun showOrderList(orderType: String, data: OrderListBean) {
        // A page the pager has let go of has no view until it comes back, and it loads again then.
        if (view == null) return
        // Only the first page replaces the content; later pages are appended after what is already
        // shown.
        if (pageIndex == 1) {
            adapter.clearGroups()
            // An empty or null first page becomes one group-0 entry with an empty string.
            if (data.list == null || data.list.isEmpty()) {
                adapter.addEntity(0, GroupEntity(0, ""))
            } else if ("10" == orderType) {
                //如果是待付款 需要刷新倒计时
                eventBus.post(OrderCountDownEvent())
            }
        }
        swipeLayout.finishRefresh()
        swipeLayout.finishLoadMore(1000)

        // Taken from every reply, including later pages, and read by the load-more listener.
        pageCount = data.pageTotal.toInt()
        // Each order becomes a run of group-1 rows: type 1, then 2 or 3 by SKU count, then 4, then
        // one status row (5 to 8) or none, then 9. For example, a WAIT_PAY order with two SKUs
        // gives types 1, 3, 4, 7, 9.
        data.list?.forEach { orderInfo ->
            adapter.addEntity(1, GroupEntity(1, orderInfo))
            if (orderInfo.orderSkuList.size == 1) {
                adapter.addEntity(1, GroupEntity(2, orderInfo)) //single product
            } else {
                adapter.addEntity(1, GroupEntity(3, orderInfo)) //multi-product
            }

            adapter.addEntity(1, GroupEntity(4, orderInfo))

            when (OrderUtils.toOrderType(orderInfo.tradeStatus)) {
                OrderUtils.OrderType.WAIT_SEND -> {
                    // Waiting-to-send orders with tradeType "1220" get a type-5 row carrying only
                    // the sortCode string instead of the order.
                    if ("1220" == orderInfo.tradeType) {
                        adapter.addEntity(1, GroupEntity(5, orderInfo.sortCode)) //sort code
                    } else {
                        adapter.addEntity(1, GroupEntity(6, orderInfo))
                    }
                }
                OrderUtils.OrderType.DELIVERING -> {
                    adapter.addEntity(1, GroupEntity(6, orderInfo))
                }
                OrderUtils.OrderType.WAIT_PAY -> {
                    adapter.addEntity(1, GroupEntity(7, orderInfo))
                }
                OrderUtils.OrderType.COMPLETE -> {
                    adapter.addEntity(1, GroupEntity(8, orderInfo))
                }
                else -> Unit
            }
            adapter.addEntity(1, GroupEntity(9, ""))
        }
    }

    override fun showError(msg: String) {
        Tips.show(activity, msg)
    }

    override fun showImmedPay(entity: OrderCreateResultBean, data: String?) {
        OrderPayEvent().apply {
            createResult = entity
            this.data = data
        }.also { eventBus.post(it) }

        hideLoading()
    }

    /**
     * Resets paging and reloads. swipeLayout is reached with ?. because the synthetic view
     * reference is null while the fragment has no view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: OrderRefreshEvent?) {
        //刷新订单列表
        swipeLayout?.setNoMoreData(false)
        pageIndex = 1
        presenter.loadOrderList(pageIndex, orderType)
    }

    /**
     * Reloads from page 1 only when isRefreshing is true; unlike onEvent, it leaves the
     * no-more-data flag as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(refreshEvent: RefreshEvent) {
        //刷新订单列表
        if (refreshEvent.isRefreshing) {
            pageIndex = 1
            presenter.loadOrderList(pageIndex, orderType)
        }
    }

    companion object {
        /**
         * Stores orderType under the "orderType" key that loadData reads back.
         */
        fun newInstance(orderType: String): OrderListFragment {
            val fragment = OrderListFragment()

            val args = Bundle()
            args.putString("orderType", orderType)
            fragment.arguments = args

            return fragment
        }
    }
}
