/*
 * Card-and-password payment screen built on TemplateUi, whose vm and param it uses. initView loads
 * the layout, asks the vm to set up, and registers this activity as the TextWatcher of both
 * fields, so every edit re-runs updateSubmitButton. Clicking submit passes both texts to
 * vm.payByCard when the debounce check allows it. Views are fetched through findView's id cache.
 */
package com.bl.pay.ui

import android.graphics.Color
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import com.bl.pay.R
import com.bl.pay.utils.ResultUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * Covers the unchecked cast in findView.
 */
@Suppress("UNCHECKED_CAST")
class AllinPayUi : TemplateUi(), TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        updateSubmitButton()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun initView() {
        setContentView(R.layout.ui_bp_allin)
        vm.initAllInPay()
        setToolbarTitle("安悦支付")
        findView<EditText>(R.id.et_pwd)!!.addTextChangedListener(this)
        findView<EditText>(R.id.et_cardNo)!!.addTextChangedListener(this)
        findView<Button>(R.id.bt_submit)!!.setOnClickListener { view ->
            if (ResultUtils.passesDebounce500()) {
                // A click inside the debounce window is dropped, but it is still tracked below.
                vm.payByCard(findView<EditText>(R.id.et_cardNo)!!.text.toString(), findView<EditText>(R.id.et_pwd)!!.text.toString())
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // If needPay prints as 12.5, this gives "¥12.5". The span below covers index 0 to 1, so
        // only the ¥ sign is resized.
        val label = "¥${param.needPay}"
        val spannableString = SpannableStringBuilder(label).apply {
            // AbsoluteSizeSpan takes pixels here, so 20dp is converted first; at density 3 that is
            // 60px.
            setSpan(AbsoluteSizeSpan(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, resources.displayMetrics).toInt())
                    , 0
                    , 1
                    , Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
        findView<TextView>(R.id.tv_amount)!!.text = spannableString
        findView<TextView>(R.id.tv_orderId)!!.text = param.merOrderNo
        updateSubmitButton()
    }

    fun updateSubmitButton() {
        // Lengths are counted in characters. An 18-character card number or a 5-character password
        // keeps the button disabled.
        if (findView<EditText>(R.id.et_cardNo)!!.length() == 19 && findView<EditText>(R.id.et_pwd)!!.length() == 6) {
            findView<Button>(R.id.bt_submit)!!.isEnabled = true
            findView<Button>(R.id.bt_submit)!!.setTextColor(Color.parseColor("#ffffff"))
        } else {
            findView<Button>(R.id.bt_submit)!!.isEnabled = false
            findView<Button>(R.id.bt_submit)!!.setTextColor(Color.parseColor("#89ffffff"))
        }
    }

    private var viewCache2: HashMap<Int, View?>? = null

    // Looks up views by id and caches them
    fun <T : View> findView(id: Int): T? {
        if (viewCache2 == null) {
            viewCache2 = HashMap()
        }
        // A null entry counts as a miss, so an id with no view is searched for again on each call.
        var view = viewCache2!![id]
        if (view == null) {
            view = findViewById<T>(id)
            viewCache2!![id] = view
        }
        return view as T?
    }

}
