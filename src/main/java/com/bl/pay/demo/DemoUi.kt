/*
 * A demo screen that starts a payment and shows its result. onCreate builds the layout in code: a
 * button above a text area. The button calls startPay, which fills a PayParam and serializes it to
 * JSON with Gson. It then launches BLPayUi for a result under request code 200. onActivityResult
 * writes the request and result codes into tvContent and the log. For a matching reply it also
 * writes the status, the message and the amounts.
 */
package com.bl.pay.demo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.bl.pay.entity.PayParam
import com.google.gson.Gson
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.quasato.assignor.utils.ALog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Random

class DemoUi : Activity() {

    /**
     * Assigned in onCreate. onActivityResult writes to it, so onCreate must have run first.
     */
    lateinit var tvContent: TextView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val linearLayout = LinearLayout(this)
        val layoutParam = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        linearLayout.layoutParams = layoutParam
        linearLayout.orientation = LinearLayout.VERTICAL

        val button = Button(this)
        button.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        button.text ="start pay"

        tvContent = TextView(this)
        tvContent.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)

        linearLayout.addView(button)
        linearLayout.addView(tvContent)
        setContentView(linearLayout)

        button.setOnClickListener {
            this@DemoUi.startPay()
        }

    }

    fun startPay() {
        val randomNo = SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA)
        // nextInt(9999) gives 0 to 9998, padded to four digits, so 7 becomes "0007".
        val random = String.format(Locale.CHINA, "%04d", Random().nextInt(9999))
        // The result is "test", then a 14-digit timestamp, then the four random digits. Two orders
        // in the same second can repeat only if the random part also matches.
        val merOrderNo = "test" + randomNo.format(Date()) + random
        val dateFormat = SimpleDateFormat("yyyyMMdd", Locale.CHINA)
        val timeFormat = SimpleDateFormat("HHmmss", Locale.CHINA)
        // A single Date is used so tranDate and tranTime come from the same instant.
        val date = Date()

        val param: PayParam = PayParam().apply {
            merId = "YOUR_MERCHANT_ID"
            this.merOrderNo = merOrderNo
            orderAmt = "99.99"// 订单金额
            discountAmt = "99.99"
            orderExpiryEndTime = "120" // 订单过期时间
            marAfterUrl = "http://oms.shop.example:8090/oms-core/order/payedCallBack.htm"
            commodityMsg = "demoshop商品"
            tranDate = dateFormat.format(date)
            tranTime = timeFormat.format(date)
        }

        val intent = Intent(this, com.bl.pay.ui.BLPayUi::class.java)
        // The receiver reads the request as a JSON string under the key "param".
        intent.putExtra("param", Gson().toJson(param))

        // The request code 200 must match the check in onActivityResult, or the reply details are
        // never shown.
        startActivityForResult(intent, 200)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val builder = StringBuilder(System.currentTimeMillis().toString() + "\n")
        builder.append("onACtivityResult req=$requestCode,res=$resultCode \n")
        // Both codes must match. Any other result shows only the timestamp and the two codes.
        if (200 == requestCode && 20 == resultCode) {
            // data may be null. The safe calls then print "null" instead of throwing.
            val status = data?.getStringExtra("PayStatue")

            builder.append("payStatue:$status,Message=${data?.getStringExtra("Message")} \n")
            // Only status "1" adds the amount fields. Any other status, or null, adds nothing
            // more.
            when (status) {
                "1" -> {
                    builder.append("payAmt=${data?.getStringExtra("payAmt")},discountAmt=${data?.getStringExtra("DiscountAmt")},TransAmt=${data?.getStringExtra("TransAmt")},userPayType=${data?.getStringExtra("userPayType")}")
                }
            }

        }

        tvContent.text = builder.toString()

        ALog.error(builder.toString())
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
