/*
 * Shows a four-column grid of function entries taken from item.resourceListEntity.picTypeList, and
 * hides the grid when that list or its entity is null. Each bind builds a new HeadFunctionAdapter
 * and, when a cart list is present, passes it to the adapter before the grid is shown.
 */
package com.ixrarex.riso.business.home.adapter.holder

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrarex.riso.R
import com.ixrarex.riso.business.home.entity.HomeTopFunctionEntity
import com.ixrarex.riso.shell.adapter.HeadFunctionAdapter
import com.quasato.groupadapter.GroupHolder

class InStoreResourceVH(viewGroup: ViewGroup) : GroupHolder<HomeTopFunctionEntity>(R.layout.home_item_instore_resource, viewGroup) {
    val container: ViewGroup = viewGroup

    override fun bindVH(item: HomeTopFunctionEntity) {
        val picTypeList = item.resourceListEntity?.picTypeList
        if (picTypeList != null) {
            // With four columns, e.g. six entries fill one row of four and a second row of two.
            itemView.findViewById<RecyclerView>(R.id.rlyBl2219).layoutManager = GridLayoutManager(container.context, 4)
            val headerFunctionAdapter = HeadFunctionAdapter(container.context, picTypeList)
            itemView.findViewById<RecyclerView>(R.id.rlyBl2219).adapter = headerFunctionAdapter
            val cartList = item.cartList
            // Without a cart list the adapter keeps whatever cart state it starts with, since
            // updateCarts is skipped.
            if (cartList != null) {
                headerFunctionAdapter.updateCarts(cartList)
            }
            itemView.findViewById<RecyclerView>(R.id.rlyBl2219).visibility = View.VISIBLE
        } else {
            itemView.findViewById<RecyclerView>(R.id.rlyBl2219).visibility = View.GONE
        }
    }

}
