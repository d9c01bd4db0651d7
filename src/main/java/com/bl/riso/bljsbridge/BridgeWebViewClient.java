/*
 * WebViewClient that routes URLs from a BridgeWebView. blbridge api and component URLs go to
 * dispatchCall, and a startMethod URL triggers window.CTJSBridge.flatMethod. Other non-http URLs
 * are handed to an external app, and the host's listeners may claim any URL. It injects
 * CTJSBridge.js after each page finishes loading and cancels every load that hits an SSL error.
 */
package com.bl.riso.bljsbridge;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.bl.riso.log.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class BridgeWebViewClient extends WebViewClient {


    /**
     * The owning view, kept separately because the callbacks' WebView parameter is typed only as
     * WebView.
     */
    private BridgeWebView webView;

    public void setFlag(boolean flag) {
    }



    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    private void openIntent(Intent intent) {
        webView.getContext().startActivity(intent);
    }

    /**
     * If no activity can handle the URL, a short toast is posted instead of calling startActivity.
     */
    private void openExternalUrl(WebView webView, String url) {
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (intent.resolveActivity(this.webView.getContext().getPackageManager()) == null) {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(BridgeWebViewClient.this.webView.getContext(), "应用未安装", Toast.LENGTH_SHORT).show();
                }
            });
            return;
        }
        openIntent(intent);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The script is also injected from JsChromeClient once progress passes 25, so it must
        // tolerate running twice per page.
        BridgeUtil.injectScript(view, "CTJSBridge.js");
        Logger.info("BridgeWebViewClient", "=======注入JS代码======");
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // A non-http URL the host does not claim is stopped and opened externally; an
            // unclaimed http URL continues normally; a claimed URL is stopped.
            boolean handled = this.webView.handleUrlChange(url);
            if (!url.startsWith("http") && !handled) {
                webView.stopLoading();
                openExternalUrl(view, url);
                return;
            } else if (!handled) {
                super.onPageStarted(view, url, favicon);
            } else {
                webView.stopLoading();
            }
        // Not reached for URLs opened externally, because that branch returns early.
        Logger.error("BridgeWebViewClient", "==onPageStarted==" + url);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        //证书出错时不继续加载
        handler.cancel();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // The default implementation returns null whatever the URL, so the WebView fetches each
        // resource itself.
        return super.shouldInterceptRequest(view, "");
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        try {
            // Decoding happens before every check below, so blbridge payloads reach dispatchCall
            // already decoded (+ becomes a space). A malformed escape throws before assignment,
            // leaving url unchanged.
            url = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e1) {
            e1.printStackTrace();
        }
        Logger.error("BridgeWebViewClient", url);

        // Checked first and anywhere in the URL, so any URL containing startMethod, including a
        // blbridge one, only triggers flatMethod.
        if(url.contains("startMethod")){
            webView.callJsMethod("window.CTJSBridge.flatMethod");
            return true;
        }
        if (url.startsWith("blbridge://api?callbackIdentifier=")) {
            webView.dispatchCall(url);
            return true;

        }
        // Component calls also ask the page to run flatMethod right after dispatch; api calls do
        // not.
        if (url.startsWith("blbridge://component?callbackIdentifier=")) {
            webView.dispatchCall(url);
            webView.callJsMethod("window.CTJSBridge.flatMethod");
            return true;
        }
        // interceptLoad runs before handleUrlChange, so a URL it claims does not reach PageCall
        // from this path.
        if (webView.shouldOverrideUrl(url)) {
            return true;
        }
        if (this.webView.handleUrlChange(url)) {
            webView.stopLoading();
            return true;
        } else if (!url.startsWith("http")) {
            webView.stopLoading();
            openExternalUrl(view, url);
            return true;
        }

        return super.shouldOverrideUrlLoading(view, url);
    }
}
