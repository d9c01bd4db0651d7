/*
 * Shows a list of GoodsItem entries as GoodsVH rows inflated from search_item_gooslist, using a
 * single view type. Every row is bound with the same OnGoodsListener, which is passed in at
 * construction.
 */
package com.ixrarex.riso.business.promotion.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixrarex.riso.R
import com.ixrarex.riso.business.search.adapter.vh.GoodsVH
import com.ixrarex.riso.business.search.entity.GoodsItem
import com.ixrarex.riso.business.search.iml.OnGoodsListener

class ProductListAdapter(private var mList: ArrayList<GoodsItem>, private var listener: OnGoodsListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GoodsVH(LayoutInflater.from(parent.context).inflate(R.layout.search_item_gooslist, parent, false))
    }

    /**
     * The cast is valid because onCreateViewHolder only ever creates GoodsVH.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as GoodsVH).bind(mList[position],listener)
    }

}
