/*
 * Shows the fixed split-order row; bindVH ignores its String, so nothing changes with data.
 */
package com.prinotix.riso.ordercenter.adapter.vh

import android.view.ViewGroup
import com.prinotix.riso.ordercenter.R
import com.quasato.groupadapter.GroupHolder

/**
 * 拆单提示
 */
class OrderSplitLineVH(parent: ViewGroup) : GroupHolder<String>(R.layout.item_order_split_line, parent){
    override fun bindVH(s: String) {
    }
}
