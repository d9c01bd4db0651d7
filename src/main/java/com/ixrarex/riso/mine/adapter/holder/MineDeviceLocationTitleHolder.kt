/*
 * Binds the list's title row to a DeviceLocationVM and keeps the filter label in step with its
 * selected value. Each bind detaches the observer left by the previous item, registers a new one
 * against the hosting activity and wires the filter button to open a selector dialog.
 */
package com.ixrarex.riso.mine.adapter.holder

import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.ixrarex.riso.mine.R
import com.ixrarex.riso.mine.dialog.FilterSelectorDialogFragment
import com.ixrarex.riso.mine.viewmodel.DeviceLocationVM
import com.quasato.groupadapter.GroupHolder

class MineDeviceLocationTitleHolder(viewGroup: ViewGroup) : GroupHolder<DeviceLocationVM>(R.layout.item_device_location_title, viewGroup) {
    /**
     * The last item and observer are kept so a rebind can detach them; otherwise each bind adds an
     * observer that lasts as long as the activity.
     */
    private var observedItem: DeviceLocationVM? = null
    private var selectedObserver: Observer<Int>? = null

    override fun bindVH(item: DeviceLocationVM) {
        // The title follows selectedIndex only at bind time; the observer changes the filter
        // label, not this text.
        itemView.findViewById<TextView>(R.id.info_title).text = if (item.selectedIndex == 0) "设备信息及次数" else "位置信息及次数"

        // This cast throws if the view's context is not an AppCompatActivity.
        val activity = itemView.context as AppCompatActivity
        selectedObserver?.let { observedItem?.selected?.removeObserver(it) }
        val observer = Observer<Int> {
            updateFilterText(this, item, it)
        }
        selectedObserver = observer
        observedItem = item
        item.selected.observe(activity, observer)

        // 筛选逻辑
        itemView.findViewById<TextView>(R.id.filter).setOnClickListener {
            FilterSelectorDialogFragment().show(activity.supportFragmentManager, "filter")
        }
    }

    private fun updateFilterText(holder: MineDeviceLocationTitleHolder, item: DeviceLocationVM, index: Int) {
        // An index outside options throws IndexOutOfBoundsException.
        holder.itemView.findViewById<TextView>(R.id.filter).text = item.options[index]
    }
}
