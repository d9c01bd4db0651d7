/*
 * Shows one card per delivering store, with the store name and a nested list of its packages. The
 * ConfirmOrderCallback given to this adapter is handed to each ViewHolder and then to every
 * StorePackagesDetailAdapter it creates, so all inner package lists share that single callback.
 */
package com.prinotix.riso.ordercenter.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.prinotix.riso.ordercenter.ConfirmOrderCallback
import com.prinotix.riso.ordercenter.R
import com.prinotix.riso.ordercenter.bean.PackageProductInfoEntity

import java.util.ArrayList

class StorePackagesAdapter(
    private val dataList: ArrayList<PackageProductInfoEntity>,
    private val action: ConfirmOrderCallback
) :
    RecyclerView.Adapter<StorePackagesAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.order_store_package_info_detail, parent, false)
        return ViewHolder(view, action)
    }

    /**
     * action is kept on each holder so that every bind can pass it to the new inner adapter it
     * builds.
     */
    class ViewHolder(
        itemView: View,
        val action: ConfirmOrderCallback
    ) : RecyclerView.ViewHolder(itemView) {

        fun bind(entity: PackageProductInfoEntity) {
            // A fresh LinearLayoutManager is set on every bind, replacing the one left from the
            // card's previous item.
            itemView.findViewById<RecyclerView>(R.id.rvPackagesDetail).layoutManager =
                LinearLayoutManager(itemView.context)
            itemView.findViewById<TextView>(R.id.tvStoreName).text = entity.deliverName
            // When packproductDetails is null, let yields null and the inner list gets no adapter,
            // which clears packages a recycled card showed for an earlier store.
            itemView.findViewById<RecyclerView>(R.id.rvPackagesDetail).adapter =
                entity.packproductDetails?.let { StorePackagesDetailAdapter(it, action) }
        }
    }
}
