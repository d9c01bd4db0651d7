/*
 * Registers the cart as a CC component named "CartComponent". The "cartActivity" action starts
 * ShoppingCartActivity and posts a success result.
 */
package com.ixrarex.riso.shoppingcart

import android.content.Intent

import cn.com.ixrarex.bailianmobile.libs.component.CC
import cn.com.ixrarex.bailianmobile.libs.component.CCResult
import cn.com.ixrarex.bailianmobile.libs.component.IComponent

import com.ixrarex.riso.shoppingcart.activity.ShoppingCartActivity

class ShoppingCartComponent : IComponent {

    override fun onCall(cc: CC): Boolean {
        val actionName = cc.actionName
        val context = cc.context
        if (actionName == "cartActivity") {
            context.startActivity(Intent(context, ShoppingCartActivity::class.java))
            CC.sendCCResult(cc.callId, CCResult.success())
        }
        // Every action returns false. Only "cartActivity" sends a result, and any other action
        // name gets none from this method.
        return false
    }

    override fun getName(): String {
        return "CartComponent"
    }
}
