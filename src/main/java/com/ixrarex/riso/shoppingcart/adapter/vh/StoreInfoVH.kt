/*
 * Holds a store row and, in bindStoreName, fills tvStoreName with the storeName from
 * StoreUtlis.getStoreInfo(), without taking any bean.
 */
package com.ixrarex.riso.shoppingcart.adapter.vh

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixrarex.riso.shoppingcart.R
import com.prinotix.riso.common.utils.StoreUtlis

/**
 * 商圈vh
 */
class StoreInfoVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bindStoreName() {
        itemView.findViewById<TextView>(R.id.tvStoreName).text = StoreUtlis.getStoreInfo().storeName
    }
}
