/*
 * Binds the column header of the device or location table, with fixed labels picked by a numeric
 * type where 0 selects the device layout.
 */
package com.ixrarex.riso.mine.adapter.holder

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixrarex.riso.mine.R
import com.quasato.groupadapter.GroupHolder

class MineDeviceLocationHeaderHolder(viewGroup: ViewGroup) : GroupHolder<Any>(R.layout.item_device_location_header, viewGroup) {
    override fun bindVH(item: Any) {
        // Any Number is accepted and truncated by toInt; a non-Number item throws
        // ClassCastException.
        updateTitle((item as Number).toInt())
    }

    fun updateTitle(type: Int) {
        // Visibility is set in both branches because a recycled holder may still carry the other
        // state.
        if (type == 0) {
            itemView.findViewById<TextView>(R.id.device_or_location_title).text = "设备型号"
            itemView.findViewById<TextView>(R.id.device_name).text = "设备品牌"
            itemView.findViewById<TextView>(R.id.device_name).visibility = View.VISIBLE
        } else {
            itemView.findViewById<TextView>(R.id.device_or_location_title).text = "登陆位置"
            itemView.findViewById<TextView>(R.id.device_name).visibility = View.GONE
        }
    }
}
