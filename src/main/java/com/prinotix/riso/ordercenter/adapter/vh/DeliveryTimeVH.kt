/*
 * Shows one delivery-time line: when tradePresale equals "D00002", the order_pre_time string
 * followed by presaleTime, otherwise the subscribe-delivery string followed by receiveTimeSlot.
 */
package com.prinotix.riso.ordercenter.adapter.vh

import android.view.ViewGroup
import android.widget.TextView
import com.prinotix.riso.ordercenter.R
import com.prinotix.riso.ordercenter.bean.OrderDetailBean
import com.quasato.groupadapter.GroupHolder

class DeliveryTimeVH(parent: ViewGroup) : GroupHolder<OrderDetailBean>(R.layout.order_item_delivery_time, parent) {
	override fun bindVH(item: OrderDetailBean) {
		itemView.findViewById<TextView>(R.id.tvTime).text =
			(if ("D00002" == item.tradePresale) itemView.context.getString(R.string.order_pre_time) + item.presaleTime else itemView.context.getString(
				R.string.ordercenter_subscribe_delivery_time) + item.receiveTimeSlot)
	}

}
