/*
 * Shows the detail screen for one unpaid order and lets the user pay for it or cancel it. The
 * trade number comes from the intent in initData, and the presenter reloads the detail on every
 * onResume; showWaitPayDetail then fills four adapter groups and the pay button label. Tapping pay
 * asks the presenter for pay info, showPayResult opens the cashier under CODE_PAY_RESULT, and
 * onActivityResult either routes on or reloads. Cancelling goes from OrderCancelView through
 * onReasonSelected to the presenter, and then onOrderCancelled. tradeParentNo and waitPayResult
 * are the state these paths share.
 */
package com.prinotix.riso.ordercenter.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.ixrarex.bailianmobile.libs.widget.Tips

import com.prinotix.riso.common.RisoContext
import com.prinotix.riso.common.activity.RisoActivity
import com.prinotix.riso.common.bean.OrderCreateResultBean
import com.prinotix.riso.common.event.RefreshEvent
import com.prinotix.riso.common.utils.MoneyUtils
import com.prinotix.riso.common.utils.PayUtils
import com.prinotix.riso.common.utils.RisoRouter
import com.prinotix.riso.common.utils.SensorsUtils
import com.prinotix.riso.common.utils.UIUtils
import com.prinotix.riso.common.view.OrderCancelView
import com.prinotix.riso.ordercenter.R
import com.prinotix.riso.ordercenter.WaitPayOrderAction
import com.prinotix.riso.ordercenter.adapter.WaitPayOrderAdapter
import com.prinotix.riso.ordercenter.bean.WaitPayResultEntity
import com.prinotix.riso.ordercenter.presenter.IWaitPayOrderView
import com.prinotix.riso.ordercenter.presenter.WaitPayOrderPresenter
import com.bl.riso.base.BaseActivity
import com.quasato.groupadapter.GroupEntity

import kotlinx.android.synthetic.main.activity_wait_pay_order_detail.*

class WaitPayOrder : RisoActivity(), IWaitPayOrderView, OrderCancelView.SelectListener {

    companion object {
        /**
         * The request code is passed to the cashier in showPayResult and checked in
         * onActivityResult, so both places must use the same value.
         */
        const val CODE_PAY_RESULT = 101
    }

