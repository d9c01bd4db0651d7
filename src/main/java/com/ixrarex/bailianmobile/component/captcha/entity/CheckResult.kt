package com.ixrarex.bailianmobile.component.captcha.entity

/**
 * 校验验证码结果
 */
data class CheckResult(val msg: String, val status: String)
