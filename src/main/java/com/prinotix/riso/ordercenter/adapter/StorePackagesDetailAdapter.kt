/*
 * Binds each store package entity to a card that shows its name, a nested product list, a
 * delivery-time line, freight, an optional lunch box fee and a count-and-weight summary. Binding
 * also writes back into the entity: it sets receiveTimeSlot and refreshes freight, so the list
 * passed in holds state that other code can read after display. Tapping the time line hands the
 * entity to ConfirmOrderCallback.onPackproductSelected. The text shown there comes from showTime
 * or from the currentDayPosition and currentTimePosition indices, so changing those fields and
 * rebinding updates it.
 */
package com.prinotix.riso.ordercenter.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.ixrarex.bailianmobile.libs.widget.Tips

import com.prinotix.riso.common.utils.MoneyUtils
import com.prinotix.riso.ordercenter.ConfirmOrderCallback
import com.prinotix.riso.ordercenter.R
import com.prinotix.riso.ordercenter.bean.PackproductDetailsEntity
import com.prinotix.riso.ordercenter.utils.DataUtil
import com.prinotix.riso.ordercenter.utils.OrderUtils

class StorePackagesDetailAdapter(
    private val dataList: ArrayList<PackproductDetailsEntity>,
    private val action: ConfirmOrderCallback
) :
    RecyclerView.Adapter<StorePackagesDetailAdapter.PackageDetailVH>() {
    override fun onBindViewHolder(holder: PackageDetailVH, position: Int) {
        holder.bind(dataList[position])
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackageDetailVH {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.order_package_detail, parent, false)
        return PackageDetailVH(view, action)
    }

    /**
     * The holder keeps the callback so each time-line click can report its own entity.
     */
    class PackageDetailVH(itemView: View,val action: ConfirmOrderCallback) : RecyclerView.ViewHolder(itemView) {
        @SuppressLint("SetTextI18n")
        fun bind(entity: PackproductDetailsEntity) {
            itemView.findViewById<TextView>(R.id.tvPackageName).text = entity.packageName
            // With no validProduct, the product list, time text and click listener are cleared.
            entity.validProduct?.apply {
                itemView.findViewById<RecyclerView>(R.id.rvProducts).layoutManager =
                    LinearLayoutManager(itemView.context)
                itemView.findViewById<RecyclerView>(R.id.rvProducts).adapter = ProductsAdapter(this)
                // Presale packages show the expected shipping date instead of a selectable delivery time
                if (entity.isPresale == "D00002" || entity.isPresale == "D00003"){
                    itemView.findViewById<TextView>(R.id.tvSelectTime).setCompoundDrawables(null, null, null, null)
                    itemView.findViewById<TextView>(R.id.tvSelectTime).setOnClickListener(null)
                    itemView.findViewById<TextView>(R.id.tvSelectTime).text = "预计${entity.presaleDay} 开始发货"
                    // The slot takes presaleTime, and a null presaleTime throws here.
                    entity.receiveTimeSlot = entity.presaleTime!!
                } else {
                    itemView.findViewById<TextView>(R.id.tvSelectTime).setOnClickListener {
                        // A null list is not equal to 0 and so still calls the callback. Only an
                        // empty list shows the address tip.
                        if (entity.storeDeliveryTimes?.size != 0) {
                            action.onPackproductSelected(entity)
                        } else {
                            Tips.show(itemView.context, "请先选择收货地址")
                        }
                    }
                    // A non-empty showTime wins over the indexed day and time.
                    if(entity.showTime.isNotEmpty()){
                        itemView.findViewById<TextView>(R.id.tvSelectTime).text = entity.showTime
                    } else {
                        if (entity.storeDeliveryTimes?.isNotEmpty() == true) {
                            // Both indices must lie within their lists. For example, day 1 and
                            // time 0 show the second day's deliveryDayDesc followed by that day's
                            // first time string.
                            itemView.findViewById<TextView>(R.id.tvSelectTime).text =
                                "${entity.storeDeliveryTimes!![entity.currentDayPosition].deliveryDayDesc} ${entity.storeDeliveryTimes!![entity.currentDayPosition].deliveryTimeList!![entity.currentTimePosition]}"
                            // The slot is built from the raw deliveryDay rather than the display
                            // description.
                            entity.receiveTimeSlot =
                                OrderUtils.buildTimeRange(
                                    entity.storeDeliveryTimes!![entity.currentDayPosition].deliveryDay,
                                    entity.storeDeliveryTimes!![entity.currentDayPosition].deliveryTimeList!![entity.currentTimePosition]
                                )
                        }
                    }
                }
            } ?: run {
                itemView.findViewById<RecyclerView>(R.id.rvProducts).adapter = null
                itemView.findViewById<TextView>(R.id.tvSelectTime).text = ""
                itemView.findViewById<TextView>(R.id.tvSelectTime).setOnClickListener(null)
            }
            // packLineNum must be non-null. Freight is recomputed from it on every bind.
            val  freight = DataUtil.getFreight(entity.packLineNum!!)
            // The entity is written only on change, so entity.freight always equals the amount
            // shown next.
            if (freight != entity.freight) { entity.freight = freight }
            itemView.findViewById<TextView>(R.id.tvFreight).text = itemView.context.getString(R.string.common_rmb_symbol) + MoneyUtils.formatAmount(freight)
            if (OrderUtils.isZeroAmount(entity.lunchBoxAmount)){
                itemView.findViewById<RelativeLayout>(R.id.rlyLunchBoxFee).visibility = View.GONE
            }else  {
                // The fee is shown unformatted after the currency symbol, unlike freight, which
                // goes through MoneyUtils.
                itemView.findViewById<TextView>(R.id.tvLunchBoxFee).text = itemView.context.getString(R.string.common_rmb_symbol) + entity.lunchBoxAmount
                itemView.findViewById<RelativeLayout>(R.id.rlyLunchBoxFee).visibility = View.VISIBLE
            }
            // This yields text such as "共3件，总重量：1.5kg".
            itemView.findViewById<TextView>(R.id.tvCalc).text = "共" + entity.productCount + "件，总重量：" + entity.sumWeight + "kg"
        }
    }
}
