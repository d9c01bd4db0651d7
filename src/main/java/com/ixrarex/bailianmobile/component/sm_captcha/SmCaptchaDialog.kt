/*
 * Hosts the ishumei SmCaptchaWebView in a fullscreen dialog and initialises it in onCreate with
 * the given mode. Every outcome goes to listener as a pair (rid, pass). Errors and a failed init
 * send the numeric code as text with pass false, so rid holds either a request id or an error
 * code. Because onCreate runs when the dialog is first shown, listener must be set before then to
 * receive an init failure.
 */
package com.ixrarex.bailianmobile.component.sm_captcha

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.ImageView

import com.bl.captcha.R
import com.ishumei.sdk.captcha.SmCaptchaWebView
import com.quasato.assignor.utils.ALog

class SmCaptchaDialog(activity: Context,private var mode:String) : Dialog(activity, R.style.Dialog_Fullscreen) {
    private val tag = "SmCaptchaDialog"

    /**
     * As a fun interface it can be assigned from a Kotlin lambda.
     */
    fun interface SmCaptchaAction {
        fun onCaptchaResult(rid: String, pass: Boolean)
    }

    var listener : SmCaptchaAction? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_sm_captcha)
        loadCaptcha(mode)
    }

    private fun loadCaptcha(mode: String) {
        val resultListener = object : SmCaptchaWebView.ResultListener {
            override fun onReady() {
                ALog.info("$tag : onReady")
            }

            override fun onError(code: Int) {
                ALog.info("$tag --> code:$code")
                listener?.onCaptchaResult(code.toString(), false)
            }

            override fun onSuccess(rid: CharSequence, pass: Boolean) {
                ALog.debug("$tag --->>> onSuccess rid:${rid} pass:${pass}")
                listener?.onCaptchaResult(rid.toString(), pass)
            }
        }

        val option = SmCaptchaWebView.SmOption()
        option.setOrganization("YOUR_ORGANIZATION")
        option.setAppId("default")
        option.setMode(mode)
        val captchaView = findViewById<SmCaptchaWebView>(R.id.mCaptchaView)
        val ret: Int = captchaView.initWithOption(option, resultListener)
        // A failed init is reported to the listener like an error, with the code as text.
        if (SmCaptchaWebView.SMCAPTCHA_SUCCESS != ret) {
            ALog.error(" $tag -->init failed:$ret")
            listener?.onCaptchaResult(ret.toString(), false)
        }

        // Closing only dismisses the dialog, and listener receives no result for it.
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
    }
}
