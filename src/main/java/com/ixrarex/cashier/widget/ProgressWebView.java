/*
 * Adds a horizontal progress bar to the top of the web view and drives it from the chrome client's
 * progress callback. The bar shows while a page loads and hides once progress reaches 100.
 */
package com.ixrarex.cashier.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/** A web view with a thin bar along its top that shows the page's loading progress. */
public class ProgressWebView extends WebView {
    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final ProgressBar bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // Pinned at x 0, y 0 across the full width with a fixed height of 8 pixels.
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, 8, 0, 0));
        // A chrome client set on this view later replaces this one, and the bar then stops
        // updating.
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                bar.setProgress(progress);
                bar.setVisibility(progress == 100 ? GONE : VISIBLE);
            }
        });
    }
}
