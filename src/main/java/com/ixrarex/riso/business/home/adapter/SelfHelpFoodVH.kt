/*
 * Binds one self-service meal order to its row: the pickup number, a status icon that HomeUtil
 * picks from tradeStatus, the first ordered item's image, the item count, and a click that opens
 * the order detail through RisoRouter.
 */
package com.ixrarex.riso.business.home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixrarex.riso.R
import com.ixrarex.riso.business.home.entity.SelfOrderListEntity
import com.ixrarex.riso.business.home.utils.HomeUtil
import com.prinotix.riso.common.utils.RisoRouter
import com.facebook.drawee.view.SimpleDraweeView

class SelfHelpFoodVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(data: SelfOrderListEntity) {
        itemView.findViewById<TextView>(R.id.tvTakeMealNo).text = "取餐号:" + data.sortCode
        itemView.findViewById<ImageView>(R.id.imgLabel).run {
            // tradeStatus here and tradeCode in the click handler are asserted non-null, so a null
            // value throws.
            this.setBackgroundResource(HomeUtil.getTradeStatusIcon(data.tradeStatus!!))
        }
        data.orderInfos?.let { orderInfo ->
            orderInfo.getOrNull(0)?.let {
                itemView.findViewById<SimpleDraweeView>(R.id.sdvPic).setImageURI(it.skuImg)
            }
            // When orderInfos is null, the picture and count are not set; an empty list sets a
            // count of zero and no picture.
            itemView.findViewById<TextView>(R.id.tvProductNum).text = "共点" + orderInfo.size + "件商品"
        }

        itemView.findViewById<TextView>(R.id.tvCheckOrder).setOnClickListener {
            RisoRouter.openSelfHelpFoodOrderDetail(itemView.context , data.tradeCode!!)
        }
    }
}
