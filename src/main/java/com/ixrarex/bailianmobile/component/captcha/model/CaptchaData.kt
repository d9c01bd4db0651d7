/*
 * A BodyModel subclass that carries a single BodyData holder for a CaptchaInfo value.
 */
package com.ixrarex.bailianmobile.component.captcha.model

import com.ixrarex.bailianmobile.component.captcha.entity.CaptchaInfo
import com.quasato.assignor.BodyData
import com.quasato.assignor.BodyModel

class CaptchaData: BodyModel() {
    var captchaInfoModel = BodyData<CaptchaInfo>()
}
