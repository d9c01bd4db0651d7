/*
 * Callbacks that tell a view a CaptchaInfo loaded or its loading failed.
 */
package com.ixrarex.bailianmobile.component.captcha.view

import com.ixrarex.bailianmobile.component.captcha.entity.CaptchaInfo

interface ICaptChaView {
    fun onCaptchaFailed()

    fun onCaptchaInfoLoaded(captchaInfo: CaptchaInfo)
}
