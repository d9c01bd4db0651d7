/*
 * Confirms a member-card payment for the phone already stored in param. It shows the balance, the
 * amount due and a masked phone, loads discounts, sends an SMS code to that phone, and calls
 * vm.payDiscountCard. Only et_code is watched, so the pay button is enabled exactly while the code
 * field is non-empty. The code button follows the same send-then-countdown cycle, and a non-empty
 * discount message reveals tv_discount.
 */
package com.bl.pay.ui

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.bl.pay.R
import com.bl.pay.utils.NumberUtils
import com.bl.pay.utils.ResultUtils
import java.math.RoundingMode

class MemberCardConfirmUi : TemplateUi() , TextWatcher {


    override fun initView() {
        setContentView(R.layout.ui_bp_card_confirm)
        vm.initCardPay()
        vm.queryDiscounts()
        setToolbarTitle("会员卡支付")
        val balance = NumberUtils.getNumber(param.balance).setScale(2, RoundingMode.DOWN).toPlainString()
        findViewById<TextView>(R.id.tv_balance).text = "¥${balance}"
        findViewById<TextView>(R.id.tv_orderAmt).text = "¥${param.needPay}"
        val phone = param.phone
        // 手机号中间四位以星号遮蔽
        if (!TextUtils.isEmpty(phone) && phone.length > 7) {
            findViewById<TextView>(R.id.tv_phone).text = phone.replaceRange(3, 7, "****")
        } else {
            findViewById<TextView>(R.id.tv_phone).text = phone
        }
        findViewById<Button>(R.id.bt_getcode).setOnClickListener {
            if (ResultUtils.passesDebounce500()) {
                // The code goes to the unmasked param.phone, not to the masked text on screen.
                vm.sendSmsCode(param.cardNo, "M004",phone)
                findViewById<Button>(R.id.bt_getcode)?.isEnabled = false
            }
        }
        findViewById<Button>(R.id.bt_pay).setOnClickListener {
            // The code is stored in param before the debounce check, so it is updated even when
            // the tap is dropped.
            param.smsCode = findViewById<EditText>(R.id.et_code).text.toString()
            if (ResultUtils.passesDebounce500()) {
                vm.payDiscountCard()
            }
        }
        findViewById<EditText>(R.id.et_code).addTextChangedListener(this)
        updateButtonState()
        vm.cardData.countdown.observe { time ->
            if (time == 0) {
                findViewById<Button>(R.id.bt_getcode)?.text = "获取验证码"
                findViewById<Button>(R.id.bt_getcode)?.isEnabled = true
            } else {
                findViewById<Button>(R.id.bt_getcode)?.text = "$time 秒后重新获取"
            }
        }
        vm.cardData.discountData.observe { tip ->
            findViewById<TextView>(R.id.tv_discount).run {
                // An empty message keeps the current text and visibility, so a discount once shown
                // stays visible.
                if (!TextUtils.isEmpty(tip.message)) {
                    text = tip.message
                    visibility = View.VISIBLE
                }
            }
        }
    }

    private fun updateButtonState() {
        val button = findViewById<Button>(R.id.bt_pay)
        val id = if (!TextUtils.isEmpty(findViewById<EditText>(R.id.et_code).text.toString())) {
            button.isEnabled = true
            R.drawable.bp_bt_red
        } else {
            button.isEnabled = false
            R.drawable.bp_bt_gray
        }
        button.setBackgroundResource(id)
    }


    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        updateButtonState()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

}
