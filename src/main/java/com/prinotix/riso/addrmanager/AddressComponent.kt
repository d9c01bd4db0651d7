/*
 * Handles component calls by action name. "addressList" opens AddressListPage, "addressUpdate"
 * opens AddrManagerUpdateActivity, and any other action returns false without starting anything.
 * For the two known actions, the call params plus the call id go to the page as the JSON string
 * extra "jsonBody", and the method returns true once the activity has been started.
 */
package com.prinotix.riso.addrmanager

import android.content.Intent

import cn.com.ixrarex.bailianmobile.libs.component.CC
import cn.com.ixrarex.bailianmobile.libs.component.IComponent

import com.prinotix.riso.addrmanager.activity.AddrManagerUpdateActivity
import com.prinotix.riso.addrmanager.activity.AddressListPage

import org.json.JSONException

class AddressComponent : IComponent {

    /**
     * @return 组件名称
     */
    override fun getName(): String {
        return "AddressComponent"
    }

    /**
     * @return 调用组件是否成功
     */
    @Throws(JSONException::class)
    override fun execute(cc: CC): Boolean {
        val actionName = cc.actionName
        val context = cc.context
        val intent: Intent
        if ("addressList" == actionName) {
            intent = Intent(context, AddressListPage::class.java)
        } else if ("addressUpdate" == actionName) {
            intent = Intent(context, AddrManagerUpdateActivity::class.java)
        } else {
            return false
        }
        // AddressListPage reads ccId from jsonBody and uses it when it answers the call through
        // CC.sendResult.
        cc.params.put("ccId", cc.callId)
        intent.putExtra("jsonBody", cc.params.toString())
        context.startActivity(intent)
        return true
    }
}
