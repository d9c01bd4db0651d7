/*
 * Displays a web page in a WebView, taking the address from the launching Intent's "url" extra,
 * and keeps the header title in step with the page. onCreate loads the address and then calls
 * initWebSettings, which configures the same WebView and installs a WebChromeClient that writes
 * each received title into tvTitle. The back bar's click goes to onBackClick.
 */
package com.ixrarex.riso.business.web

import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ixrarex.riso.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class WebPage : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_web_page)
        // With no "url" extra this block is skipped, so the WebView stays empty, but its settings
        // and the back button are still set up.
        intent.getStringExtra("url")?.run {
            val mWebView = findViewById<WebView>(R.id.web)
            mWebView.loadUrl(this)
            SensorsDataAutoTrackHelper.loadUrl2(mWebView,this)
        }
        initWebSettings()
        findViewById<LinearLayout>(R.id.btnBack).setOnClickListener(
            View.OnClickListener {
                this.onBackClick(it)
            }
        )
    }

    /**
     * Closes the activity outright; it does not step back through the WebView's own history.
     */
    fun onBackClick(view: View) { //返回上一页面
        this.finish()
    }

    fun initWebSettings() {
        val settings = findViewById<WebView>(R.id.web).settings
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.domStorageEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.javaScriptEnabled = true
        //支持缩放
        settings.builtInZoomControls = true
        // Pinch zoom stays on through the built-in controls, while their on-screen buttons are
        // hidden.
        settings.displayZoomControls = false
        settings.domStorageEnabled = true
        // mixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        //获取网页标题
        findViewById<WebView>(R.id.web).webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                // Titles containing "http" or "www" are not used, so the header keeps its previous
                // text.
                if(title.contains("http") || title.contains("www")) {

                }else{
                    findViewById<TextView>(R.id.tvTitle).text = title
                }
            }
        }
    }
}
