/*
 * Separator row holder that only inflates item_bp_pay_line; binding does nothing.
 */
package com.bl.pay.holder

import android.view.ViewGroup
import com.bl.pay.R
import com.quasato.groupadapter.GroupHolder

class LineHolder(parent: ViewGroup) : GroupHolder<Any>(R.layout.item_bp_pay_line, parent) {

    override fun bindVH(item: Any) {
    }
}
