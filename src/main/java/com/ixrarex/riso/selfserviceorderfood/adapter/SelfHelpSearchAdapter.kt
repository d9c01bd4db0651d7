/*
 * Shows search result goods in a RecyclerView, one ssof_item_search_product row per entry, and
 * leaves the filling of each row to SelfHelpGoodsVH.bind. The list passed in is kept by reference,
 * so callers change it in place and then call refreshData. action must be set before the first row
 * is created, because onCreateViewHolder hands it to every holder.
 */
package com.ixrarex.riso.selfserviceorderfood.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixrarex.riso.selfserviceorderfood.R
import com.ixrarex.riso.selfserviceorderfood.adapter.holder.SelfHelpGoodsVH
import com.ixrarex.riso.selfserviceorderfood.bean.SelfHelpSearchGoodsEntity

class SelfHelpSearchAdapter(dataList: ArrayList<SelfHelpSearchGoodsEntity>):
    RecyclerView.Adapter<SelfHelpGoodsVH>() {

    private var dataList: ArrayList<SelfHelpSearchGoodsEntity> = dataList

    /**
     * Read in onCreateViewHolder; reading it while still unset throws, as with any lateinit
     * property.
     */
    lateinit var action: SelfHelpSearchAction

    /**
     * Redraws every row, since no positions of changes are tracked.
     */
    fun refreshData() {
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: SelfHelpGoodsVH, position: Int) {
        val product = dataList[position];
        holder.bind(product)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelfHelpGoodsVH {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.ssof_item_search_product, parent, false)
        return SelfHelpGoodsVH(itemView, action);
    }

    /**
     * Row callbacks: onItemClick for the row body, onAddClick for the add button, which also
     * receives that button's view.
     */
    interface SelfHelpSearchAction {
        fun onItemClick(goodsEntity: SelfHelpSearchGoodsEntity)
        fun onAddClick(goodsEntity: SelfHelpSearchGoodsEntity, view: View)
    }
}
