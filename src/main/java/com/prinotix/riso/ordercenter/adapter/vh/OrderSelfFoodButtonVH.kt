/*
 * Shows a pickup code: the bound item is the code string itself, displayed after the 取餐码： label.
 */
package com.prinotix.riso.ordercenter.adapter.vh

import android.view.ViewGroup
import android.widget.TextView

import com.prinotix.riso.ordercenter.R
import com.quasato.groupadapter.GroupHolder

class OrderSelfFoodButtonVH(parent:ViewGroup): GroupHolder<String>(R.layout.item_order_self_food,parent) {
    override fun bindVH(item: String) {
        itemView.findViewById<TextView>(R.id.tvSort).text = "取餐码："+item
    }
}
