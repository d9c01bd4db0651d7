/*
 * Loads a page into a ProgressWebView that has JavaScript enabled, taking the address from the
 * "url" intent extra. onCreate must store that extra before initViews runs, because initViews ends
 * by calling loadPage. Back clicks and page navigation are handled by BillBackClickListener and
 * BillWebViewClient, and both are given this activity.
 */
package com.ixrarex.cashier.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrarex.cashier.R;
import com.ixrarex.cashier.widget.ProgressWebView;

@SuppressLint("SetJavaScriptEnabled")
public class BillWebviewActivity extends Activity {
    private ImageView backButton;
    private TextView titleText;
    private ProgressWebView webView;
    private String url;
    private String param;

    /**
     * Views are looked up after setContentView in onCreate. The settings are applied before
     * loadPage, so the first page already loads with JavaScript on.
     */
    private void initViews() {
        backButton = (ImageView) findViewById(R.id.cashier_back);
        backButton.setOnClickListener(new BillBackClickListener(this));
        titleText = (TextView) findViewById(R.id.head_tv);
        titleText.setText("");

        webView = (ProgressWebView) findViewById(R.id.webview);
        webView.setWebViewClient(new BillWebViewClient(this));
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setSavePassword(false);
        loadPage();
    }

    public void loadPage() {
        webView.loadUrl(url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.billweb);
        // This must come before initViews, because loadPage reads url straight away.
        url = getIntent().getStringExtra("url");
        param = getIntent().getStringExtra("param");
        initViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The load is stopped only when the activity is really closing, so a pause that is not
        // final leaves the page loading.
        if (isFinishing()) {
            webView.stopLoading();
        }
    }
}
