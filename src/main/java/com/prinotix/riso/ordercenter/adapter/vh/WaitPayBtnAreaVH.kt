package com.prinotix.riso.ordercenter.adapter.vh

import android.view.ViewGroup
import android.widget.TextView
import com.prinotix.riso.ordercenter.R
import com.prinotix.riso.ordercenter.adapter.OrderListAdapter
import com.prinotix.riso.ordercenter.bean.OrderListItemBean
import com.prinotix.riso.ordercenter.event.OrderRefreshEvent
import com.prinotix.riso.ordercenter.listener.CountDownObserver
import com.prinotix.riso.ordercenter.utils.OrderUtils
import com.prinotix.riso.ordercenter.utils.TimeCountObservable
import com.quasato.groupadapter.GroupHolder
import org.greenrobot.eventbus.EventBus

/**
 * 待支付按钮区域
 */
class WaitPayBtnAreaVH(parent: ViewGroup, val action : OrderListAdapter.OrderListAction) : GroupHolder<OrderListItemBean>(R.layout.item_wait_pay_btn_area, parent), CountDownObserver{
    /**
     * onCountDown does nothing while this is null, so ticks before the first bindVH call are ignored.
     */
    private var currentItem: OrderListItemBean? = null

    override fun onCountDown(countValue: Long) {
        currentItem?.let { tradeItem ->
            var waitPayTime = 0
            // An unparseable waitPayTime stays 0, which makes leftValue zero or less for any
            // non-negative countValue and takes the expired branch.
            try {
                waitPayTime = (tradeItem.waitPayTime).toInt()
            } catch (e: Exception) {
            }
            // waitPayTime is in seconds and countValue is subtracted in milliseconds, e.g. 900 and 60000
            // give leftValue 840000.
            val leftValue = (waitPayTime * 1000 - countValue).toInt()
            if (leftValue > 0) {
                itemView.findViewById<TextView>(R.id.tvCountdown).text = OrderUtils.formatMillisCountdown(leftValue)
            } else {
                itemView.findViewById<TextView>(R.id.tvCountdown).text = "00:00"
                // Deregisters this holder once the countdown reaches zero, then raises
                // OrderRefreshEvent.
                TimeCountObservable.removeObserver(this)
                EventBus.getDefault().post(OrderRefreshEvent())
            }
        }
    }

    override fun bindVH(orderItem: OrderListItemBean) {
        TimeCountObservable.addObserver(this)
        currentItem = orderItem
        itemView.findViewById<TextView>(R.id.btnGoPay).setOnClickListener {
            // Trade types "1220" and "1221" pass an empty string instead of tradeParentNo.
            if (orderItem.tradeType == "1220" || orderItem.tradeType == "1221"){
                action.onAction(orderItem.tradeCode, "", orderItem.tradeType)
            }else{
                action.onAction(orderItem.tradeCode, orderItem.tradeParentNo, orderItem.tradeType)
            }
        }

    }


}
