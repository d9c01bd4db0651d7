package com.bl.riso.bljsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bl.riso.log.Logger;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("SetJavaScriptEnabled")
public class BridgeWebView extends WebView {

    /**
     * 所有注册的方法，在js中调用，js侧的执行结果会通过{@link IJSCallFunction} 回传
     */
    private Map<String, INativeCallBack> handlers = new HashMap<>();
    /**
     * Notified by handleUrlChange with every URL it sees, before the URL listener is asked.
     */
    private PageCall pageCall;
    /**
     * When null, shouldOverrideUrl and handleUrlChange both return false, so the host claims no
     * URL.
     */
    private OnUrlChangeListener urlChangeListener;
    /**
     * Captured by the setWebViewClient override and read by loadPageUrl.
     */
    private BridgeWebViewClient webViewClient;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        getSettings().setJavaScriptEnabled(true);
        // Remote debugging of web contents is turned on only for debuggable builds on API 19 or
        // newer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // Goes through the overridden setWebViewClient, which also stores the client in
        // webViewClient.
        setWebViewClient(createWebViewClient());
        setWebChromeClient(new JsChromeClient());
    }

    /**
     * A later registration under the same name replaces the earlier handler; returns this so calls
     * can be chained.
     */
    public BridgeWebView registerHandler(String inMethod, INativeCallBack handler) {
        handlers.put(inMethod, handler);
        return this;
    }

    protected BridgeWebViewClient createWebViewClient() {
        return new BridgeWebViewClient(this);
    }

    public void registerHandlers(INativeCallBack callback, String... jsMethodNames) {
        for (String method : jsMethodNames)
            registerHandler(method, callback);
    }

    /**
     * Calls a global JS function with no arguments: window.CTJSBridge.flatMethod becomes
     * javascript:window.CTJSBridge.flatMethod(); and is posted to run on the view's UI thread.
     */
    public void callJsMethod(final String method) {
        final String jsCallExp = String.format("javascript:%s();", method);
        this.post(new Runnable() {
            @Override
            public void run() {
                loadUrl(jsCallExp);
                SensorsDataAutoTrackHelper.loadUrl2(BridgeWebView.this, jsCallExp);
            }
        });
    }

    //js侧调用原生方法
    public void dispatchCall( String uri) {
            String[] callString;

        //使用&methodName= 分割真实方法名
            String[] split=uri.split("::::");
            for(String str:split){
                callString = str.split("&methodName=");
                // A segment without exactly one &methodName= ends the whole loop, so later
                // segments are not dispatched either. A trailing empty method name also gives
                // length 1, because split drops trailing empty strings.
                if (callString.length != 2) {
                    Log.e("BridgeWebView", str + "必须是&methodName=加注册的方法结尾");
                    return;
                }
                String methodName=callString[1];
                String data=null;
                // Data stays null when there is no &data= or the URL matches none of the three
                // blbridge prefixes; each prefix ends its data at a different following key.
                if(!str.contains("&data=")){
                    data=null;
                }else if(str.contains("blbridge://api?callbackIdentifier=")){
                    data=str.split("&data=", -1)[1].split("&apiName=")[0];
                }else if(str.contains("blbridge://setTitle?callbackIdentifier=")){
                    data=str.split("&data=", -1)[1].split("&methodName=")[0];
                }else if(str.contains("blbridge://component?callbackIdentifier=")){
                    data=str.split("&data=", -1)[1].split("&targetName")[0];
                }

                INativeCallBack handler = handlers.get(methodName);

                // Unknown names fall back to the handler registered as default#name; if none
                // exists, the segment is skipped apart from the log.
                if (handler == null) {
                    Log.e("BridgeWebView", "方法" + methodName + "未注册使用默认方法");
                    handler = handlers.get("default#name");
                }

                // The handler gets the whole segment as url, and DefaultIJsCallBack parses the
                // callback name back out of it when the result arrives.
                if (handler != null) {
                    //原生方法执行结果通过JsCallFunction回传给js侧
                    handler.onCall(methodName,data, str,new DefaultIJsCallBack());
                }
            }

        } 

	public void loadPageUrl(String loadUrl){
		// Resets the client flag before each host-initiated load.
		webViewClient.setFlag(false);
		loadUrl(loadUrl);
		SensorsDataAutoTrackHelper.loadUrl2(BridgeWebView.this, loadUrl);
	}

    /**
     * Asked by shouldOverrideUrlLoading before handleUrlChange; true makes the client consume the
     * URL without stopping the load or opening the URL externally.
     */
    public boolean shouldOverrideUrl(String url) {
        if(this.urlChangeListener !=null) {
            return this.urlChangeListener.interceptLoad(url);
        }
        return false;
    }

	/**
	 * PageCall sees the URL even when no URL listener is set; the return value decides whether the
	 * client stops the load. Called from both onPageStarted and shouldOverrideUrlLoading.
	 */
	public boolean handleUrlChange(String url) {
		if (pageCall != null)
			pageCall.onPageCall(url);
        if(this.urlChangeListener !=null){
            return this.urlChangeListener.interceptUrl(url);
        }
		return false;
	}

    @Override
    public void loadUrl(String url) {
        super.loadUrl(url);
    }

    public void setPageCall(PageCall pageCall) {
        this.pageCall = pageCall;
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        super.setWebViewClient(client);
        // Any client that is not a BridgeWebViewClient makes this cast throw ClassCastException,
        // after super has already installed it.
        webViewClient = (BridgeWebViewClient) client;
    }

    /**
     * Result callback handed to each native handler; a handler reports back by calling onJsResult
     * with its result entity and the segment URL it received.
     */
    public class DefaultIJsCallBack implements IJSCallFunction {
        @Override
        public void onJsResult(JSEntity jsEntity, String url) {
            String data;
            final String javascriptCommand;
            // A null entity sends nothing back to the page.
            if (jsEntity == null) {
                return ;
            }
            //使用&methodName= 分割回调之后的方法
            String[] callBack = url.split("&methodName=");
            // The URL must still contain exactly one &methodName=, the same check dispatchCall
            // applies.
            if (callBack.length != 2) {
                Log.e("BridgeWebView", url + "必须是&methodName=加注册的方法结尾");
                return ;
            }

            //解析回调方法名
            String callBackMethodName = url.split("&data=")[0].split("blbridge://api?callbackIdentifier=")[0].split("=")[1];
            Logger.error("BridgeWebView","======="+callBackMethodName +jsEntity.data);
            // The escaped data is also written back into the entity, so the caller's JSEntity
            // changes.
            data = jsEntity.data = escapeJsString(jsEntity.data);
            // Every argument is escaped so quotes, backslashes and line breaks cannot close the
            // single-quoted JS strings; a null value prints as the text null inside the quotes.
            javascriptCommand = String.format("javascript:CTJSBridge.CallBack('%s','%s','%s');", escapeJsString(callBackMethodName), escapeJsString(jsEntity.callbackId) ,data );
            //延时100ms后回调js
            BridgeWebView.this.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Logger.error("BridgeWebView", javascriptCommand+"=========");
                    loadUrl(javascriptCommand);
                    SensorsDataAutoTrackHelper.loadUrl2(BridgeWebView.this, javascriptCommand);
                }
            },100);

        }

        /**
         * Escapes characters that could end a quoted JS string or be misread inside a javascript:
         * URL: it's becomes it\'s and 50% becomes 50\x25. % is hex-escaped so the URL loader does
         * not treat it as a percent escape, and < so no HTML tag can form. U+2028 and U+2029 are
         * escaped because JavaScript treats them as line terminators.
         */
        private String escapeJsString(String value) {
            if (value == null) {
                return null;
            }
            StringBuilder builder = new StringBuilder(value.length());
            for (int i = 0; i < value.length(); i++) {
                char c = value.charAt(i);
                switch (c) {
                    case '\\': builder.append("\\\\"); break;
                    case '\'': builder.append("\\'"); break;
                    case '"': builder.append("\\\""); break;
                    case '\n': builder.append("\\n"); break;
                    case '\r': builder.append("\\r"); break;
                    case '%': builder.append("\\x25"); break;
                    case '<': builder.append("\\x3c"); break;
                    case '\u2028': builder.append("\\u2028"); break;
                    case '\u2029': builder.append("\\u2029"); break;
                    default: builder.append(c);
                }
            }
            return builder.toString();
        }

    }

}
