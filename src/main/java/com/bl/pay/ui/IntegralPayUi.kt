/*
 * Shows the point-card payment screen. It loads the card and, unless param.redCard is set, queries
 * discounts. It then displays the balance and amount due, locks the pay button when the balance is
 * not positive, and reveals a discount message when the view model publishes one. Paying goes
 * through vm.payDiscountAccount.
 */
package com.bl.pay.ui

import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.bl.pay.R
import com.bl.pay.utils.NumberUtils
import com.bl.pay.utils.ResultUtils
import java.math.BigDecimal
import java.math.RoundingMode

class IntegralPayUi : TemplateUi() {

    override fun initView() {
        setContentView(R.layout.ui_bp_integral)
        vm.initIntegral()
        if (!param.redCard) {
            vm.queryDiscounts()
        }
        setToolbarTitle("积点卡支付")
        findViewById<Button>(R.id.bt_pay).setOnClickListener {
            if (ResultUtils.passesDebounce500()) {
                vm.payDiscountAccount()
            }
        }
        // The balance is truncated rather than rounded to two decimals, so 12.349 shows as ¥12.34
        // and anything under 0.01 becomes 0.00 before the zero check below.
        val balance = NumberUtils.getNumber(param.balance).setScale(2, RoundingMode.DOWN).toPlainString()
        findViewById<TextView>(R.id.tv_balance).text = "¥${balance}"
        findViewById<TextView>(R.id.tv_orderAmt).text = "¥${param.needPay}"
        if (NumberUtils.getMoney(balance) <= BigDecimal.ZERO) {
            vm.showTips("余额不足")
            findViewById<Button>(R.id.bt_pay).setBackgroundResource(R.drawable.bp_bt_gray)
            findViewById<Button>(R.id.bt_pay).isEnabled = (false)
        }
        vm.cardData.discountData.observe { tip ->
            findViewById<TextView>(R.id.tv_discount).run {
                // An empty message leaves the view unchanged, and once the view is shown nothing
                // here hides it again.
                if (!TextUtils.isEmpty(tip.message)) {
                    text = tip.message
                    visibility = View.VISIBLE
                }
            }
        }
    }

}
