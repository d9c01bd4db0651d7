/*
 * Shows a product picture and name for each entry. updateData swaps in a new list and redraws
 * every row.
 */
package com.prinotix.riso.ordercenter.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.prinotix.riso.ordercenter.R
import com.prinotix.riso.ordercenter.bean.ProductEntity

import kotlinx.android.synthetic.main.order_item_delivery_time_goods.view.*

class DeliveryTimeProcuctAdapter(private var dataList: ArrayList<ProductEntity>) : RecyclerView.Adapter<DeliveryTimeProcuctAdapter.GoodsVH>() {


    override fun onBindViewHolder(holder: GoodsVH, position: Int) {
        holder.bind(dataList[position])
    }

    fun updateData(list: ArrayList<ProductEntity>){
        // The adapter keeps the list it is given, not a copy, so later changes to that list show
        // up after the next notify.
        this.dataList = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsVH {

        return GoodsVH(LayoutInflater.from(parent.context).inflate(R.layout.order_item_delivery_time_goods, parent, false));
    }

    class GoodsVH(contentView: View) : RecyclerView.ViewHolder(contentView) {

        fun bind(goods: ProductEntity) {
            // The picture is loaded from productPicture, and the name comes from productName.
            itemView.sdvGoodsPic.setImageURI(goods.productPicture)
            itemView.tvGoodsName.text = goods.productName
        }
    }
}
