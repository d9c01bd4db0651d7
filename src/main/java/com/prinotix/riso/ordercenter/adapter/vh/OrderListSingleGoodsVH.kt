/*
 * Binds the card body for an order that shows a single SKU. It sets a preparation label for trade
 * type 1220 orders awaiting dispatch, the first SKU's image and name, and a price and quantity
 * line whose form depends on the sale model. Tapping routes by trade type and status exactly as
 * the multi-item holder does.
 */
package com.prinotix.riso.ordercenter.adapter.vh

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.prinotix.riso.common.utils.MoneyUtils
import com.prinotix.riso.common.utils.RisoRouter
import com.prinotix.riso.ordercenter.R
import com.prinotix.riso.ordercenter.bean.OrderListItemBean
import com.prinotix.riso.ordercenter.utils.OrderUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.google.gson.JsonObject
import com.quasato.groupadapter.GroupHolder

/**
 * 转载订单列表单个商品布局
 */
class OrderListSingleGoodsVH(parent: ViewGroup) : GroupHolder<OrderListItemBean>(R.layout.item_single_product_info, parent) {

    override fun bindVH(item: OrderListItemBean) {
        // Here the label comes from the order's own orderStatus, not from a SKU. Every branch sets
        // visibility, so a reused holder never keeps a stale label.
        if ("1220" == item.tradeType && OrderUtils.toOrderType(item.tradeStatus) == OrderUtils.OrderType.WAIT_SEND) {
            when (item.orderStatus) {
                "BL6710" -> {
                    itemView.findViewById<TextView>(R.id.goodsState).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.goodsState).text = "制作中"
                }
                "BL6720" -> {
                    itemView.findViewById<TextView>(R.id.goodsState).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.goodsState).text = "待取餐"
                }
                else -> {
                    itemView.findViewById<TextView>(R.id.goodsState).visibility = View.GONE
                }
            }
        } else {
            itemView.findViewById<TextView>(R.id.goodsState).visibility = View.GONE
        }

        // Only the first SKU is shown, so orderSkuList must hold at least one entry.
        val orderDetailBean = item.orderSkuList[0]
        itemView.findViewById<SimpleDraweeView>(R.id.sdvPic).setImageURI(orderDetailBean.skuImg)
        itemView.findViewById<TextView>(R.id.tvGoodsName).text = orderDetailBean.skuName

        // Sale model BL6001 prices per display step and shows a weight. For example, a step of 500
        // with unit g ends the price as "/500g" and shows "重量:" plus weightingQuantity and g. Any
        // other model prices per unit and shows "数量:" with the count.
        if ("BL6001" == orderDetailBean.saleModel) {
            itemView.findViewById<TextView>(R.id.tvPrice).text = "单价:" + itemView.context.getString(R.string.common_rmb_symbol) + MoneyUtils.formatAmount(orderDetailBean.salesPrice) + "/" + orderDetailBean.saleDisplayStepValue + orderDetailBean.unit
            itemView.findViewById<TextView>(R.id.tvNum).text = "重量:" + orderDetailBean.weightingQuantity + orderDetailBean.unit
        } else {
            itemView.findViewById<TextView>(R.id.tvPrice).text = "单价:" + itemView.context.getString(R.string.common_rmb_symbol) + MoneyUtils.formatAmount(orderDetailBean.salesPrice) + "/" + orderDetailBean.unit
            itemView.findViewById<TextView>(R.id.tvNum).text = "数量:" + orderDetailBean.quantity
        }
        itemView.setOnClickListener {
            val jsonObject = JsonObject()
            jsonObject.addProperty("tradeCode", item.tradeCode)
            val context = this.itemView.context
            if ("1220" == item.tradeType) {//自助点餐
                RisoRouter.openSelfHelpFoodOrderDetail(context, item.tradeCode)
            } else if ("1221" == item.tradeType) {//扫码购订单
                RisoRouter.openScanBuyOrderDetail(context, item.tradeCode, "orderDetail")
            } else {
                // On an ordinary order, status 1010 opens the wait-pay page with tradeParentNo
                // instead of the trade code.
                if ("1010" == item.tradeStatus) {
                    RisoRouter.openWaitPayOrder(context, item.tradeParentNo)
                } else {
                    RisoRouter.openOrderDetail(context, item.tradeCode)
                }
            }
        }
    }

}
