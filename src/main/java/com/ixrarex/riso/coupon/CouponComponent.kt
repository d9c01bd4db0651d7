/*
 * Component entry point that, for the "couponList" action, opens CouponActivity from the caller's
 * context and reports success for that call id; any other action name does nothing.
 */
package com.ixrarex.riso.coupon

import android.content.Intent
import cn.com.ixrarex.bailianmobile.libs.component.CC
import cn.com.ixrarex.bailianmobile.libs.component.CCResult
import cn.com.ixrarex.bailianmobile.libs.component.IComponent
import com.ixrarex.riso.coupon.ui.CouponActivity

class CouponComponent : IComponent {
    override fun getName(): String {
        return "CouponComponent"
    }

    override fun onCall(cc: CC): Boolean {
        val actionName = cc.actionName
        val context = cc.context
        when (actionName) {
            "couponList" -> {
                context.startActivity(Intent(context, CouponActivity::class.java))
                // The result is sent right after the activity is started, without waiting for it.
                CC.sendCCResult(cc.callId, CCResult.success())
            }
        }
        return false
    }
}
