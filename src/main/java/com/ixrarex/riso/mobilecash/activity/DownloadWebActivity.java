/*
 * Shows a fixed web page in a WebView, with a back button that closes the screen. onCreate binds
 * the layout, initView sets up the WebView and loads the page, and initListener wires the button.
 */
package com.ixrarex.riso.mobilecash.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;

import com.ixrarex.riso.mobilecash.R;
import com.ixrarex.riso.mobilecash.databinding.ActivityDownloadWebBinding;
import com.prinotix.riso.common.activity.RisoActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DownloadWebActivity extends RisoActivity {
    private ActivityDownloadWebBinding downloadWebBinding;

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        downloadWebBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    protected void initView() {
        // JavaScript, DOM storage and the app cache are on, and password saving is off. Wide
        // viewport with overview mode fits the page to the screen width.
        downloadWebBinding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        downloadWebBinding.webView.getSettings().setJavaScriptEnabled(true);
        downloadWebBinding.webView.getSettings().setSupportZoom(true);
        downloadWebBinding.webView.getSettings().setUseWideViewPort(true);
        downloadWebBinding.webView.getSettings().setLoadWithOverviewMode(true);
        downloadWebBinding.webView.getSettings().setAppCacheEnabled(true);
        downloadWebBinding.webView.getSettings().setDomStorageEnabled(true);
        downloadWebBinding.webView.getSettings().setSavePassword(false);

        WebView webView = downloadWebBinding.webView;
        String appPath = "http://app.shop.example/";
        webView.loadUrl(appPath);
        // The same view and URL are also passed to the analytics helper.
        SensorsDataAutoTrackHelper.loadUrl2(webView, appPath);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView and initListener read its webView and backButton.
        downloadWebBinding = DataBindingUtil.setContentView(this, R.layout.activity_download_web);

        initView();
        initData();
        initListener();
    }
}
