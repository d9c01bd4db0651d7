/*
 * Declares an empty class with no members, constructors or behaviour.
 */
package com.ixrarex.bailianmobile.component.captcha.model

class CaptchaModel
