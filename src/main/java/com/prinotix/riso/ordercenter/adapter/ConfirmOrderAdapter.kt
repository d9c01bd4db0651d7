/*
 * Builds a view holder for each section of a confirm-order list, chosen by view type. Types 0 to 6
 * map to their own holders and every other type maps to the amount detail holder. action must be
 * assigned before the first holder is created, because most branches read it.
 */
package com.prinotix.riso.ordercenter.adapter

import android.view.ViewGroup

import com.prinotix.riso.ordercenter.ConfirmOrderCallback
import com.prinotix.riso.ordercenter.adapter.vh.AddressInfoVH
import com.prinotix.riso.ordercenter.adapter.vh.AmountDetailVH
import com.prinotix.riso.ordercenter.adapter.vh.CouponVH
import com.prinotix.riso.ordercenter.adapter.vh.IntegralEcpVH
import com.prinotix.riso.ordercenter.adapter.vh.InvoiceVH
import com.prinotix.riso.ordercenter.adapter.vh.MessageVH
import com.prinotix.riso.ordercenter.adapter.vh.PayTypeVH
import com.prinotix.riso.ordercenter.adapter.vh.StorePackageVH
import com.quasato.groupadapter.GroupAdapter
import com.quasato.groupadapter.GroupHolder

class ConfirmOrderAdapter : GroupAdapter() {
    /**
     * Only the PayTypeVH and AmountDetailVH branches build their holder without this callback.
     */
    lateinit var action: ConfirmOrderCallback


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupHolder<*> {
        // Any viewType outside 0 to 6, such as 7 or -1, falls through to AmountDetailVH.
        return when (viewType) {
            0 -> AddressInfoVH(parent, action)
            1 -> StorePackageVH(parent, action)
            2 -> MessageVH(parent, action)
            3 -> InvoiceVH(parent, action)
            4 -> PayTypeVH(parent)
            5 -> CouponVH(parent, action)
            6 -> IntegralEcpVH(parent, action)
            else -> AmountDetailVH(parent) //金额明细
        }
    }


}
