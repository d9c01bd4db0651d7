/*
 * Binds the store-package section of a VerifyProductCalculateEntity. A StorePackagesAdapter lists
 * the delivery packages, a header shows only when there are several packages, and a rebate-coupon
 * hint shows on demand. The callback goes to each new adapter, so rows inside the packages can
 * report back.
 */
package com.prinotix.riso.ordercenter.adapter.vh

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prinotix.riso.ordercenter.ConfirmOrderCallback
import com.prinotix.riso.ordercenter.R
import com.prinotix.riso.ordercenter.adapter.StorePackagesAdapter
import com.prinotix.riso.ordercenter.bean.VerifyProductCalculateEntity
import com.quasato.groupadapter.GroupHolder

/**
 * 分包信息
 */
class StorePackageVH(parent: ViewGroup, val callback : ConfirmOrderCallback) : GroupHolder<VerifyProductCalculateEntity>(R.layout.order_store_package_info, parent){
    /**
     * The layout manager is set once per holder, and bindVH only swaps the adapter.
     */
    init {
        val rv = itemView.findViewById<RecyclerView>(R.id.rvPackages)
        rv.layoutManager = LinearLayoutManager(parent.context)
    }
    override fun bindVH(data: VerifyProductCalculateEntity) {
        val packageList = data.deliverProductInfos
        // A null list hides the package header and clears the RecyclerView's adapter.
        if(packageList == null){
            itemView.findViewById<TextView>(R.id.tvPackages).visibility = View.GONE
            itemView.findViewById<RecyclerView>(R.id.rvPackages).adapter = null
        }else{
            // The header needs two or more packages; one package or an empty list hides it, but
            // the adapter is still set.
            if(packageList.size>1){
                itemView.findViewById<TextView>(R.id.tvPackages).visibility = View.VISIBLE
            }else{
                itemView.findViewById<TextView>(R.id.tvPackages).visibility = View.GONE
            }
            itemView.findViewById<RecyclerView>(R.id.rvPackages).adapter = StorePackagesAdapter(packageList,callback)
        }

        // rebates must equal "1" to show the hint; null or any other value hides it.
        if ("1" == data.rebates){
            itemView.findViewById<TextView>(R.id.tvReturnCouponHint).visibility = View.VISIBLE
        }else{
            itemView.findViewById<TextView>(R.id.tvReturnCouponHint).visibility = View.GONE
        }
    }

}
