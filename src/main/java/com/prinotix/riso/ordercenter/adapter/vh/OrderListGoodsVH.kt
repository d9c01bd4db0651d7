/*
 * Renders the multi-item body of an order card as up to four SKU thumbnails, each with an optional
 * preparation label, followed by a footer that shows the total item count. Tapping the card opens
 * a detail page chosen from the trade type and status, with the same routing as
 * OrderListSingleGoodsVH.
 */
package com.prinotix.riso.ordercenter.adapter.vh

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.prinotix.riso.common.utils.RisoRouter
import com.prinotix.riso.ordercenter.R
import com.prinotix.riso.ordercenter.bean.OrderListItemBean
import com.prinotix.riso.ordercenter.utils.OrderUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.google.gson.JsonObject
import com.quasato.groupadapter.GroupHolder

/**
 * 转载订单列表多商品布局
 */
class OrderListGoodsVH(parent: ViewGroup) : GroupHolder<OrderListItemBean>(R.layout.item_product_list, parent) {

    override fun bindVH(item: OrderListItemBean) {
        // Holders are recycled, so the old thumbnails and footer are cleared first; without this,
        // each rebind would append to the previous views.
        itemView.findViewById<LinearLayout>(R.id.llyGoodsList).removeAllViews()
        // 最多显示 4 张商品图片
        val index = if (item.orderSkuList.size >= 5) 3 else item.orderSkuList.size - 1
        if (item.orderSkuList.isNotEmpty()) {
            for (i in 0..index) {
                val orderDetailBean = item.orderSkuList[i]
                val contentView = LayoutInflater.from(itemView.context).inflate(R.layout.order_item_image_view, null, false)
                val simpleDraweeView = contentView.findViewById<SimpleDraweeView>(R.id.sdv_pic)
                val goodsState = contentView.findViewById<TextView>(R.id.goods_state)
                simpleDraweeView.setImageURI(orderDetailBean.skuImg)

                // Per-SKU labels apply only to trade type 1220 orders whose status maps to
                // WAIT_SEND, and each SKU's own orderStatus picks the label. Every other case
                // hides the label, so a reused view never keeps it.
                if ("1220" == item.tradeType && OrderUtils.toOrderType(item.tradeStatus) == OrderUtils.OrderType.WAIT_SEND) {
                    when (orderDetailBean.orderStatus) {
                        "BL6710" -> {
                            goodsState.text = "制作中"
                            goodsState.visibility = View.VISIBLE
                        }
                        "BL6720" -> {
                            goodsState.text = "待取餐"
                            goodsState.visibility = View.VISIBLE
                        }
                        else -> {
                            goodsState.visibility = View.GONE
                        }
                    }
                } else {
                    goodsState.visibility = View.GONE
                }

                itemView.findViewById<LinearLayout>(R.id.llyGoodsList).addView(contentView)
            }
        }
        val contentView = LayoutInflater.from(itemView.context).inflate(R.layout.order_item_pic_foot, null, false)
        // The count uses the full list size, so with six SKUs four images show and the footer
        // reads 共6件商品>.
        contentView.findViewById<TextView>(R.id.tv_total).text = "共" + item.orderSkuList.size + "件商品>"
        itemView.findViewById<LinearLayout>(R.id.llyGoodsList).addView(contentView)

        itemView.setOnClickListener {
            val jsonObject = JsonObject()
            jsonObject.addProperty("tradeCode", item.tradeCode)
            val context = this.itemView.context
            if ("1220" == item.tradeType) {//自助点餐
                RisoRouter.openSelfHelpFoodOrderDetail(context, item.tradeCode)
            } else if ("1221" == item.tradeType) {//扫码购订单
                RisoRouter.openScanBuyOrderDetail(context, item.tradeCode, "orderDetail")
            } else {
                // For other trade types, status 1010 opens the wait-pay page keyed by
                // tradeParentNo, and any other status opens the normal detail page by tradeCode.
                if ("1010" == item.tradeStatus) {
                    RisoRouter.openWaitPayOrder(context, item.tradeParentNo)
                } else {
                    RisoRouter.openOrderDetail(context, item.tradeCode)
                }
            }
        }
    }

}
