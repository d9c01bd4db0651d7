/*
 * Shows the static empty-list layout, so binding has nothing to fill in for the item string.
 */
package com.prinotix.riso.ordercenter.adapter.vh

import android.view.ViewGroup

import com.prinotix.riso.ordercenter.R
import com.quasato.groupadapter.GroupHolder

class OrderEmptyVH(parent: ViewGroup) : GroupHolder<String>(R.layout.order_item_empty, parent) {
    override fun bindVH(item: String) {

    }
}
