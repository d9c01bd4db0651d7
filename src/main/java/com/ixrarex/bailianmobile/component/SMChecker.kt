/*
 * Shows a captcha dialog for a CC call and routes the solved id either back to the caller or to a
 * server verification request. check picks the dialog: a verifyType other than 0 goes straight to
 * the image captcha. A verifyType of 0 first asks the slider endpoint whether the slider captcha
 * is switched on. Only one dialog is kept at a time in the shared field, and dismissing it cancels
 * the CC call.
 */
package com.ixrarex.bailianmobile.component

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import cn.com.ixrarex.bailianmobile.libs.component.CC
import cn.com.ixrarex.bailianmobile.libs.component.CCResult
import cn.com.ixrarex.bailianmobile.libs.network.NetworkHelper
import cn.com.ixrarex.bailianmobile.libs.network.SimpleNetworkCallback
import com.prinotix.riso.common.callback.NetCallBack
import com.prinotix.riso.common.utils.NetHelper
import com.ixrarex.bailianmobile.component.captcha.entity.CaptchaInfo
import com.ixrarex.bailianmobile.component.captcha.widget.DynamicImageDialog
import com.ixrarex.bailianmobile.component.sm_captcha.SmCaptchaDialog
import com.ixrarex.bailianmobile.component.sm_captcha.SmCaptchaDialog.SmCaptchaAction
import com.bl.riso.network.okhttp.entity.ResponseEntity
import com.quasato.assignor.works.Worker

/**
 * 数美与图片验证码的调用逻辑
 */
object SMChecker {

    /**
     * Holds the single visible dialog. check replaces it, and both dismissal and onDialogDismiss
     * clear it.
     */
    @SuppressLint("StaticFieldLeak")
    private var dialog: Dialog? = null

    /**
     * 先判断开关，如果开启，则使用数美，反之使用图片验证码
     * 验证类型 数美：0  图验：1
     */
    private fun check(cc: CC, result: (String, Int, String) -> Unit) {
        // A missing verifyType defaults to 0, which leads to the slider-switch query rather than
        // the image captcha.
        val check = cc.getParamItem("verifyType", 0)
        val rlotNumber = cc.getParamItem("rlotNumber", "")
        val rVerifyMode = cc.getParamItem("rVerifyMode", "slide")
        // Dismisses any earlier dialog before building a new one. Type 0 builds SmCaptchaDialog;
        // any other value builds DynamicImageDialog.
        val checker: (Int) -> Unit = { verifyType ->
            dismissOnMainThread()
            dialog = if (verifyType == 0) {
                val captchaDialog = SmCaptchaDialog(cc.context, rVerifyMode)
                captchaDialog.listener = (SmCaptchaAction { rid, status ->
                    if (status) {
                        result.invoke(rid, verifyType, rlotNumber)
                    }
                })
                captchaDialog
            } else {
                DynamicImageDialog(cc.context)
                { rid ->
                    result.invoke(rid, verifyType, rlotNumber)
                }
            }
            dialog?.setOnDismissListener { onDialogDismiss(cc, it) }
            dialog?.show()
        }
        if (check == null || check != 0) {
            Worker.post({ checker.invoke(1) })
        } else {
            // A failed query or a switched-off slider falls back to the image captcha, type 1.
            checkSliderSwitch { flag -> checker.invoke(if (flag) 0 else 1) }
        }
    }

    /**
     * The identity test stops a late dismissal of an old dialog from clearing a newer dialog
     * stored after it.
     */
    private fun onDialogDismiss(cc: CC, it: DialogInterface) {
        // Runs on every dismissal, including the one triggered after a successful check.
        cc.cancel()
        if (dialog === it) dialog = null
    }

    fun riskCheck(cc: CC) {
        // The captcha type is ignored here; only the solved id and lot number are posted for
        // server verification.
        check(cc) { verifyCode, type, rlotNumber ->
            riskValid(verifyCode, rlotNumber)
        }
    }

    fun showChecker(cc: CC) {
        // Returns the solved id to the waiting caller of this call id, with verifyType 0 for the
        // slider captcha or 1 for the image captcha.
        check(cc) { verifyCode, type, _ ->
            val result = CCResult.success("verifyCode", verifyCode)
            result.addData("verifyType", type)
            CC.sendCCResult(cc.callId, result)
        }
    }

    private fun riskValid(rid: String, rlotNumber: String) {
        val params: MutableMap<String, Any> = HashMap()
        params["rid"] = rid
        params["rlotNumber"] = rlotNumber
        // Both callbacks close the dialog, so it stays open until the server has answered.
        NetHelper.postMap(
            "/promotion/baseinfo/shuMeiSverify.json",
            params,
            object : NetCallBack<String?>() {
                override fun onSuccess(t: String?) {
                    dismissOnMainThread()
                }

                override fun handleEntity(responseEntity: ResponseEntity?) {
                    dismissOnMainThread()
                }
            })
    }

    private fun checkSliderSwitch(function: (Boolean) -> Unit) {
        NetworkHelper.request("app/captcha/slide/imgs.htm", "{}",
            object : SimpleNetworkCallback<CaptchaInfo?>() {
                override fun onFailed(result: CCResult) {
                    function.invoke(false)
                }

                override fun onSuccess(
                    rawResult: CCResult,
                    convertedResult: CaptchaInfo?
                ) {
                    val uniqueFlag = convertedResult?.uniqueFlag
                    // For example, a uniqueFlag of "abc" with captchaSwitch "1" gives true. An
                    // empty flag or a switch of "0" gives false.
                    function.invoke(!uniqueFlag.isNullOrEmpty() && convertedResult?.captchaSwitch == "1")
                }
            })
    }


    private fun dismissDialog() {
        dialog?.dismiss()
        dialog = null
    }

    fun dismissOnMainThread() {
        val r = Runnable {
            dismissDialog()
        }
        // Network callbacks may arrive off the UI thread, so the dismissal runs directly on the
        // main thread and is otherwise posted to the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run()
        } else {
            val h = Handler(Looper.getMainLooper())
            h.post(r)
        }
    }


}
