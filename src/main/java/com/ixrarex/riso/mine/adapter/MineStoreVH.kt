/*
 * Fills one store row from a StoreBean: a marker for the currently selected store, the name,
 * delivery radius, address, and a phone label that dials the store when tapped. The current store
 * is found by comparing pkStoreId with the value StoreUtlis returns.
 */
package com.ixrarex.riso.mine.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrarex.riso.mine.R
import com.prinotix.riso.common.bean.StoreBean
import com.prinotix.riso.common.utils.PhoneUtils
import com.prinotix.riso.common.utils.StoreUtlis

/**
 * @name MineStoreVH
 */

class MineStoreVH(itemView: View) : RecyclerView.ViewHolder(itemView) {


    fun bindStore(store: StoreBean) {

        // INVISIBLE rather than GONE keeps the marker's space, so rows stay aligned whether or not
        // they are current.
        if (StoreUtlis.getPkStoreId() == store.pkStoreId) {
            itemView.findViewById<TextView>(R.id.tvCurrent).visibility = View.VISIBLE
        } else {
            itemView.findViewById<TextView>(R.id.tvCurrent).visibility = View.INVISIBLE
        }
        itemView.findViewById<TextView>(R.id.tvStoreName).text = store.storeName


        // The radius is treated as metres. 850 shows as 850.0m, while 1000 and above switch to
        // kilometres, so 2500 shows as 2.5km.
        val doubleValue = store.deliveryRadius.toDouble()

        itemView.findViewById<TextView>(R.id.tvDistance).text = if (doubleValue < 1000.00) {
            "${doubleValue}m"
        } else {
            "${doubleValue / 1000.00}km"
        }


        itemView.findViewById<TextView>(R.id.tvAddress).text = store.storeAddress
        // A fixed label prefix followed by storeTel.
        itemView.findViewById<TextView>(R.id.tvPhoneNo).text =
            "\u5ba2\u670d\u7535\u8bdd:${store.storeTel}"

        // The listener is replaced on every bind, so a recycled row always dials the number of the
        // store it currently shows.
        itemView.findViewById<TextView>(R.id.tvPhoneNo).setOnClickListener {
            PhoneUtils.dialPhone(itemView.context,store.storeTel)
        }


    }
}
