/*
 * Binds the evaluate area at the foot of an order card. The area is shown only when isComment is
 * "0" and the boot config's enable_evaluation is "Y", and its button then opens a route carrying
 * the order's trade id.
 */
package com.prinotix.riso.ordercenter.adapter.vh

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.prinotix.riso.common.RisoContext
import com.prinotix.riso.ordercenter.R
import com.prinotix.riso.ordercenter.adapter.OrderListAdapter
import com.prinotix.riso.ordercenter.bean.OrderListItemBean
import com.bl.riso.protocol.ProtocolManager
import com.quasato.groupadapter.GroupHolder

class OrderButtonVH(parent: ViewGroup, action: OrderListAdapter.OrderListAction) :
    GroupHolder<OrderListItemBean>(R.layout.item_order_button_area, parent) {

    override fun bindVH(item: OrderListItemBean) {
        if ("0" == item.isComment && "Y" == RisoContext.getInstance().bootConfig.enable_evaluation) {
            itemView.findViewById<LinearLayout>(R.id.llyEvaluate).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.btnEvaluate).setOnClickListener {
                // The route's first two arguments come from a resource string array, which is read
                // each time the button is clicked.
                val data = itemView.context.resources.getStringArray(R.array.order_list_activity2comment_activity)
                ProtocolManager.openRoute(itemView.context,
                    data[0],
                    data[1],
                    item.tradeId)
            }
        } else {
            // Holders are reused, so the area is hidden here on purpose; otherwise a card that
            // once showed the button would keep it.
            itemView.findViewById<LinearLayout>(R.id.llyEvaluate).visibility = View.GONE
        }

    }
}
