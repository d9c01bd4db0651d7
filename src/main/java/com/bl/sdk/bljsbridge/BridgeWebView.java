/*
 * WebView that runs a JS bridge. Strings from the page passed to handleMessage are split into
 * calls, and each call is routed by its methodName to a handler registered beforehand by name.
 * Each call also gets a new callback bound to this view. Native-to-page calls go through
 * evaluateJs, which posts the script onto the view's queue. Any client given to setWebViewClient
 * is cast to BridgeWebViewClient, which init creates by default.
 */
package com.bl.sdk.bljsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("SetJavaScriptEnabled")
public class BridgeWebView extends WebView {

    private final String tag = "BridgeWebView";

    private Map<String, BridgeHandler> handlers = new HashMap<>();

    private BridgeWebViewClient webViewClient;

    public BridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    private void init() {
        //去掉滚动栏
        this.setVerticalScrollBarEnabled(false);
        this.setHorizontalScrollBarEnabled(false);
        //允许js执行
        this.getSettings().setJavaScriptEnabled(true);
        // Remote content debugging is enabled only on KitKat or later and only when the app is
        // built debuggable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        this.setWebViewClient(createWebViewClient());
    }

    /**
     * 注册H5调用原生的方法
     */
    public BridgeWebView registerHandler(String handlerName, BridgeHandler handler) {
        handlers.put(handlerName, handler);
        return this;
    }

    protected BridgeWebViewClient createWebViewClient() {
        return new BridgeWebViewClient(this);
    }

    public void registerHandlers(BridgeHandler handler, String... names) {
        for (String name : names) {
            registerHandler(name, handler);
        }
    }

    /**
     * 解析Js给的数据
     */
    public void handleMessage(String jsData) {
        String[] dataArr = jsData.split("::::");
        for (String message :
                dataArr) {
            String[] data = message.split("&methodName=");
            // A malformed call or an unregistered name logs an error and breaks the loop, so later
            // calls in the same batch are not handled.
            if (data.length != 2) {
                Log.e(tag, message + "\u5fc5\u987b\u662f&methodName=\u52a0\u6ce8\u518c\u7684\u65b9\u6cd5\u7ed3\u5c3e");
                break;
            }
            String methodName = data[1];
            BridgeHandler method = handlers.get(methodName);
            if (method == null) {
                Log.e(tag, "\u65b9\u6cd5" + methodName + "\u672a\u6ce8\u518c");
                break;
            }
            String parameters = null;

            // Where the parameters end depends on the scheme path. For any other path, parameters
            // stay null and the handler is still called.
            if(message.contains("blbridge://api?callbackIdentifier=")) {
                parameters = message.split("&data=")[1].split("&apiName=")[0];

            } else if(message.contains("blbridge://setTitle?callbackIdentifier=")) {
                parameters = message.split("&data=")[1].split("&methodName=")[0];

            } else if(message.contains("blbridge://component?callbackIdentifier=")) {
                parameters = message.split("&data=")[1].split("&targetName")[0];
            }

            BridgeCallback callback = new BridgeCallback(this);
            method.onCall(methodName, parameters, message, callback);
        }
    }

    /**
     * 封装原生给js传递的方法
     */
    public void evaluateJs(String jsData) {
        // Posting queues the script on the view's message queue rather than running it inline, so
        // callers need not be on the UI thread.
        JsCallRunnable runnable = new JsCallRunnable(BridgeWebView.this, jsData);
        post(runnable);
    }

    @Override
    public void loadUrl(String url) {
        super.loadUrl(url);
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        super.setWebViewClient(client);
        // Because of this cast, every client passed here must be a BridgeWebViewClient or one of
        // its subclasses.
        this.webViewClient = (BridgeWebViewClient) client;
    }

}
