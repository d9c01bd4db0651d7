/*
 * Inflates the pay-type layout as a group row, and bindVH leaves the view untouched for any data.
 */
package com.prinotix.riso.ordercenter.adapter.vh

import android.view.ViewGroup
import com.prinotix.riso.ordercenter.R
import com.quasato.groupadapter.GroupHolder

/**
 * 支付方式显示
 */
class PayTypeVH(parent :ViewGroup) : GroupHolder<Any>(R.layout.order_item_pay_type, parent){
    override fun bindVH(data: Any) {

    }
}
