/*
 * Asks the server for slide-captcha image data with an empty JSON body and passes the outcome to
 * an optional view. A successful response goes to onCaptchaInfoLoaded with the parsed CaptchaInfo,
 * and a failure calls onCaptchaFailed. Every call is skipped when captchaView is null.
 */
package com.ixrarex.bailianmobile.component.captcha.viewmodel

import cn.com.ixrarex.bailianmobile.libs.component.CCResult
import cn.com.ixrarex.bailianmobile.libs.network.NetworkCallback
import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig
import cn.com.ixrarex.bailianmobile.libs.network.NetworkHelper

import com.ixrarex.bailianmobile.component.captcha.entity.CaptchaInfo
import com.ixrarex.bailianmobile.component.captcha.view.ICaptChaView

import org.json.JSONObject

class CaptchaVM(val captchaView: ICaptChaView?) {

    fun loadCaptchaImages() {
        // The request carries no parameters, so each call sends an empty JSON object.
        val jsonObject = JSONObject()
        NetworkHelper.request(
            "${NetworkConfig.getBaseUrl()}app/captcha/slide/imgs.htm", jsonObject,
            object : NetworkCallback<CaptchaInfo>() {
                override fun onSuccess(rawResult: CCResult, result: CaptchaInfo) {
                    captchaView?.onCaptchaInfoLoaded(result)
                }

                override fun onFailure(result: CCResult) {
                    captchaView?.onCaptchaFailed()
                }

                // An error result reaches no view callback, unlike onFailure, so the view hears
                // nothing on this path.
                override fun onError(result: CCResult) {

                }
            }
        )

    }

}
