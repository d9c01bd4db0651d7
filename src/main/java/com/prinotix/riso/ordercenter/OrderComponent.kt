/*
 * Routes component calls by action name to order-center screens, starting each activity from the
 * context that comes with the call. Most actions pass the call parameters on as a jsonBody string
 * extra and report success straight away. The invoice action instead gives its call id to the
 * invoice screen inside that JSON and returns true without sending a result here.
 */
package com.prinotix.riso.ordercenter

import android.content.Context
import android.content.Intent

import cn.com.ixrarex.bailianmobile.libs.component.CC
import cn.com.ixrarex.bailianmobile.libs.component.CCResult
import cn.com.ixrarex.bailianmobile.libs.component.IComponent

import com.prinotix.riso.ordercenter.activity.ConfirmOrderActivity
import com.prinotix.riso.ordercenter.activity.OrderDetailActivity
import com.prinotix.riso.ordercenter.activity.OrderInvoiceActivity
import com.prinotix.riso.ordercenter.activity.OrderList
import com.prinotix.riso.ordercenter.activity.OrderPayResultActivity
import com.prinotix.riso.ordercenter.activity.WaitPayOrder

import org.json.JSONException

class OrderComponent : IComponent {
    /**
     * 实现方法监听
     */
    @Throws(JSONException::class)
    override fun onCall(cc: CC): Boolean {
        // Action names must match the callers' strings exactly, and each branch starts its
        // activity from the context read here.
        val actionName = cc.getActionName()
        val context = cc.getContext()
        // A null or unrecognised action name starts nothing, sends no result and returns false.
        if (actionName != null) {
            when (actionName) {
                "orderList" -> {//订单列表页
                    val intent = Intent(context, OrderList::class.java)
                    intent.putExtra("jsonBody", cc.getParams().toString())
                    // Success is sent right after startActivity, so it only means the screen was
                    // launched, not that anything on it finished.
                    context.startActivity(intent)//跳转界面
                    CC.sendCCResult(cc.getCallId(), CCResult.success())//通知调用者调用成功
                    return false
                }
                "payResult" -> {//支付结果页
                    val intent = Intent(context, OrderPayResultActivity::class.java)
                    intent.putExtra("jsonBody", cc.getParams().toString())
                    context.startActivity(intent)//跳转界面
                    CC.sendCCResult(cc.getCallId(), CCResult.success())//通知调用者调用成功
                    return false
                }
                "waitPayOrder" -> {//待支付
                    val intent = Intent(context, WaitPayOrder::class.java)
                    // Only the tradeParentNo parameter is passed, as a plain string extra rather
                    // than the whole jsonBody.
                    intent.putExtra("tradeParentNo", cc.getParams()["tradeParentNo"].toString())
                    context.startActivity(intent)//跳转界面
                    CC.sendCCResult(cc.getCallId(), CCResult.success())//通知调用者调用成功
                    return false

                }
                "confirmOrder" -> {//确认订单
                    val intent = Intent(context, ConfirmOrderActivity::class.java)
                    // No parameters are passed to the confirm-order screen.
                    context.startActivity(intent)//跳转界面
                    CC.sendCCResult(cc.getCallId(), CCResult.success())//通知调用者调用成功
                    return false
                }
                "orderDetail" -> {//订单详情
                    val intent = Intent(context, OrderDetailActivity::class.java)
                    intent.putExtra("jsonBody", cc.getParams().toString())
                    context.startActivity(intent)//跳转界面
                    CC.sendCCResult(cc.getCallId(), CCResult.success())//通知调用者调用成功
                    return false
                }
                "invoice" -> {//发票
                    val intent = Intent(context, OrderInvoiceActivity::class.java)
                    // The call id is written into the parameters before they are serialised, so
                    // OrderInvoiceActivity gets it under ccId in jsonBody. This branch sends no
                    // result and is the only one that returns true.
                    cc.getParams().put("ccId", cc.getCallId())
                    intent.putExtra("jsonBody", cc.getParams().toString())
                    context.startActivity(intent)//跳转界面
                    return true
                }
            }
        }
        return false
    }

    /**
     * 返回组件名
     */
    override fun getName(): String {
        return "OrderComponent"
    }
}
