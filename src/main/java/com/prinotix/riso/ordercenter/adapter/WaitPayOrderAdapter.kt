/*
 * Builds the holders for a grouped order screen by mapping each view type to one of four holders;
 * only the head holder gets the WaitPayOrderAction.
 */
package com.prinotix.riso.ordercenter.adapter

import android.view.ViewGroup

import com.prinotix.riso.ordercenter.WaitPayOrderAction
import com.prinotix.riso.ordercenter.adapter.vh.OrderStorePackageVH
import com.prinotix.riso.ordercenter.adapter.vh.UserInfoVH
import com.prinotix.riso.ordercenter.adapter.vh.WaitPayAmountDetailVH
import com.prinotix.riso.ordercenter.adapter.vh.WaitPayHeadVH
import com.quasato.groupadapter.GroupAdapter
import com.quasato.groupadapter.GroupHolder

class WaitPayOrderAdapter :GroupAdapter(){

    /**
     * Must be set before a type-0 holder is created.
     */
    lateinit var action: WaitPayOrderAction

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupHolder<*> {

        // Any viewType other than 0, 1 or 2 falls back to the amount-detail holder.
        val  holder:GroupHolder<*> = when(viewType){
            0-> WaitPayHeadVH(parent,action)
            1 -> UserInfoVH(parent)
            2-> OrderStorePackageVH(parent)
            else -> WaitPayAmountDetailVH(parent)
        }

        return holder
    }

}
