/*
 * Binds each OrderSkuListItemBean into a ProductVH, one row per list entry, with the row view
 * inflated from order_item_detail_product.
 */
package com.prinotix.riso.ordercenter.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.prinotix.riso.ordercenter.R
import com.prinotix.riso.ordercenter.bean.OrderSkuListItemBean

class OrderDetailProductAdapter(private val dataList: ArrayList<OrderSkuListItemBean>) : RecyclerView.Adapter<ProductVH>() {

    override fun onBindViewHolder(holder: ProductVH, position: Int) {
        holder.bind(dataList[position])
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductVH {
        // The row view is inflated without attaching it, because RecyclerView adds it to the list
        // itself.
        return ProductVH(LayoutInflater.from(parent.context).inflate(R.layout.order_item_detail_product, parent, false));
    }

}
