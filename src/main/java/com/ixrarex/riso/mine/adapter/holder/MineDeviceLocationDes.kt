/*
 * Binds one table row from a string-keyed map, choosing its layout by the "type" entry: type 0
 * fills title, device name and count from name1 to name3, while any other value hides the device
 * name column.
 */
package com.ixrarex.riso.mine.adapter.holder

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixrarex.riso.mine.R
import com.quasato.groupadapter.GroupHolder

class MineDeviceLocationDes(viewGroup: ViewGroup) : GroupHolder<Map<String, Any>>(R.layout.item_device_location_desc, viewGroup) {
    override fun bindVH(item: Map<String, Any>) {
        // Only a boxed Int equal to 0 takes this branch, so a Long 0 or a missing key falls to the
        // else branch.
        if (item["type"] is Int && item["type"] as Int == 0) {
            itemView.findViewById<TextView>(R.id.device_or_location_title).text = item["name1"]?.toString()
            itemView.findViewById<TextView>(R.id.device_name).text = item["name2"]?.toString()
            itemView.findViewById<TextView>(R.id.num).text = item["name3"]?.toString()
            itemView.findViewById<TextView>(R.id.device_name).visibility = View.VISIBLE
        } else {
            itemView.findViewById<TextView>(R.id.device_or_location_title).text = item["name1"]?.toString()
            // A missing name2 is interpolated into the label as the text "null".
            itemView.findViewById<TextView>(R.id.num).text = "获取${item["name2"]?.toString()}次"
            itemView.findViewById<TextView>(R.id.device_name).visibility = View.GONE
        }
    }
}
