package com.ixrarex.cashier.ui;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Web pages load in place; the pay page's return to the app (a non-web link) closes it as done. */
class BillWebViewClient extends WebViewClient {
    private final Activity activity;

    BillWebViewClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("http")) return false;
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
        return true;
    }
}
