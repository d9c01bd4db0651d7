/*
 * Binds one payment-method row: the logo and union badge images, the method name, a description
 * line that prefers the first promotion, a disabled marker, and a click that publishes a
 * PayClicked to the ClickedData model shared per context. When needCharge is set it also shows an
 * amount row, and the method code decides which amount is shown.
 */
package com.bl.pay.holder

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.bl.pay.ClickedData
import com.bl.pay.PayClicked
import com.bl.pay.R
import com.bl.pay.entity.MethodItem
import com.bl.pay.utils.ResultUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.quasato.assignor.Assignor
import com.quasato.groupadapter.GroupHolder
import kotlinx.android.synthetic.main.item_bp_pay_method.view.*

internal
class MethodHolder(parent: ViewGroup) : GroupHolder<MethodItem>(R.layout.item_bp_pay_method, parent) {
    override fun bindVH(mi: MethodItem) {
        itemView.apply {
            mi.method.let { item ->
                val logo = payLogos[item.code] ?: 0
                if (logo != 0) {
                    dv_logo.hierarchy.setPlaceholderImage(logo)
                }
                val logoUrl = item.logoUrl
                // Only strings starting with "http" are loaded. Anything else, null included,
                // clears the image, so a recycled row does not keep a previous method's logo; the
                // cast picks the String overload of setImageURI.
                if (logoUrl != null && logoUrl.startsWith("http")) {
                    dv_logo.setImageURI(logoUrl)
                } else {
                    dv_logo.setImageURI(null as String?)
                }
                tv_method.text = item.name
                // the first promotion is highlighted, otherwise the plain description is shown
                tv_desc.text = item.promotions?.firstOrNull()?.let {
                    tv_desc.setTextColor(Color.parseColor("#FF6F6F"))
                    it.text
                } ?: run {
                    tv_desc.setTextColor(Color.parseColor("#999999"))
                    item.desc ?: ""
                }
                // methods without a known logo are shown as disabled
                val enabled = payLogos.containsKey(item.code)
                tv_disable.visibility = if (enabled) View.GONE else View.VISIBLE
                // The union badge needs both an enabled method and a unionFlag equal to "Y"
                // ignoring case, so "y" shows it and null hides it.
                dv_union.visibility = if (enabled && "Y".equals(item.unionFlag, true)) View.VISIBLE else View.GONE
                val unionIcon = item.unionIcon
                if (unionIcon != null && unionIcon.startsWith("http")) {
                    dv_union.setImageURI(unionIcon)
                } else {
                    dv_union.setImageURI(null as String?)
                }
                // The tracking call runs on every click, including clicks that the 150 ms debounce rejects.
                setOnClickListener {
                    // A click rejected by ResultUtils.passesDebounce150 publishes nothing.
                    if (ResultUtils.passesDebounce150()) {
                        // Falls back to an empty string when args is null or empty.
                        val arg = item.args?.firstOrNull()?.value ?: ""
                        // The model is keyed by the context's hash code, so every holder bound in
                        // the same context shares one ClickedData, and observers of payClicked get
                        // the name, code, arg and clicked view.
                        Assignor.getModel<ClickedData>(it.context.hashCode()) {}.payClicked
                            .setValue(PayClicked(item.name, item.code, arg, it))
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
            // Without needCharge the whole amount row is hidden.
            if (mi.needCharge) {
                when (mi.method.code) {
                    // these methods are charged with a service fee
                    "okBCard", "okRCard", "blcard", "okcard", "allinpay" -> {
                        tv_txt_amount.text = resources.getString(R.string.bp_txt_needpay)
                        tv_amount.text = "\u00a5" + mi.payParam.needPay
                        tv_txt_service.visibility = View.VISIBLE
                    }
                    else -> {
                        tv_txt_amount.text = resources.getString(R.string.bp_txt_pay)
                        // Any other code shows payAmt, with the service-fee label hidden.
                        tv_amount.text = "\u00a5" + mi.payParam.payAmt
                        tv_txt_service.visibility = View.GONE
                    }
                }
                rlayout_service.visibility = View.VISIBLE
            } else {
                rlayout_service.visibility = View.GONE
            }
        }
    }
}
