/*
 * Builds the section holders of a grouped address list, chosen by view type: 1 gives
 * OtherStoreAddressVH, 2 gives UnUsedAddressVH, and any other type gives CurrentStoreAddressVH.
 * Each holder gets the action and tag.
 */
package com.prinotix.riso.addrmanager.adapter

import android.view.ViewGroup
import com.prinotix.riso.addrmanager.adapter.vh.CurrentStoreAddressVH
import com.prinotix.riso.addrmanager.adapter.vh.OtherStoreAddressVH
import com.prinotix.riso.addrmanager.adapter.vh.UnUsedAddressVH
import com.quasato.groupadapter.GroupAdapter
import com.quasato.groupadapter.GroupHolder

class AddressListAdapter(private val tag: String) : GroupAdapter() {

    /**
     * Must be assigned before the first holder is created, or reading it throws.
     */
    lateinit var action: AddressAction

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupHolder<*> {
        return when (viewType) {
            1 -> {
                OtherStoreAddressVH(parent, action,tag)
            }
            2 -> {
                UnUsedAddressVH(parent, action,tag)
            }
            else -> {
                CurrentStoreAddressVH(parent, action,tag)
            }
        }
    }
}
