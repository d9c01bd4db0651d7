package com.prinotix.riso.ordercenter.adapter.vh

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prinotix.riso.ordercenter.R
import com.prinotix.riso.ordercenter.adapter.OrderStorePackagesAdapter
import com.prinotix.riso.ordercenter.bean.WaitPayResultEntity
import com.quasato.groupadapter.GroupHolder

/**
 * 分包信息
 */
class OrderStorePackageVH(parent: ViewGroup) : GroupHolder<WaitPayResultEntity>(R.layout.order_store_package_info, parent){
    /**
     * The layout manager is set once per holder; only the adapter changes on each bindVH call.
     */
    init {
        val rv = itemView.findViewById<RecyclerView>(R.id.rvPackages)
        rv.layoutManager = LinearLayoutManager(parent.context)
    }
    override fun bindVH(data: WaitPayResultEntity) {
        val packageList = data.deliverOrderResList
        // A null deliverOrderResList clears the RecyclerView's adapter.
        if(packageList!=null){
            itemView.findViewById<RecyclerView>(R.id.rvPackages).adapter = OrderStorePackagesAdapter(packageList)
        } else {
            itemView.findViewById<RecyclerView>(R.id.rvPackages).adapter = null
        }
    }

}