    private val adapter = WaitPayOrderAdapter()
    // The presenter is handed this activity as its view, and its results come back through the
    // overridden show and cancel callbacks below.
    private val presenter = WaitPayOrderPresenter(this)
    // This is set once in initData from the "tradeParentNo" extra. If the extra is missing it
    // stays null, the loads receive null, and the pay button does nothing.
    private var tradeParentNo: String? = null
    // This holds the last detail shown. It stays null until the first showWaitPayDetail, so cancel
    // tracking is skipped before then.
    private var waitPayResult: WaitPayResultEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wait_pay_order_detail)
        // initView runs before initListener because the listeners attach to views and the adapter
        // that initView sets up.
        initView()
        initData()
        initListener()
    }

    override fun initView() {
        UIUtils.applyStatusBar(this, Color.WHITE)
        titleBar.setTvCenterText(getString(R.string.ordercenter_detail))
        titleBar.setTvLeftOneClickListener { finish() }
        showNotice()
        rvInfo.layoutManager = LinearLayoutManager(this)
        rvInfo.adapter = adapter
    }

    /**
     * 通告
     */
    private fun showNotice(){
        // The notice text comes from RisoContext's origin. The banner shows only when that text is
        // non-empty, and closing it hides it for this screen only.
        if(!TextUtils.isEmpty(RisoContext.getInstance().origin)){
            tvNotice.isSelected = true
            rlyNotice.visibility = View.VISIBLE
            tvNotice.text =  RisoContext.getInstance().origin
            imgClose.setOnClickListener {
                rlyNotice.visibility = View.GONE
            }
        }else{
            rlyNotice.visibility = View.GONE
        }
    }

    override fun initData() {
        tradeParentNo = intent.getStringExtra("tradeParentNo")
        tradeParentNo?.let {
            // The loading indicator shows only when a trade number exists, and it is hidden again
            // in showWaitPayDetail or showError.
            showLoading()
            SensorsUtils.trackPageView("RISO_订单详情页_$it", "RISO_Order", "订单id" , it)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun showWaitPayDetail(entity: WaitPayResultEntity) {
        hideLoading()
        waitPayResult = entity
        // The label joins the currency symbol, the formatted needPayAmount and the buy-immediately
        // string.
        btnAffirm.text = "${getString(R.string.common_rmb_symbol)}${MoneyUtils.formatMoney(entity.needPayAmount)}${getString(R.string.ordercenter_buy_immediately)}"
        // Group 0 holds waitPayTime and groups 1 to 3 hold the whole entity. The first call adds
        // each group, and later calls (every onResume) update it in place, so groups are not
        // duplicated.
        if(adapter.getGroupItemCount(0)==0){
            adapter.addEntity(0, GroupEntity(0 , entity.waitPayTime))
        }else{
            adapter.updateGroup(0, GroupEntity(0 , entity.waitPayTime))
        }
        if(adapter.getGroupItemCount(1)==0){
            adapter.addEntity(1, GroupEntity(1 , entity))
        }else{
            adapter.updateGroup(1, GroupEntity(1 , entity))
        }
        if(adapter.getGroupItemCount(2)==0){
            adapter.addEntity(2, GroupEntity(2 , entity))
        }else{
            adapter.updateGroup(2, GroupEntity(2 , entity))
        }
        if(adapter.getGroupItemCount(3)==0){
            adapter.addEntity(3, GroupEntity(3 ,  entity))
        }else{
            adapter.updateGroup(3, GroupEntity(3 , entity))
        }
    }

    override fun showError(msg: String) {
        hideLoading()
        Tips.show(this, msg)
    }

    override fun showPayResult(entity: OrderCreateResultBean) {
        PayUtils.startCashierWithLoading(getLoading(), this, entity, CODE_PAY_RESULT)
    }

    override fun initListener() {
        adapter.action = object : WaitPayOrderAction {
            override fun execute() {
                finish()
            }
        }
        btnCancel.setOnClickListener {
            // The dialog is built with BaseActivity.context rather than this activity, and the
            // chosen reason comes back to onReasonSelected.
            val cancelView = OrderCancelView(BaseActivity.context)
            cancelView.setListener(this@WaitPayOrder)
            cancelView.show()
        }
        btnAffirm.setOnClickListener {
            // Pay info is requested only when a trade number is known, and the presenter answers
            // through showPayResult or showError.
            tradeParentNo?.let {tradeNo->
                presenter.loadPayInfo(tradeNo)
            }
        }
    }

    override fun onReasonSelected(cause: String?) {
        // The cancel event is tracked only once a detail has been loaded, with the amounts sent as
        // strings.
        waitPayResult?.let {
            SensorsUtils.trackCancelOrder(it.tradeParentNo ,
                    it.tradeParentAmount.toString() ,
                    it.needPayAmount.toString() ,
                    it.fright.toString(),
                    cause)
        }
        // The cancel request is sent for tradeParentNo whether or not tracking ran.
        presenter.cancelOrder(cause, tradeParentNo!!)
    }

    override fun onOrderCancelled() {
        val event = RefreshEvent()
        event.isRefreshing = true
        // A RefreshEvent with isRefreshing set is posted before finishing, so subscribers can
        // reload their order lists.
        eventBus.post(event)
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Reloading here covers the first start after onCreate and every return to the screen,
        // including the return from the cashier.
        presenter.loadUnpaidOrderDetail(tradeParentNo)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the pay request is handled, and only when resultCode is RESULT_OK or 20. Any other
        // result is ignored.
        if ((resultCode == Activity.RESULT_OK || resultCode == 20) && requestCode == CODE_PAY_RESULT) {
            // The status is null when data or its extras are missing.
            val payStatus = data?.run { getExtras()?.getString("PayStatue") }
            // Any status other than "2", including null, opens the order affirm route; "2" reloads
            // this unpaid order instead.
            if ("2" != payStatus) {
                RisoRouter.openOrderAffirm(this, tradeParentNo)
            }else{
                presenter.loadUnpaidOrderDetail(tradeParentNo)
            }
        }
    }
}
