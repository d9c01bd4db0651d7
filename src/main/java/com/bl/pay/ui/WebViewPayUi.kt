/*
 * Shows a payment page in a web view and reports the outcome to the caller as an activity result.
 * It returns RESULT_OK when a loaded URL matches the success rules, and RESULT_CANCELED on back or
 * when no URL was passed. The "url" extra is loaded with GET, or POSTed with a non-empty "param"
 * extra as the body. Link navigations stay inside the same view, so each page passes through
 * onPageStarted and onPageFinished, where the success checks run.
 */
package com.bl.pay.ui

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import com.bl.pay.R
import com.bl.pay.views.BLWebView

@SuppressLint("SetJavaScriptEnabled")
class WebViewPayUi : Activity()  {
    var payReturnUrl: String = ""
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ui_bp_webview)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            onBackPressed()
        }

        intent?.let { parent ->
            parent.getStringExtra("title")?.let { t ->
                val titleView = findViewById<TextView>(R.id.tv_title)
                titleView.text = t
            }
        }

        payReturnUrl = intent.getStringExtra("pageReturnUrl") ?: ""

        findViewById<BLWebView>(R.id.webview).webViewClient = object : WebViewClient() {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            override fun shouldOverrideUrlLoading(
                view1: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Loading the URL in the same view and returning true keeps navigation inside this
                // activity instead of handing it to another app.
                view1?.loadUrl(request?.url.toString())
                return true
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                view?.loadUrl(url)
                return true
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                if (view != null) {
                    view.settings?.javaScriptEnabled = true
                }
                if (url != null) {
                    // Success is also checked when a page starts loading, so the activity can
                    // finish before the success page renders.
                    if (isPaySuccessUrl(url)) {
                        finishWithSuccess()
                    }
                }
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(webView: WebView?, url: String?) {
                if (webView != null) {
                    webView.settings?.javaScriptEnabled = true
                }
                if (url != null) {
                    // A URL containing pageReturnUrl counts as success only here, once the page
                    // has finished loading. The non-empty check is needed because every string
                    // contains an empty one.
                    if ((!TextUtils.isEmpty(payReturnUrl) && url.contains(payReturnUrl)) || isPaySuccessUrl(url)) {
                        finishWithSuccess()
                    }
                }
                super.onPageFinished(webView, url)
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                // Pages whose certificate fails validation are not loaded
                if (handler != null) {
                    handler.cancel()
                }
            }
        }

        val mWebview = findViewById<BLWebView>(R.id.webview)
        val settings = mWebview.settings
        settings.javaScriptEnabled = true
        settings.setAppCacheEnabled(true)
        // The cache lives in an app-private directory and is capped at 5 * 1024 * 1024 = 5,242,880
        // bytes.
        val dir = getDir("netCache", MODE_PRIVATE)
        settings.setAppCachePath(dir.absolutePath)
        settings.setAppCacheMaxSize(5 * 1024 * 1024)
        settings.setDatabaseEnabled(true)
        settings.setDomStorageEnabled(true)
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH)

        try {
            var url: String? = null
            var params: String? = null
            if (intent != null) {
                url = intent.getStringExtra("url")
                    if (url != null) {
                    params = getIntent().getStringExtra("param")
                    if (!TextUtils.isEmpty(params)) {
                        // The param string becomes the POST body, encoded as bytes in the platform
                        // default charset.
                        findViewById<BLWebView>(R.id.webview).postUrl(
                            url,
                            params!!.toByteArray()
                        )
                    } else {
                        findViewById<BLWebView>(R.id.webview).loadUrl(url)
                    }
                } else {
                    // Without a url extra there is nothing to show, so the screen closes with
                    // RESULT_CANCELED.
                    this.onBackPressed()
                }
            } else {
                this.onBackPressed()
            }
        } catch (throwable: Throwable) {
            (throwable as java.lang.Throwable).printStackTrace()
        }
    }

    override fun onBackPressed() {
        // Any back navigation, including the toolbar icon, reports cancellation regardless of how
        // far the page got.
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clears the web view's history and destroys it once the window is detached.
        val webView: WebView? = findViewById<BLWebView>(R.id.webview)
        if (webView != null) {
            webView.clearHistory()
            webView.destroy()
        }
    }

    fun isPaySuccessUrl(url: String): Boolean {
        try {
            // The whole URL is uppercased, so the SUCCESS key and the Y value match in any case;
            // for example, ?success=y passes. The path check below uses the original string and
            // stays case-sensitive.
            val upper = url.toUpperCase()
            val success = Uri.parse(upper).getQueryParameter("SUCCESS")
            if (TextUtils.equals(
                    "Y",
                    success
                ) && url.contains("payment.shop.example/ccbCallBack.html")
            ) {
                // Both conditions must hold, so a Y flag on any other page is not enough.
                return true
            }
        } catch (exception: Exception) {
        }
        // Parse failures are swallowed and treated as not successful.
        return false
    }

    private fun finishWithSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }
}
