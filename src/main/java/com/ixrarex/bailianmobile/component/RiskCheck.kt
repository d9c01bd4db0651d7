/*
 * Runs a captcha check before an SMS code is sent for the caller's CC. loadSlider asks the server
 * for slide captcha data, then shows the slider dialog, or the image-code dialog if anything goes
 * wrong. Input from either dialog goes through sendSmsCode to app/checkAndSendSms.htm, and
 * handleVerifyResult and handleStatus route the reply by its status. Both dialogs' dismiss
 * listeners read the passed and dismissed flags to decide whether a close reports canceled to the
 * caller, so these flags must be set before code closes a dialog.
 */
package com.ixrarex.bailianmobile.component

import android.app.Activity
import android.content.DialogInterface
import android.text.TextUtils
import cn.com.ixrarex.bailianmobile.libs.component.CC
import cn.com.ixrarex.bailianmobile.libs.component.CCResult
import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig
import cn.com.ixrarex.bailianmobile.libs.network.NetworkHelper
import cn.com.ixrarex.bailianmobile.libs.network.SimpleNetworkCallback
import cn.com.ixrarex.bailianmobile.libs.widget.Tips
import com.ixrarex.bailianmobile.component.captcha.entity.CaptchaInfo
import com.ixrarex.bailianmobile.component.captcha.entity.CheckResult
import com.ixrarex.bailianmobile.component.captcha.view.CaptchaDialog
import com.ixrarex.bailianmobile.component.captcha.widget.DynamicImageDialog
import com.google.gson.JsonObject

/**
 * 风控认证
 */
class RiskCheck(val cc: CC) {

    /**
     * Becomes true on a successful check, so later dialog closes no longer send canceled after
     * success was sent.
     */
    private var passed: Boolean = false
    private var imageDialog: DynamicImageDialog? = null
    private var captchaDialog: CaptchaDialog? = null

    /**
     * Marks slider closes made in code; reset each time the slider is shown.
     */
    private var dismissed: Boolean = false

    private fun showSlider(info: CaptchaInfo) {
        if (captchaDialog == null) {
            // Built once with its callbacks and reused; later calls only load new info and show it
            // again.
            captchaDialog = CaptchaDialog(cc.context as Activity).apply {
                // 验证码点击事件回调
                action = object : CaptchaDialog.CaptchaAction {
                    override fun onVerify(percent: String, uniqueFlag: String) {
                        // Slider input sends no image code, which routes the reply through
                        // handleStatus.
                        sendSmsCode(uniqueFlag, percent, "")
                    }

                    override fun onDismiss() {
                        // Set before reloading, so a close during the refresh is not reported as
                        // canceled.
                        dismissed = true
                        loadSlider()
                    }

                }
            }
            captchaDialog?.setOnDismissListener { dialog -> this.onCaptchaDialogDismissed(dialog) }
        }
        dismissed = false
        captchaDialog?.onCaptchaInfoLoaded(info)
        captchaDialog?.show()
    }

    private fun onCaptchaDialogDismissed(dialog: DialogInterface) {
        // Only a close by the user before success sends canceled.
        if (!dismissed && !passed) {
            CC.sendCCResult(cc.callId, CCResult.canceled())
        }
    }

    private fun onImageDialogDismissed(dialog: DialogInterface) {
        if (!passed) {
            // 取消验证
            CC.sendCCResult(cc.callId, CCResult.canceled())
        }
    }

    private fun showGraph() {
        if (imageDialog == null) {
            // Image input sends only the typed code, so the reply takes the image branch of
            // handleVerifyResult.
            imageDialog = DynamicImageDialog(cc.context) { verifyCode ->
                // 提交验证码进行验证
                sendSmsCode("", "", verifyCode)
            }
            imageDialog?.setOnDismissListener { dialog -> this.onImageDialogDismissed(dialog) }
        }
        imageDialog?.show()
    }

    /**
     * 加载验证码
     */
    fun loadSlider() {
        // A failed request or an unusable answer (no slide image, or captchaSwitch not "1") falls
        // back to the image captcha.
        NetworkHelper.request("app/captcha/slide/imgs.htm", "{}", object : SimpleNetworkCallback<CaptchaInfo>() {
            override fun onFailure(result: CCResult) {
                showGraph()
            }

            override fun onSuccess(rawResult: CCResult, result: CaptchaInfo?) {
                // For example, captchaSwitch "0" or an empty slideImages list shows the image
                // dialog instead.
                if (result != null && result.slideImages.isNotEmpty() && result.captchaSwitch == "1") {
                    showSlider(result)
                } else {
                    showGraph()
                }
            }

        })
    }

