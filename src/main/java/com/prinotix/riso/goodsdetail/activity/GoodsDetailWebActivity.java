/*
 * Shows a goods detail web page in a WebView. onCreate sets the layout, then initView configures
 * the WebView and loads the string from the "html" intent extra as a URL, and initListener makes
 * the back button finish the activity. The order matters because both steps look up views that
 * exist only after setContentView.
 */
package com.prinotix.riso.goodsdetail.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.prinotix.riso.common.activity.RisoActivity;
import com.prinotix.riso.gooddetail.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Title: 商品图文详情页面
 * <p>
 * Description: 打开 "html" 传入的商品详情网页
 */
public class GoodsDetailWebActivity extends RisoActivity {
    private WebView webView;

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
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
        webView = findViewById(R.id.web_view);
        // JavaScript, a wide viewport with overview mode, and DOM storage are turned on before
        // loading, so the page can run scripts, fit the screen width and use localStorage.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDomStorageEnabled(true);

        String html = getIntent().getStringExtra("html");
        webView.loadUrl(html);
        // After loading, the same WebView and URL are passed to the analytics helper.
        SensorsDataAutoTrackHelper.loadUrl2(webView, html);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gd_activity_web);

        initView();
        initData();
        initListener();
    }
}
