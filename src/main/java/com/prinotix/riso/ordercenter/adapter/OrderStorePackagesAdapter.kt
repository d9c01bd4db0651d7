/*
 * Shows one card per delivering store, with the store name on top and a nested vertical list of
 * that store's packages below. Each card builds an OrderStorePackagesDetailAdapter from the
 * entity's orderQueryDetailResList, so binding the outer list also fills every inner list.
 */
package com.prinotix.riso.ordercenter.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.prinotix.riso.ordercenter.R
import com.prinotix.riso.ordercenter.bean.DeliverOrderResEntity

import java.util.ArrayList

class OrderStorePackagesAdapter(private val dataList: ArrayList<DeliverOrderResEntity>) :
    RecyclerView.Adapter<OrderStorePackagesAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.order_store_package_info_detail, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(entity: DeliverOrderResEntity) {
            // A fresh LinearLayoutManager is set on every bind, replacing the one left from the
            // card's previous item.
            itemView.findViewById<RecyclerView>(R.id.rvPackagesDetail).layoutManager =
                LinearLayoutManager(itemView.context)
            itemView.findViewById<TextView>(R.id.tvStoreName).text = entity.deliverName
            // When the list is null, let yields null and the inner RecyclerView gets no adapter,
            // which clears packages a recycled card showed for an earlier store.
            itemView.findViewById<RecyclerView>(R.id.rvPackagesDetail).adapter =
                entity.orderQueryDetailResList?.let {
                    OrderStorePackagesDetailAdapter(
                        it
                    )
                }
        }
    }
}
