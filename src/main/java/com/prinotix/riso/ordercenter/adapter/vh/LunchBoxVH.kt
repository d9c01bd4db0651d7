/*
 * Shows the lunch box fee, binding the string item as the fee text after the currency symbol.
 */
package com.prinotix.riso.ordercenter.adapter.vh

import android.annotation.SuppressLint
import android.widget.TextView

import com.prinotix.riso.ordercenter.R
import com.quasato.groupadapter.GroupHolder

class LunchBoxVH protected constructor() : GroupHolder<String>(0, null) {

    @SuppressLint("SetTextI18n")
    override fun bindVH(item: String) {
        // For example, item "2" displays the symbol followed by 2.
        itemView.findViewById<TextView>(R.id.tvLunchBoxFee).text = itemView.context.getString(R.string.common_rmb_symbol) + item
    }
}
