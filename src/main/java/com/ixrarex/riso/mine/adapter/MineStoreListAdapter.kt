/*
 * Lists StoreBean entries one per row, inflating mine_item_store_info for each row and passing the
 * bean at that index to MineStoreVH.bindStore.
 */
package com.ixrarex.riso.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixrarex.riso.mine.R
import com.prinotix.riso.common.bean.StoreBean

/**
 * @name MineStoreListAdapter
 */

class MineStoreListAdapter(dataList: ArrayList<StoreBean>) : RecyclerView.Adapter<MineStoreVH>() {

    /**
     * Holds the list passed in, not a copy, so changes the caller makes appear once the adapter is
     * notified.
     */
    private var storeList = dataList


    override fun onBindViewHolder(holder: MineStoreVH, position: Int) {
        holder.bindStore(storeList[position])
    }

    override fun getItemCount(): Int {
        return storeList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MineStoreVH {
        return MineStoreVH(
            LayoutInflater.from(parent.context).inflate(
                R.layout.mine_item_store_info,
                parent,
                false
            )
        )
    }


}