    private fun sendSmsCode(uniqueFlag: String?, percent: String?, verifyImgCode: String?) {

        val requestParameter = JsonObject()
        requestParameter.addProperty("channel", "1")
        // Without a mobile number no request is made and no result is sent to the caller.
        val phone = cc.getParamItem("mobile") as String?
        if (TextUtils.isEmpty(phone)) {
            Tips.show(cc.context, "手机号为空")
            return
        }
        requestParameter.addProperty("mobile", phone)
        requestParameter.addProperty("smsType", "10")
        requestParameter.addProperty("snNo", NetworkConfig.snNo)
        requestParameter.addProperty("verifyCodeType", "1")
        if (!TextUtils.isEmpty(uniqueFlag)) {
            requestParameter.addProperty("uniqueFlag", uniqueFlag)
            requestParameter.addProperty("verifyImgType", "3")
        }
        if (!TextUtils.isEmpty(percent)) {
            requestParameter.addProperty("xPercent", percent)
        }
        // Added after the slider fields, so if both were given, verifyImgType would end as "2".
        if (!TextUtils.isEmpty(verifyImgCode)) {
            requestParameter.addProperty("verifyImgCode", verifyImgCode)
            requestParameter.addProperty("verifyImgType", "2")
        }

        NetworkHelper.request("app/checkAndSendSms.htm", requestParameter.toString(), object : SimpleNetworkCallback<CheckResult>() {

            override fun onFailure(result: CCResult) {
                // A failed request only shows its message; the dialogs stay as they are.
                if (!TextUtils.isEmpty(result.errorMessage)) {
                    Tips.showCenter(cc.context, result.errorMessage)
                }
            }

            override fun onSuccess(rawResult: CCResult, result: CheckResult?) {
                // 1 和 3 为成功
                val code = result?.status
                // A null result has a null status and so counts as a failure.
                if (code == "1" || code == "3") {
                    handleVerifyResult(true, verifyImgCode, result)
                } else {
                    handleVerifyResult(false, verifyImgCode, result)
                }
                if (!TextUtils.isEmpty(result?.msg)) {
                    // The server message is shown whatever the status.
                    Tips.showCenter(cc.context, result?.msg)
                }
            }
        })
    }


    private fun handleVerifyResult(success: Boolean, type: String?, result: CheckResult?) {
        // A non-empty type marks an image-code reply; a failure shows the image dialog again for
        // another try.
        if(!TextUtils.isEmpty(type)) {
            if (success) {
                passed = true
                // 验证成功
                imageDialog?.dismiss()
                CC.sendCCResult(cc.callId, CCResult.success("result", "success"))
            } else {
                // 验证失败
                imageDialog?.show()
            }
            return
        }
        // Slider replies go by their status code, since the slider has more outcomes than pass or
        // fail.
        handleStatus(result?.status, result?.msg)
    }

    private fun handleStatus(status: String?, message: String?) {
        val msg = message ?: ""
        when (status) {
            "1", "3" -> {
                // 成功
                passed = true
                captchaDialog?.onSlideSuccess()
                CC.sendCCResult(cc.callId, CCResult.success("result", "success"))
            }
            "-1" -> {
                // 切换为图片验证码验证
                dismissed = true
                // Setting dismissed first means the switch to the image dialog is not reported as
                // canceled.
                captchaDialog?.dismiss()
                showGraph()
            }
            "2" -> {
                // 重试并显示错误信息
                captchaDialog?.retry()
                captchaDialog?.showErrorMessage(msg)
            }
            "5" -> {
                // 重置并显示错误信息
                captchaDialog?.reset()
                captchaDialog?.showErrorMessage(msg)
            }
            "0" -> {
                // 验证失败并显示错误信息
                captchaDialog?.onSlideValidationFailed()
                captchaDialog?.showErrorMessage(msg)
            }
            else -> {
                // Any other status, null included, just resets the slider without a message.
                captchaDialog?.reset()

            }
        }
    }


}
