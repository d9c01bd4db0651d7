/*
 * Drives an installment payment for one pay view. The constructor truncates the amounts in
 * payParam, creates an AbcCreditPay action and subscribes to three channels of the BLPayData
 * model. Error messages become centered tips, countdown values 9 and 11 call PayModel, and each
 * order response on resultE goes to handleOrderResult. That method divides the paid amount and the
 * reservation discounts by 100, updates payParam, and finishes through ResultUtils with success or
 * failure. The cancelled flag gives a not-yet-successful order one payment attempt before the next
 * such response ends as cancelled.
 */
package com.bl.pay

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import cn.com.ixrarex.bailianmobile.libs.widget.Tips
import com.bl.pay.core.PayModel
import com.bl.pay.core.payaction.AbcCreditPay
import com.bl.pay.core.payaction.IPayAction
import com.bl.pay.entity.OrderInfoResp
import com.bl.pay.entity.OrderReturnResv
import com.bl.pay.entity.PayParam
import com.bl.pay.entity.ResponseEntity
import com.bl.pay.utils.NumberUtils
import com.bl.pay.utils.ResultUtils
import com.bl.pay.views.IPayView
import com.quasato.assignor.Assignor
import java.lang.ref.WeakReference
import java.math.BigDecimal
import java.math.RoundingMode

//农行分期支付
class AbcCreditVM(ipayView: IPayView?, param: PayParam, ccId: String?) {
    var payParam: PayParam = param
    private val payModel = PayModel()
    /**
     * Looked up by ipayView's hash code, so the observers below listen on the model tied to that
     * view.
     */
    val payData = Assignor.getModel<BLPayData>(ipayView.hashCode()) { }
    var view: IPayView? = ipayView
    var payAction: IPayAction? = null
    /**
     * Held weakly so this object does not keep the activity alive.
     */
    val activityRef: WeakReference<Activity> = WeakReference(ipayView?.getActivity())
    /**
     * Set once a payment attempt has been launched; chooses between finishing as cancelled and
     * launching the action again in handleOrderResult.
     */
    private var cancelled = false

    init {
        // An empty or null ccId leaves callerId unchanged.
        if (ccId != null && !TextUtils.isEmpty(ccId)) payData.callerId.setValue(ccId)
        //内部的提示
        payData.errorMessage.observe {
            Tips.showCenter(view?.getActivity(), it)
        }
        //内部的支付回调
        payData.resultE.observe {
            handleOrderResult(it)
        }
        //处理倒计时结果
        payData.countdownValue.observe {
            // Other countdown values are ignored; value 9 delivers its response to resultE and so
            // reaches handleOrderResult, while value 11 delivers to abcCreditResponse.
            when (it) {
                //查单
                9 -> payModel.getOrderInfo(payParam, payData.resultE)
                //重新提交分期支付
                11 -> {
                    payModel.submitABCInstallmentPay(payParam, payData.abcCreditResponse)
                }
            }
        }
        initParam()
    }

