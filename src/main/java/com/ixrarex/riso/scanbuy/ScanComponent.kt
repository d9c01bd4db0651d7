/*
 * Routes component calls by action name: "scanBuyMain" opens the scan-buy main screen, and
 * "scanBuyOrderDetail" opens the result screen with the call's params passed as a "jsonBody"
 * string extra. A matched action sends a success result for the call id before returning. Any
 * other action returns false at once and sends no result. getName answers "ScanBuyComponent".
 */
package com.ixrarex.riso.scanbuy

import android.content.Intent
import cn.com.ixrarex.bailianmobile.libs.component.CC
import cn.com.ixrarex.bailianmobile.libs.component.CCResult
import cn.com.ixrarex.bailianmobile.libs.component.IComponent
import com.ixrarex.riso.scanbuy.activity.ScanBuyMainActivity
import com.ixrarex.riso.scanbuy.activity.ScanBuyResultActivity

class ScanComponent : IComponent {

    override fun onCall(cc: CC): Boolean {

        val actionName = cc.getActionName()
        val context = cc.getContext()
        if (actionName == "scanBuyMain") {
            val intent = Intent(context, ScanBuyMainActivity::class.java)
            context?.startActivity(intent)
        } else if (actionName == "scanBuyOrderDetail") {
            val intent = Intent(context, ScanBuyResultActivity::class.java)
            // The params are flattened to a string here, so the result screen must parse the
            // "jsonBody" extra itself.
            val jsonBody = cc.getParams().toString()
            intent.putExtra("jsonBody", jsonBody)
            context.startActivity(intent)
        } else {
            return false
        }

        CC.sendCCResult(cc.getCallId(), CCResult.success())

        return false
    }

    override fun getName(): String {

        return "ScanBuyComponent"
    }
}
