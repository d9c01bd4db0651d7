/*
 * Holds one captcha response: a switch flag, image addresses and a unique flag. Each field starts
 * empty and has no setter outside the class, and toString prints all five fields.
 */
package com.ixrarex.bailianmobile.component.captcha.entity

class CaptchaInfo {
    var captchaSwitch: String = ""
        private set

    var oriCopyImages: String = ""
        private set

    private var oriImages: String? = ""

    var slideImages: String = ""
        private set

    var uniqueFlag: String = ""
        private set

    override fun toString(): String {
        return "CaptchaInfo(captchaSwitch=$captchaSwitch, oriCopyImages=$oriCopyImages, oriImages='$oriImages', slideImages=$slideImages, uniqueFlag='$uniqueFlag')"
    }
}
