/*
 * Draws one package inside a store card: its name, a nested product list, an optional packing box
 * fee row, and order facts such as the receive slot, order number, order time and delivery name.
 * Each package gets its own OrderDetailProductAdapter over skuOrderList. The result is three
 * levels of nested RecyclerViews (store, package, product), filled from the top down as each row
 * binds.
 */
package com.prinotix.riso.ordercenter.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.prinotix.riso.common.utils.MoneyUtils
import com.prinotix.riso.ordercenter.R
import com.prinotix.riso.ordercenter.bean.OrderQueryDetailResEntity

import java.util.ArrayList

class OrderStorePackagesDetailAdapter(private val dataList: ArrayList<OrderQueryDetailResEntity>) :
    RecyclerView.Adapter<OrderStorePackagesDetailAdapter.PackageDetailVH>() {

    override fun onBindViewHolder(holder: PackageDetailVH, position: Int) {
        holder.bind(dataList[position])
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackageDetailVH {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.order_detail_package_detail, parent, false)
        return PackageDetailVH(view)
    }

    class PackageDetailVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @SuppressLint("SetTextI18n")
        fun bind(entity: OrderQueryDetailResEntity) {
            itemView.findViewById<TextView>(R.id.tvPackageName).text = entity.packageName

            itemView.findViewById<RecyclerView>(R.id.rvProducts).layoutManager =
                LinearLayoutManager(itemView.context)
            // A null skuOrderList leaves the product list without an adapter, which clears rows a
            // recycled holder showed before.
            itemView.findViewById<RecyclerView>(R.id.rvProducts).adapter =
                entity.skuOrderList?.let { OrderDetailProductAdapter(it) }

            // The fee row appears only when packingBoxAmount is non-empty and not zero by
            // MoneyUtils. For example, "2.00" shows "¥2.00", while "" or a zero amount hides the
            // row. Both branches set visibility because holders are reused and would otherwise
            // keep the previous package's state.
            if (!TextUtils.isEmpty(entity.packingBoxAmount) && !MoneyUtils.isZero(entity.packingBoxAmount)) {
                itemView.findViewById<TextView>(R.id.tvPackingBoxAmount).text =
                    "¥" + entity.packingBoxAmount
                itemView.findViewById<RelativeLayout>(R.id.rvPackingBoxAmount).visibility =
                    View.VISIBLE
            } else {
                itemView.findViewById<RelativeLayout>(R.id.rvPackingBoxAmount).visibility =
                    View.GONE
            }

            itemView.findViewById<TextView>(R.id.tvSelectTime).text = entity.receiveTimeSlot
            // Labels are joined to the raw values, so if tradeCode, tradeTime or deliveryName is
            // null, the text "null" appears after the label.
            itemView.findViewById<TextView>(R.id.tvOrderNo).text = "订单编号：" + entity.tradeCode
            itemView.findViewById<TextView>(R.id.tvTime).text = "下单时间：" + entity.tradeTime
            itemView.findViewById<TextView>(R.id.tvLogistics).text = "物流配送：" + entity.deliveryName
        }
    }
}
