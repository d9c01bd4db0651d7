/*
 * Shows the group list it is handed as a nested vertical list of address rows. The layout manager
 * is set once, when the holder is created. Each bindVH builds a fresh AddressAdapter over that
 * list and passes on the action and tag, so row taps and colours follow the tag given to
 * AddressListAdapter.
 */
package com.prinotix.riso.addrmanager.adapter.vh

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.prinotix.riso.addrmanager.R
import com.prinotix.riso.addrmanager.adapter.AddressAction
import com.prinotix.riso.addrmanager.adapter.AddressAdapter
import com.prinotix.riso.common.bean.ReceiverInfoBean
import com.quasato.groupadapter.GroupHolder
import kotlinx.android.synthetic.main.addressmanager_item_current_store_addresslist.view.*

class CurrentStoreAddressVH(parent: ViewGroup, private val action: AddressAction,private val tag: String) : GroupHolder<MutableList<ReceiverInfoBean>>(R.layout.addressmanager_item_current_store_addresslist, parent) {

    init {
        itemView.crvList.layoutManager = LinearLayoutManager(itemView.context)
    }

    override fun bindVH(item: MutableList<ReceiverInfoBean>) {
        val adapter = AddressAdapter(item, action,tag)
        itemView.crvList.adapter = adapter
        adapter.notifyDataSetChanged()
    }
}
