/*
 * Shows the consignee's name and phone, joined by two spaces, on one line and the address on
 * another, all taken from a WaitPayResultEntity.
 */
package com.prinotix.riso.ordercenter.adapter.vh

import android.view.ViewGroup
import android.widget.TextView
import com.prinotix.riso.ordercenter.R
import com.prinotix.riso.ordercenter.bean.WaitPayResultEntity
import com.quasato.groupadapter.GroupHolder

class UserInfoVH(parent: ViewGroup) : GroupHolder<WaitPayResultEntity>(R.layout.order_item_user_info, parent){
    override fun bindVH(wp: WaitPayResultEntity) {
        itemView.findViewById<TextView>(R.id.tvInfo).text = wp.consignee+"  "+wp.consigneePhone
        itemView.findViewById<TextView>(R.id.tvAddress).text = wp.address
    }
}
