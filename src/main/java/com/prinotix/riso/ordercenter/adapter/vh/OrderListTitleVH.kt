/*
 * Binds the order card header: the store name, the order number, and a status label derived from
 * the trade status through OrderUtils.toOrderType. The store name gets a -自助点餐 suffix for trade
 * type 1220. Those orders also get finer labels while awaiting dispatch and may show an expected
 * completion time.
 */
package com.prinotix.riso.ordercenter.adapter.vh

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.prinotix.riso.ordercenter.R
import com.prinotix.riso.ordercenter.bean.OrderListItemBean
import com.prinotix.riso.ordercenter.utils.OrderUtils
import com.bl.riso.utils.StringUtils
import com.quasato.groupadapter.GroupHolder

class OrderListTitleVH(parent: ViewGroup) : GroupHolder<OrderListItemBean>(R.layout.item_order_list_title, parent) {

    @SuppressLint("SetTextI18n")
    override fun bindVH(item: OrderListItemBean) {
        if ("1220" == item.tradeType) {
            itemView.findViewById<TextView>(R.id.tvBuffetMeal).text = item.storeName + "-自助点餐"
        } else {
            itemView.findViewById<TextView>(R.id.tvBuffetMeal).text = item.storeName
        }
        itemView.findViewById<TextView>(R.id.tvOrderNo).text = "订单号：" + item.tradeCode
        // The status text is blanked and the expected-finish line hidden before the switch. This
        // way a recycled header keeps nothing from its last order, and unmatched cases show no
        // status.
        itemView.findViewById<TextView>(R.id.tvOrderStatus).text = ""
        itemView.findViewById<TextView>(R.id.tvExpectedFinish).visibility = View.GONE
        // Each mapped type takes its label from a string resource, and any type outside the five
        // listed falls to the empty branch.
        when (OrderUtils.toOrderType(item.tradeStatus)) {
            OrderUtils.OrderType.WAIT_PAY -> {
                itemView.findViewById<TextView>(R.id.tvOrderStatus).text = itemView.context.getString(R.string.ordercenter_wait_pay)
            }
            OrderUtils.OrderType.COMPLETE -> {
                itemView.findViewById<TextView>(R.id.tvOrderStatus).text = itemView.context.getString(R.string.ordercenter_complete)
            }
            OrderUtils.OrderType.CANCEL -> {
                itemView.findViewById<TextView>(R.id.tvOrderStatus).text = itemView.context.getString(R.string.ordercenter_cancel)
            }
            OrderUtils.OrderType.DELIVERING -> {
                itemView.findViewById<TextView>(R.id.tvOrderStatus).text = itemView.context.getString(R.string.ordercenter_delivering)
            }
            OrderUtils.OrderType.WAIT_SEND -> {
                // Trade type 1220 is labelled by raw status: 1025 shows 待取餐, 1021 shows 制作中, and
                // any other WAIT_SEND status leaves the text blank. Other trade types get the
                // generic wait-send string.
                if ("1220" == item.tradeType) {
                    when {
                        "1025" == item.tradeStatus -> {
                            itemView.findViewById<TextView>(R.id.tvOrderStatus).text = "待取餐"
                            itemView.findViewById<TextView>(R.id.tvExpectedFinish).visibility = View.GONE
                        }
                        "1021" == item.tradeStatus -> {
                            itemView.findViewById<TextView>(R.id.tvOrderStatus).text = "制作中"
                            // The estimate line appears only when estimateShipmentTime is
                            // non-empty; for example, "12:30" gives 预计12:30完成.
                            if (!StringUtils.isEmpty(item.estimateShipmentTime)) {
                                itemView.findViewById<TextView>(R.id.tvExpectedFinish).visibility = View.VISIBLE
                                itemView.findViewById<TextView>(R.id.tvExpectedFinish).text = "预计${item.estimateShipmentTime}完成"
                            } else {
                                itemView.findViewById<TextView>(R.id.tvExpectedFinish).visibility = View.GONE
                            }
                        }
                        else -> {
                        }
                    }
                } else {
                    itemView.findViewById<TextView>(R.id.tvOrderStatus).text = itemView.context.getString(R.string.ordercenter_wait_send)
                }
            }
            else -> {
            }
        }
    }

}
