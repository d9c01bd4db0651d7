/*
 * Writes the outcome of a CaptchaInfo network call into bodyData. Success stores the parsed value,
 * failure stores a new all-empty CaptchaInfo, and finish does nothing. bodyData must be assigned
 * before any callback fires.
 */
package com.ixrarex.bailianmobile.component.captcha.model

import cn.com.ixrarex.bailianmobile.libs.component.CCResult
import cn.com.ixrarex.bailianmobile.libs.network.NetworkCallback

import com.ixrarex.bailianmobile.component.captcha.entity.CaptchaInfo
import com.quasato.assignor.BodyData

class SlideCaptchaInfoCallback : NetworkCallback<CaptchaInfo>() {
    lateinit var bodyData: BodyData<CaptchaInfo>

    override fun onFinish(result: CCResult) {
    }

    override fun onFailure(result: CCResult) {
        bodyData.setValue(CaptchaInfo())
    }

    override fun onSuccess(rawResult: CCResult, result: CaptchaInfo) {
        bodyData.setValue(result)
    }
}
