/*
 * Chrome client that injects CTJSBridge.js once per load, as soon as progress passes 25, and
 * re-arms when progress drops below 25 for a new load. Its JS dialog overrides keep the default
 * behavior.
 */
package com.bl.riso.bljsbridge;

import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class JsChromeClient extends WebChromeClient implements IWebClientCallBack {
    /**
     * 本次加载是否已注入CTJSBridge.js
     */
    private boolean progressReported = false;


    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        return super.onJsBeforeUnload(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return super.onJsConfirm(view, url, message, result);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
                              JsPromptResult result) {
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Progress 10 leaves it unarmed, 30 injects and sets the flag, and 100 does nothing. A new
        // page at 10 clears the flag so its own 30 injects again; exactly 25 neither injects nor
        // re-arms.
        if (!progressReported) {
            if (newProgress > 25) {
                progressReported = true;
                //注入CTJSBridge.js
                BridgeUtil.injectScript(view, "CTJSBridge.js");
            }
        }
        if (newProgress < 25) {
            progressReported = false;
        }


    }


}
