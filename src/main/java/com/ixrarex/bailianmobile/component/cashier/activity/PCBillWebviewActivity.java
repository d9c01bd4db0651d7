/*
 * Shows the page given by the url extra in a PCProgressWebView with JavaScript enabled. The
 * activity closes itself when a page starts on either of two address prefixes from
 * AmountUtil.lookup. onCreate reads the extras before initViews, because initViews ends by calling
 * loadPage with url. BillWebViewClient keeps every navigation inside this view, cancels loading on
 * any SSL error and re-enables JavaScript at each page start and finish.
 */
package com.ixrarex.bailianmobile.component.cashier.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrarex.bailianmobile.component.cashier.PCProgressWebView;
import com.ixrarex.bailianmobile.component.cashier.R;
import com.ixrarex.bailianmobile.component.cashier.util.AmountUtil;

/**
 * 运营广告
 */
@SuppressLint("SetJavaScriptEnabled")
public class PCBillWebviewActivity extends Activity {
    private String url;
    private ImageView backButton;
    private TextView headTitle;
    private PCProgressWebView webView;
    private String param;

    private void initViews(){
        backButton = (ImageView) findViewById(R.id.cashier_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        headTitle  = (TextView) findViewById(R.id.head_tv);
        headTitle.setText("");
        webView = (PCProgressWebView) findViewById(R.id.webview);
        webView.setWebViewClient(new BillWebViewClient());
        WebSettings settings = webView.getSettings();

        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings .setRenderPriority(WebSettings.RenderPriority.HIGH);
        loadPage();
    }

    public void loadPage(){
        webView.loadUrl(url);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.pc_billweb);
        url =  getIntent().getStringExtra("url");
        param = getIntent().getStringExtra("param");

        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Loading stops only when the activity is finishing, not on an ordinary pause.
        if (isFinishing()){
            webView.stopLoading();
        }
    }

    private class BillWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String finishUrl) {
            view.getSettings().setJavaScriptEnabled(true);

            Log.e("finishUrl",finishUrl);

            super.onPageFinished(view, finishUrl);
        }

        @Override
        // 覆盖shouldOverrideUrlLoading 方法
        public boolean shouldOverrideUrlLoading(WebView view, String turnUrl) {
            // Before each in-view navigation these three JavaScript interfaces are removed; the
            // target is then loaded here and true is returned, so no other app is asked to open
            // it.
            view.removeJavascriptInterface("searchBoxJavaBridge_");
            view.removeJavascriptInterface("accessibility");
            view.removeJavascriptInterface("accessibilityTraversal");

            view.loadUrl(turnUrl);
            return true;

        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                       SslError error) {
            // Cancelling refuses the page on any certificate error, without prompting the user.
            handler.cancel();

        }

        @Override
        public void onPageStarted(WebView view, String startUrl, Bitmap favicon) {
            view.getSettings().setJavaScriptEnabled(true);
            Log.e("startUrl",startUrl);

            // A page starting on either looked-up prefix closes the activity, and super is skipped
            // in that case.
            if (startUrl.startsWith(AmountUtil.lookup(49)) || startUrl.startsWith(AmountUtil.lookup(50))) {
                finish();
            } else {

                super.onPageStarted(view, startUrl, favicon);

            }
        }
    }
}
