/*
 * Lets the user enter a phone and pay by member card. It shows the balance and amount due, sends
 * an SMS code for param.cardNo to the entered phone, and calls vm.payByAuth with the authorization
 * text. The activity itself watches all three inputs, so every edit reruns updateButtonState,
 * which enables pay only when all three are filled. The code button is disabled after a send and
 * is re-enabled only when the view model's countdown reaches zero.
 */
package com.bl.pay.ui

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.bl.pay.R
import com.bl.pay.utils.NumberUtils
import com.bl.pay.utils.ResultUtils
import java.math.RoundingMode

class MemberCardBindUi : TemplateUi() , TextWatcher {

    override fun initView() {
        setContentView(R.layout.ui_bp_card_bind)
        vm.initCardPay()
        setToolbarTitle("会员卡支付")
        // Truncated to two decimals without rounding, so 7.999 shows as ¥7.99.
        val balance = NumberUtils.getNumber(param.balance).setScale(2, RoundingMode.DOWN).toPlainString()
        findViewById<TextView>(R.id.tv_balance).text = "¥${balance}"
        findViewById<TextView>(R.id.tv_orderAmt).text = "¥${param.needPay}"
        findViewById<Button>(R.id.bt_getcode).setOnClickListener {
            val phone = findViewById<EditText>(R.id.et_phone).text.toString()
            // The empty-phone check runs before the debounce check, so an empty field shows the
            // tip on every tap.
            if (TextUtils.isEmpty(phone)) {
                vm.showTips("手机号码不能为空")
                return@setOnClickListener
            }
            if (ResultUtils.passesDebounce500()) {
                val cardNum = param.cardNo
                vm.sendSmsCode(cardNum, "M002", findViewById<EditText>(R.id.et_phone).text.toString())
                findViewById<Button>(R.id.bt_getcode)?.isEnabled = false
            }
        }
        findViewById<Button>(R.id.bt_pay).setOnClickListener {
            // Phone and code are written into the shared param before the debounce check, so they
            // are updated even when the tap itself is dropped.
            param.phone = findViewById<EditText>(R.id.et_phone).text.toString()
            param.smsCode = findViewById<EditText>(R.id.et_code).text.toString()
            if (ResultUtils.passesDebounce500()) {
                val authorize = findViewById<EditText>(R.id.et_authorize).text.toString()
                vm.payByAuth(authorize)
            }
        }
        findViewById<EditText>(R.id.et_phone).addTextChangedListener(this)
        findViewById<EditText>(R.id.et_code).addTextChangedListener(this)
        findViewById<EditText>(R.id.et_authorize).addTextChangedListener(this)
        // Called once here so that the pay button's enabled state and background match the fields'
        // initial contents. After that, the text watchers keep it current.
        updateButtonState()
        vm.cardData.countdown.observe { time ->
            if (time == 0) {
                findViewById<Button>(R.id.bt_getcode)?.text = "获取验证码"
                findViewById<Button>(R.id.bt_getcode)?.isEnabled = true
            } else {
                findViewById<Button>(R.id.bt_getcode)?.text = "$time 秒后重新获取"
            }
        }
    }

    private fun updateButtonState() {
        val button = findViewById<Button>(R.id.bt_pay)
        val id = if (!TextUtils.isEmpty(findViewById<EditText>(R.id.et_phone).text.toString())
                && !TextUtils.isEmpty(findViewById<EditText>(R.id.et_code).text.toString())
                && !TextUtils.isEmpty(findViewById<EditText>(R.id.et_authorize).text.toString())) {
            button.isEnabled = true
            R.drawable.bp_bt_red
        } else {
            button.isEnabled = false
            R.drawable.bp_bt_gray
        }
        button.setBackgroundResource(id)
    }

    /**
     * Whatever activity returns, its result code is passed on and this screen closes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        setResult(resultCode)
        finish()
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        updateButtonState()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

}
