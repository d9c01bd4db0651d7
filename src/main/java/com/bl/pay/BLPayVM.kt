/*
 * Ties the cashier screen to two shared holders: BLPayData, keyed by the view's hash code, and
 * ClickedData, keyed by the activity's. The constructor registers observers, cuts the amounts in
 * param and fires the first requests. Replies and clicks then arrive through those observers. A
 * click picks an IPayAction that shares payData and param, send maps its request codes onto
 * PayModel calls, and the order-state reply ends in onOrderState.
 */
package com.bl.pay

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import cn.com.ixrarex.bailianmobile.libs.widget.Tips
import com.bl.pay.core.PayModel
import com.bl.pay.core.payaction.*
import com.bl.pay.entity.MethodItem
import com.bl.pay.entity.OrderInfoResp
import com.bl.pay.entity.PayMethod
import com.bl.pay.entity.PayMethodGroup
import com.bl.pay.entity.PayParam
import com.bl.pay.entity.ResponseEntity
import com.bl.pay.ui.MethodGroupUi
import com.bl.pay.utils.NumberUtils
import com.bl.pay.utils.ResultUtils
import com.bl.pay.views.IBLPayView
import com.quasato.assignor.Assignor
import com.quasato.groupadapter.GroupEntity
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.lang.ref.WeakReference
import java.math.RoundingMode

/**
 * The cashier: loads the order's pay methods and notices, runs the chosen method's pay action and
 * sends each request that an action asks for through countdownValue:
 * 1 WeChat, 2 Alipay, 3 BestPay, 4 UnionPay, 5 Huabei, 6 ABC, 7 ABC installment, 8 OK pay,
 * 9 order state, 10 ABC installment list, 11 ABC credit, 12 CCB, 13 CCB installment,
 * 14 CCB installment list, 15 digital yuan.
 * The order state decides the end: paid finishes with success, anything else keeps the page.
 */
class BLPayVM(view: IBLPayView, val param: PayParam, ccId: String?) {
    private val model = PayModel()
    val payData = Assignor.getModel<BLPayData>(view.hashCode()) { }
    private val clicked = Assignor.getModel<ClickedData>(view.activity.hashCode()) { }
    /**
     * Nulled by the payData callback in init; after that every view?. call does nothing.
     */
    private var view: IBLPayView? = view
    /**
     * Most actions get this weak reference; WeChatPay gets an API built from the activity instead.
     */
    private val activityRef = WeakReference<Activity>(view.activity)
    /**
     * Action of the last clicked method, null before any click; onResume and onActivityResult
     * forward to it.
     */
    internal var payAction: IPayAction? = null
    private var groups: List<PayMethodGroup> = emptyList()

    init {
        // A non-empty check implies non-null, so the !! cannot throw.
        if (!TextUtils.isEmpty(ccId)) payData.callerId.setValue(ccId!!)
        payData.addCallback { this.view = null }
        payData.errorMessage.observe { Tips.showCenter(this.view?.activity, it) }
        payData.loading.observe { if (it) this.view?.showProgress() else this.view?.hideProgress() }
        // Each code posted here becomes one request in send.
        payData.countdownValue.observe { send(it) }
        payData.resultE.observe { onOrderState(it) }
        payData.advList.observe { this.view?.onNoticeView(it) }
        // A new list redraws with every group folded, since -1 matches no index.
        payData.payMethodGroups.observe { groups = it; showGroups(-1) }
        clicked.payClicked.observe { onMethodClicked(it) }
        // The clicked adapter position becomes the group index to expand; with no view it becomes
        // -1.
        clicked.clickCount.observe { showGroups(this.view?.payMethodAdapter?.groupIndexOf(it) ?: -1) }
        clicked.exposureCount.observe { showGroupPopup(it) }
        // Cut before any request goes out, so the requests and the first redraw see two-decimal
        // values.
        initAmounts()
        // Stays on until the method list arrives and showGroups turns it off.
        payData.loading.setValue(true)
        model.submitPreOrder(param)
        model.getPayMethod(param, payData.payMethodGroups)
        model.getResource("cashier_notice", payData.advList)
    }

    /**
     * Both amounts are cut to fen. As the callers pass them, orderAmt is what the order costs and
     * discountAmt what is left to pay after discounts: needPay takes the first, payAmt the second.
     */
    private fun initAmounts() {
        // DOWN truncates: a parsed 12.349 becomes "12.34", never "12.35".
        param.orderAmt = NumberUtils.getNumber(param.orderAmt).setScale(2, RoundingMode.DOWN).toPlainString()
        param.discountAmt = NumberUtils.getNumber(param.discountAmt).setScale(2, RoundingMode.DOWN).toPlainString()
        param.needPay = param.orderAmt
        param.payAmt = param.discountAmt
    }

    /** Each group shows its listed methods; the group at [expanded] also shows its folded ones. */
    private fun showGroups(expanded: Int) {
        val adapter = view?.payMethodAdapter ?: return
        // The list is cleared and every group re-added, so each call redraws everything.
        payData.loading.setValue(false)
        view?.showPayResult(param.payAmt, param.orderAmt)
        adapter.clearGroups()
        groups.forEachIndexed { i, g ->
            val rows = mutableListOf<GroupEntity>()
            // A header row appears only when groupDesc is non-empty: type 2 for an okpay group,
            // type 4 otherwise.
            if (!TextUtils.isEmpty(g.groupDesc)) rows.add(GroupEntity(if ("okpay" == g.groupAction) 2 else 4, g.toGroupMethod()))
            // With expanded = 1, group 0 shows payShowList only and group 1 adds its
            // payCombineList.
            val shown = g.payShowList.orEmpty() + if (i == expanded) g.payCombineList.orEmpty() else emptyList()
            shown.forEach { rows.add(GroupEntity(1, MethodItem(it, param, "okpay" == g.groupAction))) }
            // A folded group with extra methods gets one more row: type 5 for popup groups, or
            // type 6 carrying its name.
            if (i != expanded && g.payCombineList.orEmpty().isNotEmpty()) {
                rows.add(if ("popup" == g.groupAction) GroupEntity(5, g.toGroupMethod()) else GroupEntity(6, g.groupName ?: ""))
            }
            rows.add(GroupEntity(3, ""))
            adapter.addEntities(i, rows)
        }
    }

