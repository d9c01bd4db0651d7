/*
 * Fills a home-page card for self-service food orders. More than one order shows a horizontal
 * RecyclerView backed by SelfHelpFoodAdapter; otherwise a single-order layout is filled from the
 * first entry. Its check-order button opens that order's detail page and then reports the click to
 * Sensors analytics.
 */
package com.ixrarex.riso.business.home.adapter.holder

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixrarex.riso.R
import com.ixrarex.riso.business.home.adapter.SelfHelpFoodAdapter
import com.ixrarex.riso.business.home.entity.SelfOrderListEntity
import com.ixrarex.riso.business.home.utils.HomeUtil
import com.prinotix.riso.common.utils.RisoRouter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.quasato.groupadapter.GroupHolder
import kotlinx.android.synthetic.main.item_home_food_order.view.*

class SelfHelpFoodResourceVH(parent: ViewGroup) :
    GroupHolder<ArrayList<SelfOrderListEntity>>(R.layout.item_home_food_order, parent) {

    override fun bindVH(data: ArrayList<SelfOrderListEntity>) {
        // Only the single-order branch reads data[0], so that branch needs at least one entry; an
        // empty list throws IndexOutOfBoundsException there.
        if (data.size > 1) {
            itemView.rlyOrder.visibility = View.GONE
            itemView.rvOrderList.visibility = View.VISIBLE
            // The layout manager and adapter are rebuilt on every bind, so a recycled holder never
            // shows a previous list.
            itemView.rvOrderList.layoutManager =
                LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            val adapter = SelfHelpFoodAdapter(data)
            itemView.rvOrderList.adapter = adapter
        } else {
            itemView.rlyOrder.visibility = View.VISIBLE
            itemView.rvOrderList.visibility = View.GONE
            val entity = data[0]
            itemView.imgLabel.setBackgroundResource(HomeUtil.getTradeStatusIcon(entity.tradeStatus!!))
            itemView.tvTakeMealNo.text = "取餐号:${entity.sortCode}"
            entity.orderInfos?.let {
                var name = ""
                // Joins skuName values with + between them, so A, B, C gives A+B+C with no
                // trailing separator.
                for ((i, e) in it.withIndex()) {
                    if (i == it.size - 1) {
                        name += e.skuName
                    } else {
                        name += e.skuName + "+"
                    }
                }
                itemView.tvProductName.text = name
                // The picture comes from the first item; an empty orderInfos list shows none.
                it.getOrNull(0)?.let { first -> itemView.sdvPic.setImageURI(first.skuImg) }
                // Counts the entries in orderInfos, not summed quantities.
                itemView.tvProductNum.text = "共点${it.size}件商品"
            }

            itemView.tvCheckOrder.setOnClickListener {
                routeToOrderDetail(entity, it)
            }
        }
    }

    // Navigates first, then records the click; tradeCode must be non-null or the !! throws.
    private fun routeToOrderDetail(entity: SelfOrderListEntity, v: View) {
        RisoRouter.openSelfHelpFoodOrderDetail(itemView.context, entity.tradeCode!!)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
