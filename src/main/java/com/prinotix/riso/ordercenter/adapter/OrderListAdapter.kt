/*
 * Maps each integer view type of the order list to the view holder that draws that kind of row, on
 * top of GroupAdapter. Types 0 to 8 pick fixed holders, and any other value falls through to a
 * divider line, so a new row kind needs its own number here. Only the payment button area (7) and
 * the order button row (8) receive the shared action callback.
 */
package com.prinotix.riso.ordercenter.adapter

import android.view.ViewGroup

import com.prinotix.riso.ordercenter.adapter.vh.OrderButtonVH
import com.prinotix.riso.ordercenter.adapter.vh.OrderEmptyVH
import com.prinotix.riso.ordercenter.adapter.vh.OrderInfoDetailVH
import com.prinotix.riso.ordercenter.adapter.vh.OrderListGoodsVH
import com.prinotix.riso.ordercenter.adapter.vh.OrderListSingleGoodsVH
import com.prinotix.riso.ordercenter.adapter.vh.OrderListTitleVH
import com.prinotix.riso.ordercenter.adapter.vh.OrderPresaleButtonVH
import com.prinotix.riso.ordercenter.adapter.vh.OrderSelfFoodButtonVH
import com.prinotix.riso.ordercenter.adapter.vh.OrderSplitLineVH
import com.prinotix.riso.ordercenter.adapter.vh.WaitPayBtnAreaVH
import com.quasato.groupadapter.GroupAdapter
import com.quasato.groupadapter.GroupHolder

class OrderListAdapter : GroupAdapter() {

    /**
     * Must be assigned before a row of type 7 or 8 is created, because reading an unassigned
     * lateinit property throws UninitializedPropertyAccessException.
     */
    lateinit var action : OrderListAction

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupHolder<*> {
        return when(viewType){
            0 -> OrderEmptyVH(parent)
            1 -> OrderListTitleVH(parent)// Title 类型
            2 -> OrderListSingleGoodsVH(parent)// 单个产品 类型
            3 -> OrderListGoodsVH(parent)// 多个产品
            4 -> OrderInfoDetailVH(parent)// InfoDetailEntity 类型
            5 -> OrderSelfFoodButtonVH(parent)// 自食菜品
            6 -> OrderPresaleButtonVH(parent)// OrderButtonPresaleEntity 类型
            7 -> WaitPayBtnAreaVH(parent, action)// 支付按钮相关
            8 -> OrderButtonVH(parent, action)// OrderButtonEntity 类型
            else -> OrderSplitLineVH(parent)// 分割线
        }
    }

    /**
     * Passes an action string, an order code that may be null, and a type string.
     */
    interface OrderListAction{
        fun onAction(action:String,orderCode:String?,type:String)
    }
}
