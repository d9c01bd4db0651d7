package com.prinotix.riso.ordercenter.adapter.vh

import com.prinotix.riso.ordercenter.R
import com.prinotix.riso.ordercenter.adapter.ProductsAdapter
import com.prinotix.riso.ordercenter.bean.ProductEntity
import com.quasato.adsorbent.ChildRecyclerView
import com.quasato.groupadapter.GroupHolder

/**
 * Builds with layout id 0 and a null parent; rvProducts is looked up and gets a new
 * ProductsAdapter on every bindVH call.
 */
class ProductsListVH protected constructor(): GroupHolder<ArrayList<ProductEntity>>(0, null){
    override fun bindVH(list: ArrayList<ProductEntity>) {
        val productsAdapter = ProductsAdapter(list)
        itemView.findViewById<ChildRecyclerView>(R.id.rvProducts).adapter = productsAdapter
    }

}
