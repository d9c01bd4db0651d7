/*
 * Serves component calls by their action name, and answers each through CC.sendCCResult tied to
 * the call's callId. "initAndroidSeType" asks UnionPay for secure-element pay info and stores a
 * matching type in SpUtil on a Worker thread. "actionCashier" and "ABCCredit" share startPage,
 * which adds the member token and id to the caller's params and opens BLPayUi or AbcCreditPayUi.
 * "sign" turns the call params into a SignEntiy and returns its signature. onCall returns true
 * only from startPage's plain startActivity path, where no result is sent here and the callId goes
 * to the opened page instead.
 */
package com.bl.pay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import androidx.fragment.app.Fragment

import cn.com.ixrarex.bailianmobile.libs.commonbiz.UserInfoUtil
import cn.com.ixrarex.bailianmobile.libs.commonbiz.sp.SpUtil
import cn.com.ixrarex.bailianmobile.libs.component.CC
import cn.com.ixrarex.bailianmobile.libs.component.CCResult
import cn.com.ixrarex.bailianmobile.libs.component.IComponent

import com.bl.pay.entity.SignEntiy
import com.bl.pay.ui.AbcCreditPayUi
import com.bl.pay.ui.BLPayUi
import com.bl.pay.utils.SignUtils
import com.quasato.assignor.Assignor
import com.quasato.assignor.utils.ALog
import com.quasato.assignor.works.Worker
import com.unionpay.UPPayAssistEx
import com.unionpay.UPQuerySEPayInfoCallback

class PayComponent : IComponent {

    /**
     * 初始化Android支付
     */
    private fun querySePayInfo(context: Context) {
        // Any Throwable from the UnionPay query is caught here, so a failed query only means no
        // type is saved.
        try {
            UPPayAssistEx.getSEPayInfo(context, object : UPQuerySEPayInfoCallback {
                override fun onError(name: String?, type: String?, error: String?, msg: String?) {
                    ALog.debug("name=$name,type=$type,error=$error,msg=$msg")
                    type?.let {
                        // On the error path a type is saved only when the error code is "02".
                        if (TextUtils.equals("02", error)) {
                            // This is a case-insensitive substring test on the whole text, not a
                            // match on list items. "04" passes, but so would "2" or "02,04".
                            if (it.isNotEmpty() && "02,04,25,27".contains(it, true)) {
                                saveSeType(context, it)
                            }
                        }
                    }

                }

                override fun onResult(name: String?, type: String?, code: Int, bundle: Bundle?) {
                    ALog.debug("name=$name,type=$type")
                    type?.let {
                        if (it.isNotEmpty() && "02,04,25,27".contains(it, true)) {
                            saveSeType(context, it)
                        }
                    }
                }
            })
        } catch (e: Throwable) {
            // 忽略查询异常
        }
    }

    private fun saveSeType(context: Context, type: String?) {
        // The preference write runs on a Worker thread, so it may finish after onCall has already
        // sent its result.
        Worker.execute { SpUtil.setSeType(context, type) }
    }

    /**
     * Builds the launch Intent from cc.params. It returns false when a result is sent at once
     * (request-code path), or true when the started page receives the ccId to answer later.
     */
    private fun startPage(cc: CC, cls: Class<*>): Boolean {
        val appContext = cc.context
        val userParam = cc.params
        // -1 means the caller gave no requestCode, which selects the plain startActivity branch
        // below.
        val requestCode = userParam.optInt("requestCode", -1)
        val param = userParam.optJSONObject("params")
        // Member token and id are filled from UserInfoUtil only when missing or empty, so values
        // the caller supplied take precedence.
        if (TextUtils.isEmpty(param.optString("memberToken", ""))) {
            param.put("memberToken", UserInfoUtil.getMemberToken())
        }
        if(TextUtils.isEmpty(param.optString("memberId", ""))){
            param.put("memberId", UserInfoUtil.getMemberId())
        }
        val strParam = param.toString()
        ALog.debug("requestCode=$requestCode,param=$strParam")
        val intent = Intent(appContext, cls)
        intent.putExtra("param", strParam)
        var ret = true
        if (requestCode != -1) {
            // When the caller passes a fragment, it starts the activity, so that fragment receives
            // the result instead of the activity.
            val fragment = userParam.opt("fragment")
            if (fragment != null) {
                (fragment as Fragment).startActivityForResult(intent, requestCode)
            } else {
                (appContext as Activity).startActivityForResult(intent, requestCode)
            }
            ret = false
            // With a request code, the component call succeeds as soon as the page is started; the
            // payment outcome comes back through the activity result.
            CC.sendCCResult(cc.callId, CCResult.success())
        } else {
            // Without a request code, the page gets the callId so it can send this call's result
            // itself.
            intent.putExtra("ccId", cc.callId)
            appContext.startActivity(intent)
        }
        return ret
    }

    /**
     * Routes on actionName. Each branch except the two startPage ones sends its result here and
     * reaches the final return false.
     */
    override fun onCall(cc: CC): Boolean {
        cc.let {
            when (it.actionName) {
                "initAndroidSeType" -> {//初始化Android SE支付
                    val context = it.context
                    querySePayInfo(context)
                    // Success is sent straight after the query starts; the callback may save the
                    // SE type later.
                    CC.sendCCResult(cc.callId, CCResult.success())
                }
                "actionCashier" -> {//跳转聚合收银台
                    return startPage(it, BLPayUi::class.java)
                }
                "ABCCredit" -> {//跳转快捷分期中的农行白条流程
                    return startPage(it, AbcCreditPayUi::class.java)
                }
                "sign" -> {
                    val userParam = cc.params
                    // The whole params JSON is deserialized into SignEntiy and signed, and the
                    // outcome is returned under the key "result".
                    val json = SignUtils.signEntity(Assignor.deserialize<SignEntiy>(userParam.toString()) {})
                    CC.sendCCResult(cc.callId, CCResult.successWithData("result", json))
                }
                else -> {
                    // Unknown action names still receive a plain success with no data.
                    CC.sendCCResult(cc.callId, CCResult.success())
                }
            }
        }
        return false
    }

    override fun getName(): String {
        return "BLCashierComponent"
    }
}
