/*
 * Feeds a list of recommended products to ProductVH holders inflated from the grid item layout.
 * Every holder gets the same ProductAction, so all clicks go to one handler.
 */
package com.prinotix.riso.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.prinotix.riso.common.R
import com.prinotix.riso.common.bean.RecommendBean

class RecommendProductAdpater(private val dataList: ArrayList<RecommendBean>, private val action: ProductAction) :
    RecyclerView.Adapter<ProductVH>() {
    override fun onBindViewHolder(holder: ProductVH, position: Int) {
        // Positions map straight to dataList indices, and the adapter never changes the list
        // itself.
        holder.bind(dataList[position])
    }

    override fun getItemCount() = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductVH {
        return ProductVH(LayoutInflater.from(parent.context).inflate(R.layout.item_gridview_recommend, parent, false), action)
    }
}
