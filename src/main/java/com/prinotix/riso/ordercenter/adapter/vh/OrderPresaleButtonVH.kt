/*
 * Binds the presale row. The next-day message is copied on every bind, and the presale badge shows
 * only when tradePresale is D00002 and the first SKU's businessMode is not BL4105. Because index 0
 * is read, the SKU list must be non-empty.
 */
package com.prinotix.riso.ordercenter.adapter.vh

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.prinotix.riso.ordercenter.R
import com.prinotix.riso.ordercenter.bean.OrderListItemBean
import com.quasato.groupadapter.GroupHolder

class OrderPresaleButtonVH(parent: ViewGroup) : GroupHolder<OrderListItemBean>(R.layout.item_order_presale, parent) {

    override fun bindVH(item: OrderListItemBean) {
        itemView.findViewById<TextView>(R.id.tvExpectedDelivery).text = item.nextDayDisplayMessage
        itemView.findViewById<ImageView>(R.id.imgPresale).visibility =
            if ("D00002" == item.tradePresale && "BL4105" != item.orderSkuList[0].businessMode) View.VISIBLE else View.GONE
    }
}