    private fun showGroupPopup(position: Int) {
        val v = view ?: return
        val g = groups.getOrNull(v.payMethodAdapter.groupIndexOf(position)) ?: return
        MethodGroupUi(v.activity).apply {
            // The popup lists the folded methods with the okpay flag off.
            setGroups(g.payCombineList.orEmpty().map { GroupEntity(1, MethodItem(it, param, false)) })
            show(v.activity.window.decorView)
        }
    }

    private fun onMethodClicked(clicked: PayClicked) {
        val act = view?.activity ?: return
        // Set before the action is created, since the action gets this same param.
        param.payType = clicked.payType
        param.tranType = clicked.transType
        param.title = clicked.payName
        // Replaces any earlier action, so later lifecycle calls reach only this one.
        payAction = actionOf(act, clicked.payType)
        payData.loading.setValue(true)
        payAction?.onPay()
    }

    /**
     * mipay, huaweipay, samsungpay and meizupay share UnionPay with true; unknown codes get
     * NonePay.
     */
    private fun actionOf(act: Activity, code: String): IPayAction = when (code) {
        "wechat" -> WeChatPay(WXAPIFactory.createWXAPI(act, param.wechatAppId), payData, param)
        "alipay" -> AliPay(activityRef, payData, param)
        "wingpay" -> EPay(activityRef, payData, param)
        "unionpay" -> UnionPay(activityRef, false, payData, param)
        "mipay", "huaweipay", "samsungpay", "meizupay" -> UnionPay(activityRef, true, payData, param)
        "okpay" -> OKPay(activityRef, payData, param)
        "abcpay", "abcdcpay" -> AbcPay(activityRef, payData, param)
        "abcinstalpay" -> AbcInstallmentPay(activityRef, payData, param)
        "huabei" -> AliAntPay(activityRef, payData, param)
        "allinpay" -> AllinPay(activityRef, payData, param)
        "blcard" -> BLIntegralPay(activityRef, payData, param)
        "okcard" -> BLCardPay(activityRef, payData, param)
        "okBCard", "okRCard" -> CardPay(activityRef, payData, param)
        "ccbPay" -> CcbPay(activityRef, payData, param)
        "ccbInstallPay" -> CcbInstallmentPay(activityRef, payData, param)
        "ccbdcpay" -> DigitalPay(activityRef, payData, param)
        else -> NonePay(payData, param)
    }

    private fun send(code: Int) {
        val p = param
        // Codes outside 1 to 15 send nothing; 7 and 11 make one call into different replies, and
        // 14 differs from 10 only in the bank string.
        when (code) {
            1 -> model.submitWechatPay(p, payData.wechatResult)
            2 -> model.submitAliPay(p, payData.resultF)
            3 -> model.submitEPay(p, payData.resultN)
            4 -> model.submitUnionPay(p, payData.unionPayResult)
            5 -> model.submitAliAntPay(p, payData.aliAntResponse)
            6 -> model.submitABCPay(p, payData.abcPayResponse)
            7 -> model.submitABCInstallmentPay(p, payData.abcInstallmentResponse)
            8 -> model.submitOKPay(p, payData.okPayResult)
            9 -> model.getOrderInfo(p, payData.resultE)
            10 -> model.submitInstallmentInfo(p, "abc", payData.abcInstallmentResponse)
            11 -> model.submitABCInstallmentPay(p, payData.abcCreditResponse)
            12 -> model.submitCCBPay(p, payData.resultP)
            13 -> model.submitCCBInstallmentPay(p, payData.resultI)
            14 -> model.submitInstallmentInfo(p, "ccb", payData.resultI)
            15 -> model.submitCCBDigitalPay(p, payData.resultQ)
        }
    }

    /** Paid ("0000" with order state "0000") finishes with success; otherwise the page stays. */
    private fun onOrderState(entity: ResponseEntity) {
        payData.loading.setValue(false)
        // A reply code other than "0000" skips parsing and goes to the error branch.
        val order = if ("0000" == entity.code) Assignor.deserializeElement<OrderInfoResp>(entity.jsonObject) { } else null
        if (order != null && "0000" == order.orderStatus) {
            // payAmt comes in hundredths: "1250" gives 12.5.
            val paid = NumberUtils.getNumber(order.payAmt).divide(java.math.BigDecimal(100))
            // Order amount minus paid, never below zero: order 15.00 and paid 12.5 give 2.50; paid
            // 16 gives 0.
            val discount = NumberUtils.getNumber(param.orderAmt).subtract(paid).max(java.math.BigDecimal.ZERO)
            ResultUtils.finishWithSuccess(view?.activity, payData.callerId, paid.toPlainString(), discount.toPlainString(), param.payType)
        } else {
            // An unpaid order shows the not-paid text; a failed query shows the server message, or
            // the fallback when that is empty.
            payData.errorMessage.setValue(if ("0000" == entity.code) "订单未支付" else entity.msg.ifEmpty { "查询支付结果失败" })
        }
    }

    /** Back from a pay app or page: the action decides whether to ask for the order state. */
    fun onResume() {
        payAction?.onBack()
    }

    fun onActivityResult(resultCode: Int, data: Intent?) {
        payAction?.onActivityResult(resultCode, data)
    }
}