    //处理支付结果
    private fun handleOrderResult(entity: ResponseEntity) {
        // Covers a response delivered before initParam assigns payAction, since the observers are
        // registered first.
        if (payAction == null) payAction = AbcCreditPay(activityRef, payData, payParam)
        when (entity.code) {
            "3441" -> {
                // Code 3441 launches the payment action and marks cancelled, so a later
                // non-success order status finishes as cancelled.
                payAction?.onPay()
                cancelled = true
            }
            "0000" -> {
                val data = entity.jsonObject
                val resultOrder = Assignor.deserializeElement<OrderInfoResp>(data) { }
                // A response that does not deserialize ends handling without finishing. Otherwise,
                // with a response payAmt of 12345, payAmt is 123.45; an orderAmt of 500.00 leaves
                // needPay at 376.55, and payParam.payAmt becomes discountAmt minus 123.45.
                if (resultOrder == null) {
                    return
                }
                //实付金额
                val payAmt  = NumberUtils.getNumber(resultOrder.payAmt ?: "0").divide(BigDecimal(100))
                //应付金额变更
                payParam.needPay = NumberUtils.getNumber(payParam.orderAmt).subtract(payAmt).toPlainString()
                //优惠金额变更
                payParam.payAmt = NumberUtils.getNumber(payParam.discountAmt).subtract(payAmt).toPlainString()
                if ("0000" == resultOrder.orderStatus) {
                    //支付成功
                    var discountTotal = BigDecimal.ZERO
                    var transTypeStr = ""
                    resultOrder.returnResv?.let {
                        val reservations = Assignor.deserialize<List<OrderReturnResv>>(it) { }
                        reservations?.run {
                            for (resv in this) {
                                // Each reservation adds both its discountAmt and its
                                // chlDiscountAmt.
                                discountTotal = discountTotal.add(
                                    NumberUtils.getNumber(
                                        resv.discountAmt
                                    )
                                ).add(
                                    NumberUtils.getNumber(
                                        resv.chlDiscountAmt
                                    )
                                )
                            }
                            // Only the last reservation's tranType is passed on; an empty list or
                            // a null tranType gives an empty string.
                            transTypeStr = if (isNotEmpty())
                                this[this.size - 1].tranType ?: ""
                            else ""
                        }
                    }
                    // Example: discounts of 150 and 49 total 199, which becomes 1.99; any digits
                    // past two decimals are truncated.
                    var disAmt =
                        discountTotal.divide(BigDecimal(100)).setScale(2, RoundingMode.DOWN)
                            .toPlainString()
                    // Success reports the paid amount, the total discount and the transaction
                    // type.
                    ResultUtils.finishWithSuccess(
                        view?.getActivity(),
                        payData.callerId,
                        payAmt.toPlainString(),
                        disAmt,
                        transTypeStr
                    )
                } else if (cancelled) {
                    //取消支付
                    ResultUtils.finishWithFailure(
                        view?.getActivity(),
                        payData.callerId,
                        "取消支付"
                    )
                } else {
                    // The first non-success status launches the payment action and sets cancelled,
                    // so the next such response finishes as cancelled.
                    payAction?.onPay()
                    cancelled = true
                }
            }
            else -> {
                // Any code other than 3441 and 0000 finishes with failure and appends the response
                // message.
                ResultUtils.finishWithFailure(
                    view?.getActivity(),
                    payData.callerId,
                    "下单失败:${entity.msg}"
                )
            }
        }
    }

    //初始化参数
    private fun initParam() {
        // Truncates to two decimals, so 12.345 becomes 12.34.
        payParam.orderAmt = NumberUtils.getNumber(payParam.orderAmt).setScale(2, RoundingMode.DOWN).toPlainString()
        payParam.discountAmt =
            NumberUtils.getNumber(payParam.discountAmt).setScale(2, RoundingMode.DOWN).toPlainString()
        //默认实付金额显示为应付金额
        payParam.needPay = payParam.orderAmt
        // needPay and payAmt start from the truncated order and discount amounts until an order
        // response recomputes them.
        payParam.payAmt = payParam.discountAmt
        // Only ccb and abc, in any letter case, set a title; other platforms keep the existing
        // title.
        when (payParam.platForm.lowercase()) {
            "ccb" -> payParam.title = "建行分期支付"
            "abc" -> payParam.title = "农行分期支付"
        }
        payAction = AbcCreditPay(activityRef, payData, payParam)
        // Once payData runs this callback, view is dropped, so later tips and results receive a
        // null activity.
        payData.addCallback {
            view = null
        }
    }

    //处理第三方支付回来
    fun onActivityResult(requestCode: Int, data: Intent?) {
        // Passes the host's activity result to the current pay action.
        payAction?.onActivityResult(requestCode, data)
    }

    //取消支付
    fun cancelPay(){
        // Hands back navigation to the pay action; the cancelled flag is not changed here.
        payAction?.onBack()
    }
}
