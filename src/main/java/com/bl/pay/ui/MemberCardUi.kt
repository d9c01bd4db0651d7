/*
 * Collects a member card number and password, either typed or filled in from a barcode scan, and
 * passes them to the view model's account payment. The base activity has already built vm and
 * param before initView runs. initView sets the layout, the title and the amount label. The next
 * button checks both fields, drops throttled taps, then pays and copies the entered values onto
 * param.
 */
package com.bl.pay.ui

import android.content.Intent
import android.text.TextUtils
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.ixrarex.bailianmobile.component.lib_barcodescanner.activity.BarCodeScannerActivity
import com.bl.pay.R
import com.bl.pay.utils.ResultUtils

class MemberCardUi : TemplateUi() {
    override fun initView() {
        setContentView(R.layout.ui_bp_card)
        vm.initCardPay()
        setToolbarTitle("会员卡支付")
        val titleView = findViewById<TextView>(R.id.tv_amount)
        titleView.text = "¥${param.needPay}"

        val scannerView = findViewById<ImageView>(R.id.iv_scanner)
        scannerView.setOnClickListener {
            // Request code 100 is matched in onActivityResult, which copies the scanned text into
            // the card number field.
            startActivityForResult(
                Intent(this, BarCodeScannerActivity::class.java),
                100
            )
        }

        val nextView = findViewById<Button>(R.id.bt_next)
        nextView.setOnClickListener {
            if (!validateInput()) return@setOnClickListener
            // Runs only after both fields pass validation, so an empty-field tap just shows a tip.
            // A tap that fails this check does nothing.
            if (!ResultUtils.passesDebounce500()) return@setOnClickListener

            val numText = findViewById<EditText>(R.id.et_card_num)
            val num = numText.text.toString()

            val pwdText = findViewById<EditText>(R.id.et_card_pwd)
            val pwd = pwdText.text.toString()

            vm.payByAccount(num, pwd, param)

            // The fields are copied onto param only after payByAccount has been called with the
            // same values.
            param.cardNo = num
            param.pwwd = pwd
        }
    }

    private fun validateInput(): Boolean {
        val numText = findViewById<EditText>(R.id.et_card_num)
        if (TextUtils.isEmpty(numText.text.toString())) {
            vm.showTips("卡号不能为空")
            return false
        }
        val pwdText = findViewById<EditText>(R.id.et_card_pwd)
        if (TextUtils.isEmpty(pwdText.text.toString())) {
            vm.showTips("密码不能为空")
            return false
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 100 is the request code used for the barcode scanner
        if (100 == requestCode) {
            // A scan that returns no data or no "Code" extra leaves the card number field
            // unchanged.
            if (data != null) {
                val scanResult: String? = data.getStringExtra("Code")
                if (scanResult != null) {
                    val numText = findViewById<EditText>(R.id.et_card_num)
                    numText.setText(scanResult)
                }
            }
        } else {
            // Any other request code that comes back with RESULT_OK (-1) closes this screen.
            if (-1 == resultCode) {
                finish()
            }
        }
    }
}
