/*
 * Fills the order summary row with the formatted pay amount and an optional free-shipping note.
 */
package com.prinotix.riso.ordercenter.adapter.vh

import android.view.ViewGroup
import android.widget.TextView

import com.prinotix.riso.common.utils.MoneyUtils
import com.prinotix.riso.ordercenter.R
import com.prinotix.riso.ordercenter.bean.OrderListItemBean
import com.bl.riso.utils.StringUtils
import com.quasato.groupadapter.GroupHolder

class OrderInfoDetailVH(parent:ViewGroup): GroupHolder<OrderListItemBean>(R.layout.item_order_info_detail,parent) {

    override fun bindVH(item: OrderListItemBean) {
        itemView.findViewById<TextView>(R.id.tvTotal).text = MoneyUtils.formatAmount(item.payAmount)
        // The note appears only when freight is non-empty and parses to exactly 0.0. For example,
        // "0.00" gives " / 免邮", while "5" or an empty value gives an empty string.
        itemView.findViewById<TextView>(R.id.tvFreight).text = if(!StringUtils.isEmpty(item.freight)){
             if(item.freight.toDouble() == 0.0) " / 免邮" else ""
        }else{
            ""
        }
    }
}
