/*
 * A WebView that draws its own horizontal progress bar across its top edge and drives it from
 * page-load progress. The constructor adds the bar as a child 8 px high at 0,0 and installs
 * ProgressChromeClient. onScrollChanged moves the bar to the current scroll offset, so it stays at
 * the visible top instead of scrolling away with the content. Replacing the chrome client from
 * outside stops these updates.
 */
package com.ixrarex.bailianmobile.component.cashier;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

/**
 * 原生webview 封装进度条
 */
public class PCProgressWebView extends WebView {
    private ProgressBar progressBar;

    public PCProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null,
                android.R.attr.progressBarStyleHorizontal);
        AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, 8, 0, 0);
        progressBar.setLayoutParams(lp);
        progressBar.setProgressDrawable(this.getResources().getDrawable(
                R.drawable.pc_progressbarstyle));
        addView(progressBar);
        setWebChromeClient(new ProgressChromeClient());

    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) progressBar
                .getLayoutParams();
        lp.x = l;
        lp.y = t;
        progressBar.setLayoutParams(lp);
        super.onScrollChanged(l, t, oldl, oldt);
    }


    public class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {

            // At 100 the bar is hidden; any lower value shows it again, so the next page load
            // reuses the same bar.
            if (newProgress == 100) {

                progressBar.setVisibility(GONE);
            } else {
                if (progressBar.getVisibility() == GONE)
                    progressBar.setVisibility(VISIBLE);
                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }


        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }


    }

}
