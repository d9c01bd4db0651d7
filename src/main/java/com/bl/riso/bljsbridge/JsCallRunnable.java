/*
 * Runnable that calls a JS function on the web view with params inserted raw: methodName f and
 * params 1,'a' run javascript:f(1,'a');. All three fields must be set before run.
 */
package com.bl.riso.bljsbridge;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

class JsCallRunnable implements Runnable {
    String methodName;
    String params;
    BridgeWebView webView;

    @Override
    public void run() {
        String jsCode = String.format("javascript:%s(%s);", methodName, params);
        webView.loadUrl(jsCode);
        SensorsDataAutoTrackHelper.loadUrl2(webView, jsCode);
    }
}
