/*
 * Shows a bank-card web page in a progress WebView by POSTing GBK-encoded parameters to a URL
 * taken from the launching intent. The page closes once the user leaves or the page flow reaches a
 * return URL. onCreate copies the intent extras into fields, then initViews sets the title and
 * WebView settings and starts the POST. The inner WebViewClient checks each finished page and
 * finishes the activity when its URL starts with the pageReturnUrl extra. The back key, the back
 * button and reaching the return URL all report the same way: result 900 when the from extra is
 * "safepass", otherwise 500.
 */
package com.ixrarex.bailianmobile.component.cashier.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

import java.io.UnsupportedEncodingException;

@SuppressLint("SetJavaScriptEnabled")
public class PCSafepassWebActivity extends Activity implements View.OnClickListener {

	// 获取传递的url，以及请求参数
	private String targetUrl;
	/**
	 * Prefix that marks the end of the web flow, checked in onPageFinished.
	 */
	private String returnUrl;
	private String postParams;
	/**
	 * Decides the result code: "safepass" gives 900, anything else (including null) gives 500.
	 */
	private String fromSource;
	private ImageView backButton;
	private TextView titleView;
	private PCProgressWebView webView;
	/**
	 * When present, it replaces the default title and also turns on the app cache in initViews.
	 */
	private String titleFont;

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.cashier_back);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.head_tv);
		titleView.setText("添加银行卡");
		if (titleFont != null) {
			titleView.setText(titleFont);
		}

		webView = (PCProgressWebView) findViewById(R.id.safe_webview);

		webView.setWebViewClient(new SafepassWebViewClient());

		WebSettings ws = webView.getSettings();
		ws.setJavaScriptEnabled(true);// 支持javascript
		// With a custom title, pages come from the private netCache directory when a cached copy
		// exists and from the network otherwise; without one, normal HTTP caching applies.
		if (titleFont != null) {
			// 开启Application Cache功能
			String appCachePath = getDir("netCache", Context.MODE_PRIVATE)
					.getAbsolutePath();
			ws.setAppCacheEnabled(true);
			ws.setAppCachePath(appCachePath);
			// 1024 * 1024 * 5 = 5,242,880 bytes, a 5 MB cap.
			ws.setAppCacheMaxSize(1024 * 1024 * 5);
			ws.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
			Log.i("webview_ok_cache", "init config");
		} else {
			ws.setCacheMode(WebSettings.LOAD_DEFAULT);
		}
		ws.setRenderPriority(WebSettings.RenderPriority.HIGH);

		try {
			// The parameters go as a GBK-encoded POST body; if the encoding is unavailable, the
			// exception is only printed and nothing is loaded.
			webView.postUrl(targetUrl, postParams.getBytes("gbk"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	// back bt
	@Override
	public void onBackPressed() {
		// The "safepass".equals order also gives 500 when the extra is null.
		if ("safepass".equals(fromSource)) {
			Intent intent = new Intent(PCSafepassWebActivity.this,
					PCSafepassActivity.class);
			setResult(900, intent);
		} else {
			Intent intent = new Intent(PCSafepassWebActivity.this,
					PCCashierActivity.class);
			setResult(500, intent);
		}
		finish();
	}

	@Override
	public void onClick(View v) {
		if ("safepass".equals(fromSource)) {
			Intent intent = new Intent(PCSafepassWebActivity.this,
					PCSafepassActivity.class);
			setResult(900, intent);
		} else {
			Intent intent = new Intent(PCSafepassWebActivity.this,
					PCCashierActivity.class);
			setResult(500, intent);
		}
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.pc_safepass_web_layout);
		// The extras must be read before initViews, which uses them to pick the title, the cache
		// mode and the POST target.
		targetUrl = getIntent().getStringExtra("url");
		postParams = getIntent().getStringExtra("param");
		returnUrl = getIntent().getStringExtra("pageReturnUrl");
		fromSource = getIntent().getStringExtra("from");
		titleFont = getIntent().getStringExtra("title_font");

		initViews();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Loading is stopped only when the activity is really closing, so a page loading behind a
		// temporary pause keeps going.
		if (this.isFinishing()) {
			webView.stopLoading();
		}
	}

	private class SafepassWebViewClient extends WebViewClient {

		@Override
		public void onPageFinished(WebView view, String url) {
			view.getSettings().setJavaScriptEnabled(true);
			Log.e("finishUrl", url);
			// Any finished URL beginning with the returnUrl string matches, so the same address
			// with extra query text appended also ends the flow.
			if (url.startsWith(returnUrl)) {
				Intent intent = null;
				if ("safepass".equals(fromSource)) {
					intent = new Intent(PCSafepassWebActivity.this,
							PCSafepassActivity.class);
					setResult(900, intent);
				} else {
					intent = new Intent(PCSafepassWebActivity.this,
							PCCashierActivity.class);
					setResult(500, intent);
				}

				finish();
			}
			super.onPageFinished(view, url);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			view.getSettings().setJavaScriptEnabled(true);
			Log.e("startUrl", url);
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Every navigation is loaded in this same WebView, so redirects still pass through
			// onPageFinished and its return-URL check.
			view.loadUrl(url);
			return true;
		}

		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler,
				SslError error) {
			// On any SSL error the load is cancelled.
			handler.cancel();
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description,
				String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
		}
	}
}
