/*
 * Dispatches component calls on the CC action name to captcha handlers; a null or unknown action
 * returns false.
 */
package com.ixrarex.bailianmobile.component

import cn.com.ixrarex.bailianmobile.libs.component.CC
import cn.com.ixrarex.bailianmobile.libs.component.CCResult
import cn.com.ixrarex.bailianmobile.libs.component.IComponent

/**
 * 验证码组件
 */
class CaptchaComponent : IComponent {

    override fun getName(): String = NAME

    override fun onCall(cc: CC): Boolean {
        val actionName = cc.actionName
        if(actionName != null) {
            when (actionName) {
                "dismissChecker" -> SMChecker.dismissOnMainThread()
                "riskCheck" -> SMChecker.riskCheck(cc)
                "sliderCheck" -> {
                    // Returns true without sending a result here; RiskCheck sends it later under
                    // cc.callId.
                    val check = RiskCheck(cc)
                    check.loadSlider()
                    return true
                }
                "showChecker" -> {
                    SMChecker.showChecker(cc)
                    return true
                }
                else -> return false
            }
            // Reached only by dismissChecker and riskCheck, which get success at once before false
            // is returned.
            CC.sendCCResult(cc.callId, CCResult.success())
        }
        return false
    }

    companion object {
        private const val NAME = "CaptchaComponent"
    }

}
