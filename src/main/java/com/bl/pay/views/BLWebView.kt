package com.bl.pay.views

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The pay web page's WebView: scripts and DOM storage on, as bank pay pages need them.
 */
class BLWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {
    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
    }
}
