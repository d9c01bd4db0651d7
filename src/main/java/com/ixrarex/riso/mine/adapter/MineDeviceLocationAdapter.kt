/*
 * Creates the holders for a device location list on top of GroupAdapter, choosing the holder class
 * from the view type: 0 title, 1 empty, 2 MineDeviceLocationDes, 3 header. Any other view type
 * falls back to the empty holder, so an unexpected type still gets a holder instead of failing.
 */
package com.ixrarex.riso.mine.adapter

import android.view.ViewGroup
import com.ixrarex.riso.mine.adapter.holder.MineDeviceLocationDes
import com.ixrarex.riso.mine.adapter.holder.MineDeviceLocationEmptyHolder
import com.ixrarex.riso.mine.adapter.holder.MineDeviceLocationHeaderHolder
import com.ixrarex.riso.mine.adapter.holder.MineDeviceLocationTitleHolder
import com.quasato.groupadapter.GroupAdapter
import com.quasato.groupadapter.GroupHolder

class MineDeviceLocationAdapter : GroupAdapter() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupHolder<out Any> {

        return when (viewType) {

            0 -> {
                MineDeviceLocationTitleHolder(parent)
            }
            1 -> {
                MineDeviceLocationEmptyHolder(parent)
            }

            2 -> {
                MineDeviceLocationDes(parent)
            }

            3 -> {
                MineDeviceLocationHeaderHolder(parent)
            }
            else -> {
                MineDeviceLocationEmptyHolder(parent)
            }
        }
    }

    companion object {

    }
}
