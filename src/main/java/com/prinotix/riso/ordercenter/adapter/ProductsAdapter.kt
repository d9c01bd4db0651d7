/*
 * Lists products using the ProductVH from the vh package, with one order_item_goods_list row per
 * ProductEntity filled through bindProduct. The fully qualified name is needed because a different
 * ProductVH class exists in this adapter package.
 */
package com.prinotix.riso.ordercenter.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.prinotix.riso.ordercenter.R
import com.prinotix.riso.ordercenter.bean.ProductEntity

import java.util.ArrayList

class ProductsAdapter(private val dataList: ArrayList<ProductEntity>) :
    RecyclerView.Adapter<com.prinotix.riso.ordercenter.adapter.vh.ProductVH>() {

    override fun onBindViewHolder(holder: com.prinotix.riso.ordercenter.adapter.vh.ProductVH, position: Int) {
        holder.bindProduct(dataList[position])
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): com.prinotix.riso.ordercenter.adapter.vh.ProductVH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.order_item_goods_list, parent, false)
        return com.prinotix.riso.ordercenter.adapter.vh.ProductVH(view)
    }
}
