/*
 * Handles component calls by action name. The "invitationActivity" action starts
 * MineInvitationActivity from the call's context and sends a success result under that call's id.
 * Any other action name does nothing.
 */
package com.ixrarex.riso.mine

import android.content.Intent
import cn.com.ixrarex.bailianmobile.libs.component.CC
import cn.com.ixrarex.bailianmobile.libs.component.CCResult
import cn.com.ixrarex.bailianmobile.libs.component.IComponent
import com.ixrarex.riso.mine.activity.MineInvitationActivity

class MineComponent : IComponent{
    override fun onCall(cc: CC?): Boolean {
        val actionName = cc?.actionName
        val context = cc?.context
        when (actionName) {
            "invitationActivity" -> {
                val intent = Intent(context, MineInvitationActivity::class.java)
                context?.startActivity(intent)
                CC.sendCCResult(cc.callId, CCResult.success())
            }

        }
        // Returns false for every action, including after the success result has been sent.
        return false
    }

    override fun getName(): String {
        return "MineComponent"
    }
}
