/*
 * Collects a point-card credential and passes it to vm.payWithPassword. While relative_card is
 * visible, the credential comes from the single et_card field. A barcode scan hides that block,
 * shows linear_card and prefills the card number, so a separate password is then required. Both
 * isInputValid and the bt_next handler pick the mode from relative_card's visibility, so they must
 * stay in step.
 */
package com.bl.pay.ui

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.ixrarex.bailianmobile.component.lib_barcodescanner.activity.BarCodeScannerActivity
import com.bl.pay.R
import com.bl.pay.utils.ResultUtils

class IntegralUi : TemplateUi() {

    /**
     * Tags the scanner launch so that onActivityResult can tell scanner results apart from any
     * other returning activity.
     */
    val requestCode = 100

    override fun initView() {
        setContentView(R.layout.ui_bp_integral_init)
        vm.initIntegral()
        setToolbarTitle("积点卡支付")
        findViewById<TextView>(R.id.tv_amount).text = "¥${param.needPay}"
        findViewById<ImageView>(R.id.iv_scanner).setOnClickListener {
            // 打开条码扫描界面
            val intent = Intent(this, BarCodeScannerActivity::class.java)
            intent.putExtra("desiredBarcodeFormats", 1)
            startActivityForResult(intent, requestCode)
        }
        findViewById<Button>(R.id.bt_next).setOnClickListener {
            if (isInputValid() && ResultUtils.passesDebounce500()) {
                // In scan mode the card number and password are joined with no separator, so "123"
                // and "456" give "123456". Otherwise the single field is upper-cased, turning
                // "ab12" into "AB12".
                val result = if (findViewById<RelativeLayout>(R.id.relative_card).visibility == View.GONE) {
                    findViewById<EditText>(R.id.et_card_num).text.toString() +
                            findViewById<EditText>(R.id.et_card_pwd).text.toString()
                } else {
                    findViewById<EditText>(R.id.et_card).text.toString().toUpperCase()
                }
                vm.payWithPassword(result)
            }
        }
    }


    /**
     * Checks only the fields of the visible mode and returns true when they are all non-empty. On
     * failure it shows the tip for the first empty field, card number before password, and returns
     * false.
     */
    private fun isInputValid(): Boolean {
        val msg = if (findViewById<RelativeLayout>(R.id.relative_card).visibility == View.GONE) {
            when {
                TextUtils.isEmpty(findViewById<EditText>(R.id.et_card_num).text.toString()) -> "卡号不能为空"
                TextUtils.isEmpty(findViewById<EditText>(R.id.et_card_pwd).text.toString()) -> "密码不能为空"
                else -> ""
            }
        } else {
            when {
                TextUtils.isEmpty(findViewById<EditText>(R.id.et_card).text.toString()) -> "密码不能为空"
                else -> ""
            }
        }
        if (msg.isNotEmpty()) vm.showTips(msg)
        return msg.isEmpty()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (this.requestCode == requestCode) {
            if (data != null) {
                val barcodes = data.getStringExtra("Code")
                // A result without the "Code" extra leaves the layout untouched, so the screen
                // stays in its current mode.
                if (barcodes != null) {
                    findViewById<RelativeLayout>(R.id.relative_card).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.linear_card).visibility = View.VISIBLE
                    findViewById<EditText>(R.id.et_card_num).setText(barcodes)
                }
            }
        } else {
            // Any other request that comes back with RESULT_OK passes that result on and closes
            // this screen.
            if (RESULT_OK == resultCode) {
                setResult(resultCode)
                finish()
            }
        }
    }

}
