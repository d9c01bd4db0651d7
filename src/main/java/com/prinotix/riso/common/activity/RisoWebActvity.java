/*
 * Hosts an H5 page in a WebView and lets the page's JavaScript call native features through named
 * bridge handlers. onCreate separates WebView data per process, inflates the binding, and calls
 * initView (which configures the WebView and registers every handler). It then calls initData,
 * which reads the "jsonBody" extra, appends the store id to the URL and loads it. Each handler
 * parses its JSON argument, opens a route or changes the cart, loading, title or share UI, and
 * usually answers through IJSCallFunction with a JSEntity. Slow results arrive later as EventBus
 * events on the main thread, which refresh the cart badge, show a SKU pop-up or reload the page
 * after login.
 */
package com.prinotix.riso.common.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSON;
import com.prinotix.riso.common.R;
import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.RisoProtocolManager;
import com.prinotix.riso.common.bean.CartEntity;
import com.prinotix.riso.common.bean.GeneralBean;
import com.prinotix.riso.common.bean.GetUserLoginData;
import com.prinotix.riso.common.bean.GoodsNumBean;
import com.prinotix.riso.common.bean.GoodsSkuDetailBean;
import com.prinotix.riso.common.bean.JsDevideIdBean;
import com.prinotix.riso.common.bean.JsFoodDetailBean;
import com.prinotix.riso.common.bean.JsSearchGoodsListBean;
import com.prinotix.riso.common.bean.JsShatrParamBean;
import com.prinotix.riso.common.bean.JsShoppingCarNumberBean;
import com.prinotix.riso.common.bean.JsShowStatus;
import com.prinotix.riso.common.bean.ShareBean;
import com.prinotix.riso.common.bean.UITitleBean;
import com.prinotix.riso.common.databinding.ActivityRisoWebActvityBinding;
import com.prinotix.riso.common.event.BatchJoinCartEvent;
import com.prinotix.riso.common.event.LoginSuccessEvent;
import com.prinotix.riso.common.event.ProductDetailEvent;
import com.prinotix.riso.common.event.QueryCartNumEvent;
import com.prinotix.riso.common.event.SkuAddCartEvent;
import com.prinotix.riso.common.utils.AppUtils;
import com.prinotix.riso.common.utils.DeviceUtils;
import com.prinotix.riso.common.utils.GsonUtils;
import com.prinotix.riso.common.utils.PhoneUtils;
import com.prinotix.riso.common.utils.RisoRouter;
import com.prinotix.riso.common.utils.SensorsUtils;
import com.prinotix.riso.common.utils.ShoppingCartUtils;
import com.prinotix.riso.common.utils.StoreUtlis;
import com.prinotix.riso.common.utils.UIUtils;
import com.prinotix.riso.common.view.NormalSkuPopView;
import com.prinotix.riso.common.view.ShareView;
import com.prinotix.riso.common.viewmodel.CommonVM;
import com.prinotix.riso.common.viewmodel.SkuVM;
import com.bl.riso.base.BaseActivity;
import com.bl.riso.bljsbridge.IJSCallFunction;
import com.bl.riso.bljsbridge.INativeCallBack;
import com.bl.riso.bljsbridge.JSEntity;
import com.bl.riso.protocol.ProtocolManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as both the click listener for the toolbar buttons and the fallback bridge callback passed
 * to registerHandlers. The fields below are shared between the lifecycle methods, the bridge
 * handlers and the event subscribers.
 */
public class RisoWebActvity extends RisoActivity implements View.OnClickListener, INativeCallBack {
    private ActivityRisoWebActvityBinding webActvityBinding;
    /**
     * Used for cart-count queries. The answers come back through onQueryCartNumEvent, so several
     * code paths can call queryCartNum and the badge is updated in one place.
     */
    private CommonVM commonVM;
    /**
     * Holds the page URL after the storeId parameter has been appended. It stays null when the
     * intent has no usable URL, and onLoginSuccess reloads it.
     */
    private String url;
    /**
     * Created on the first share click and reused for later clicks.
     */
    private ShareView shareView = null;
    /**
     * Set by the setShareInfo bridge handler. The share button does nothing in onClick while this
     * is null.
     */
    private JsShatrParamBean jsShatrParamBean;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void finish() {
        // Clears the window's view tree, including the WebView, before the activity finishes.
        ViewGroup view = (ViewGroup) getWindow().getDecorView();
        view.removeAllViews();
        super.finish();
    }

    /**
     * Finds the name of the current process by matching this pid against the running app
     * processes. Returns null for a null context or when no entry matches.
     */
    private String getProcessName(Context context) {
        if (context == null) {
            return null;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From Android P on, WebView data cannot be shared between processes, and the suffix must
        // be set before the first WebView in the process is created. That is why this runs before
        // setContentView inflates the layout. The main process, whose name equals the package
        // name, keeps the default directory. The exception thrown when a WebView already exists in
        // the process is only printed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName(this);
            if (!getPackageName().equals(processName)) {
                try {
                    WebView.setDataDirectorySuffix(processName);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        }
        // The order matters: initView registers the bridge handlers and settings before initData
        // loads the URL, so the page can call native functions from its first script.
        webActvityBinding = DataBindingUtil.setContentView(this, R.layout.activity_riso_web_actvity);
        commonVM = new CommonVM();
        initView();
        initData();
        initListener();
        SensorsUtils.trackPageView("APP_活动页-H5页", "活动页-H5页");
    }

    @Override
    protected void initView() {
        UIUtils.applyStatusBarStyle(this.getWindow(), this, R.color.white);
        loadUrl();
    }

    /**
     * Parses the "jsonBody" extra as a JSON object with optional "url" and "title" keys. Any parse
     * or type error is printed and the page stays unloaded. The cart count is queried in every
     * case where isRisoPrivacy is true.
     */
    @Override
    protected void initData() {
        try {
            String jsonBody = getIntent().getStringExtra("jsonBody");
            if (!TextUtils.isEmpty(jsonBody)) {
                JsonObject jsonObject = new Gson().fromJson(jsonBody, JsonObject.class);
                if (jsonObject.has("url")) {
                    url = jsonObject.get("url").getAsString();
                    if (!TextUtils.isEmpty(url)) {
                        String pkStoreId = StoreUtlis.getPkStoreId();
                        // Example: "a/b?x=1" becomes "a/b?x=1&storeId=S", and "a/b" becomes
                        // "a/b?storeId=S", where S is the pk store id.
                        if (url.contains("?"))
                            url = url + "&storeId=" + pkStoreId;
                        else
                            url = url + "?storeId=" + pkStoreId;

                        webActvityBinding.webView.loadUrl(url);
                        SensorsDataAutoTrackHelper.loadUrl2(webActvityBinding.webView, url);
                    }
                    // In debug builds a URL field and a button let a tester load any URL as typed.
                    // That URL gets no storeId parameter.
                    if (AppUtils.isDebugMode(this)) {
                        webActvityBinding.debugLayout.setVisibility(View.VISIBLE);
                        webActvityBinding.debugUrlInput.setText(url);
                        webActvityBinding.debugLoadButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                String urlAdr = webActvityBinding.debugUrlInput.getText().toString();
                                webActvityBinding.webView.loadUrl(urlAdr);
                                SensorsDataAutoTrackHelper.loadUrl2(webActvityBinding.webView, urlAdr);
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                    } else {
                        webActvityBinding.debugLayout.setVisibility(View.GONE);
                    }
                }
                // A non-empty title from the intent is shown and the share button is hidden.
                // setShareInfo can show the button again later, and onReceivedTitle can replace
                // the text.
                if (jsonObject.has("title")) {
                    String title = jsonObject.get("title").getAsString();
                    if (!TextUtils.isEmpty(title)) {
                        webActvityBinding.titleText.setText(title);
                        webActvityBinding.shareButton.setVisibility(View.GONE);
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (RisoContext.getInstance().isRisoPrivacy()) {
            commonVM.queryCartNum();
        }
    }


    @Override
    protected void initListener() {
        // Only the close, share and cart buttons are routed to onClick. Registering the share
        // button twice leaves the same listener in place.
        webActvityBinding.closeButton.setOnClickListener(this);
        webActvityBinding.shareButton.setOnClickListener(this);
        webActvityBinding.cartButton.setOnClickListener(this);
        webActvityBinding.shareButton.setOnClickListener(this);

    }

    /**
     * Configures the WebView before the bridge handlers are registered and before any page loads.
     */
    public void initialWebSetting() {
        WebSettings webSettings = webActvityBinding.webView.getSettings();
        // LOAD_NO_CACHE makes each load go to the network instead of the HTTP cache. DOM storage
        // is still turned on, so page localStorage survives reloads.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        // The whole user agent is replaced by the single word "riso", so pages that inspect the
        // user agent see only that value.
        webSettings.setUserAgentString("riso");
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //支持javascript
        webSettings.setJavaScriptEnabled(true);
        //支持缩放
        webSettings.setSupportZoom(true);
        //启用内置缩放装置
        webSettings.setBuiltInZoomControls(true);
        //隐藏原生的缩放控件
        webSettings.setDisplayZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSavePassword(false);

if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some HTTP sub-resources, such as images,
            // under the WebView's own rules.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webActvityBinding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (title.startsWith("http") || title.startsWith("www")) {
                } else {
                    webActvityBinding.titleText.setText(title);

                }
            }
        });

    }


    /**
     * Called from initView. It applies the settings first, then registers the handlers.
     */
    public void loadUrl() {
        initialWebSetting();
        registerFunction();

    }

    private void registerFunction() {
        // Registers every listed name against this activity's own onCall, which does nothing and
        // sends no reply. Most names also get a specific handler below. Names such as
        // "RisoWebActivity#backToARGameView" have only this registration.
        webActvityBinding.webView.registerHandlers(this,
                "RisoWebActivity#quickLogin",
                "RisoWebActivity#showShareShoppingCar",
                "RisoWebActivity#jumpCommodityDetails",
                "RisoWebActivity#addCommodityInShoppingCar",
                "RisoWebActivity#showCommodcityNumber",
                "RisoWebActivity#jumpCommodityTrue",
                "RisoWebActivity#getDeviceNumber",
                "RisoWebActivity#setToolBarTitle",
                "RisoWebActivity#setLoadingStatus",
                "RisoWebActivity#jumpSearch",
                "RisoWebActivity#setShareInfo",
                "RisoWebActivity#getUserLoginData",
                "BLUserInfo#fetchUserInfo",
                "RisoWebActivity#backToHomeView",
                "RisoWebActivity#backToARGameView",
                "RisoWebActivity#batchAddCommodityInShoppingCar",
                "RisoWebActivity#generalPurposeInterface",
                "BLLogin#PresentLoginViewController",
                "NativeEnv#fetchLoginInfo",
                "DesDevice#getDesDevice",
                "CallPhone#callPhone",
                "NativeEnv#cancellation",
                "BLDefaultWebView#defaultWebViewController"

        );
        // Opens the "url" field of the argument in a new web page through RisoRouter. No reply is
        // sent to JavaScript.
        webActvityBinding.webView.registerHandler("BLDefaultWebView#defaultWebViewController", new INativeCallBack() {
            @Override
            public void onCall(String handlerName, String jsonStr, String callBackId, IJSCallFunction iJSCallFunction) {
                GeneralBean generalBean = JSON.parseObject(jsonStr, GeneralBean.class);
                RisoRouter.instance.openWebPage(RisoWebActvity.this, generalBean.getUrl(), "");
            }
        });
        // On success, clears the stored user info and opens the home protocol route. The activity
        // finishes whether or not the call succeeded.
        webActvityBinding.webView.registerHandler("NativeEnv#cancellation", new INativeCallBack() {
            @Override
            public void onCall(String handlerName, String jsonStr, String callBackId, IJSCallFunction iJSCallFunction) {
                GeneralBean generalBean = JSON.parseObject(jsonStr, GeneralBean.class);
                boolean isSuccess = generalBean.isSuccess();
                if (isSuccess) {
                    RisoContext.getInstance().clearUserInfo();
                    RisoProtocolManager.open(BaseActivity.context, "riso://risoHome");
                }
                finish();
            }
        });
        webActvityBinding.webView.registerHandler("CallPhone#callPhone", new INativeCallBack() {
            @Override
            public void onCall(String handlerName, String jsonStr, String callBackId, IJSCallFunction iJSCallFunction) {
                GeneralBean generalBean = JSON.parseObject(jsonStr, GeneralBean.class);
                PhoneUtils.dialPhone(BaseActivity.context, generalBean.getPhoneNumber());
            }
        });

        // Always answers "success". An empty login-info string is replaced by "{}" so the page
        // always receives a JSON object it can parse.
        webActvityBinding.webView.registerHandler("NativeEnv#fetchLoginInfo", new INativeCallBack() {
            // Each handler object keeps one JSEntity and reuses it for every call, so fields set
            // by an earlier call stay until they are overwritten.
            JSEntity entity = new JSEntity();

            @Override
            public void onCall(String handlerName, String jsonStr, String callBackId, IJSCallFunction iJSCallFunction) {
                entity.callbackId = "success";
                entity.data = RisoContext.getInstance().getLoginInfo();
                if (TextUtils.isEmpty(entity.data)) {
                    entity.data = "{}";
                }
                iJSCallFunction.onJsResult(entity, callBackId);
            }
        });
        webActvityBinding.webView.registerHandler("BLLogin#PresentLoginViewController", new INativeCallBack() {

            @Override
            public void onCall(String handlerName, String jsonStr, String callBackId, IJSCallFunction iJSCallFunction) {
                // The string array holds the two route arguments for the login screen, in
                // positions 0 and 1. quickLogin below opens the same route. Neither handler sends
                // a reply.
                String[] strings = getResources().getStringArray(R.array.common_risoweb2login_main);
                ProtocolManager.openRoute(BaseActivity.context, strings[0], strings[1], null);
            }
        });
        webActvityBinding.webView.registerHandler("DesDevice#getDesDevice", new INativeCallBack() {
            JSEntity entity = new JSEntity();

            @Override
            public void onCall(String handlerName, String jsonStr, String callBackId, IJSCallFunction iJSCallFunction) {
                entity.callbackId = "success";
                entity.data = DeviceUtils.getDeviceId(BaseActivity.context);
                iJSCallFunction.onJsResult(entity, callBackId);
            }
        });
        // Opens any protocol URL given in the "url" field. An empty argument or an exception while
        // parsing or opening turns the reply into "fail" with a message as data.
        webActvityBinding.webView.registerHandler("RisoWebActivity#generalPurposeInterface", new INativeCallBack() {
            JSEntity entity = new JSEntity();

            @Override
            public void onCall(String handlerName, String jsonStr, String callBackId, IJSCallFunction iJSCallFunction) {
                try {
                    if (!TextUtils.isEmpty(jsonStr)) {
                        GeneralBean generalBean = JSON.parseObject(jsonStr, GeneralBean.class);

                        entity.callbackId = "success";
                        entity.data = "success";
                        RisoProtocolManager.open(BaseActivity.context, generalBean.getUrl());
                    } else {
                        entity.callbackId = "fail";
                        entity.data = "参数为空";
                    }
                } catch (Exception e) {
                    entity.callbackId = "fail";
                    entity.data = "参数异常";
                }
                iJSCallFunction.onJsResult(entity, callBackId);
            }
        });
        //修改标题
        webActvityBinding.webView.registerHandler("RisoWebActivity#setToolBarTitle", new INativeCallBack() {
            JSEntity entity = new JSEntity();

            @Override
            public void onCall(String handlerName, String jsonStr, String callBackId, IJSCallFunction iJSCallFunction) {
                // On success the data echoes the new title. On failure only callbackId changes, so
                // data keeps whatever the previous call on this handler set.
                try {
                    entity.callbackId = "success";
                    UITitleBean uiTitleBean = GsonUtils.gsonToBean(jsonStr, UITitleBean.class);
                    webActvityBinding.titleText.setText(uiTitleBean.getTitle());
                    entity.data = uiTitleBean.getTitle();

                } catch (Exception e) {
                    entity.callbackId = "fail";
                }
                iJSCallFunction.onJsResult(entity, callBackId);
            }
        });
        webActvityBinding.webView.registerHandler("RisoWebActivity#quickLogin", new INativeCallBack() {

            @Override
            public void onCall(String handlerName, String jsonStr, String callBackId, IJSCallFunction iJSCallFunction) {
                String[] strings = getResources().getStringArray(R.array.common_risoweb2login_main);
                ProtocolManager.openRoute(BaseActivity.context, strings[0], strings[1], null);
            }
        });

        webActvityBinding.webView.registerHandler("RisoWebActivity#showShareShoppingCar", new INativeCallBack() {
            JSEntity entity = new JSEntity();

            // Passes the "showStatus" value to shareChooseSeting, which shows or hides the cart
            // entry.
            @Override
            public void onCall(String handlerName, String jsonStr, String callBackId, IJSCallFunction iJSCallFunction) {
                try {
                    entity.callbackId = "success";
                    JsShowStatus jsShowStatus = GsonUtils.gsonToBean(jsonStr, JsShowStatus.class);
                    shareChooseSeting(jsShowStatus.getShowStatus());
                    entity.data = "success";
                } catch (Exception e) {
                    entity.callbackId = "fail";
                    entity.data = "参数异常";
                }
                iJSCallFunction.onJsResult(entity, callBackId);
            }
        });

        webActvityBinding.webView.registerHandler("RisoWebActivity#jumpCommodityDetails", new INativeCallBack() {
            JSEntity entity = new JSEntity();

            @Override
            public void onCall(String handlerName, String jsonStr, String callBackId, IJSCallFunction iJSCallFunction) {
                try {
                    entity.callbackId = "success";
                    entity.data = "success";
                    JsFoodDetailBean jsFoodDetailBean = GsonUtils.gsonToBean(jsonStr, JsFoodDetailBean.class);
                    // A non-empty productId is required. channelMedia is forwarded only when
                    // present, so {"productId":"P1"} opens the goods-detail route with
                    // {"productId":"P1"}.
                    if (jsFoodDetailBean != null && !TextUtils.isEmpty(jsFoodDetailBean.getProductId())) {
                        JsonObject jsonObject = new JsonObject();
                        jsonObject.addProperty("productId", jsFoodDetailBean.getProductId());
                        if (!TextUtils.isEmpty(jsFoodDetailBean.getChannelMedia())){
                            jsonObject.addProperty("channelMedia", jsFoodDetailBean.getChannelMedia());
                        }
                        String[] strings = getResources().getStringArray(R.array.common_risoweb2goods_detail);
                        ProtocolManager.openRoute(BaseActivity.context, strings[0], strings[1], jsonObject.toString());
                    } else {
                        entity.callbackId = "fail";
                        entity.data = "参数异常";
                    }
                } catch (Exception e) {
                    entity.callbackId = "fail";
                    entity.data = "参数异常";
                }
                iJSCallFunction.onJsResult(entity, callBackId);
            }
        });

        webActvityBinding.webView.registerHandler("RisoWebActivity#addCommodityInShoppingCar", new INativeCallBack() {
            JSEntity entity = new JSEntity();

            // The reply is sent right away and reports "success" even when the skuId is empty and
            // only a toast is shown. The real outcome arrives later through onProductDetailEvent
            // or onSkuAddCartEvent.
            @Override
            public void onCall(String handlerName, String jsonStr, String callBackId, IJSCallFunction iJSCallFunction) {
                try {
                    entity.callbackId = "success";
                    JsShoppingCarNumberBean jsShoppingCarNumberBean = GsonUtils.gsonToBean(jsonStr, JsShoppingCarNumberBean.class);
                    // When isRemarkAttr equals "D00002", the goods detail is loaded first, tagged
                    // "RisoWebActvity", so the user can pick options in a pop-up. That tag is how
                    // onProductDetailEvent recognises its own request.
                    if ("D00002".equals(jsShoppingCarNumberBean.getIsRemarkAttr())) {
                        showLoading();
                        new CommonVM().loadGoodsDetailByCode("RisoWebActvity", jsShoppingCarNumberBean.getSkuId());
                    } else {
                        if (!TextUtils.isEmpty(jsShoppingCarNumberBean.getSkuId())) {
                            // Other items are added straight to the cart with the given quantity
                            // and empty remark and delivery-time values.
                            new SkuVM().addSkuToCart(jsShoppingCarNumberBean.getSkuId(), jsShoppingCarNumberBean.getQuantity(), "", "");
                        } else {
                            showShortToast("加入购物车失败");
                        }
                    }

                    entity.data = "success";
                } catch (Exception e) {
                    entity.callbackId = "fail";
                    entity.data = "参数异常";
                }
                iJSCallFunction.onJsResult(entity, callBackId);
            }
        });

        webActvityBinding.webView.registerHandler("RisoWebActivity#batchAddCommodityInShoppingCar", new INativeCallBack() {
            JSEntity entity = new JSEntity();

            // Sends the raw JSON argument to batchJoinCart. The result comes back through
            // onBatchJoinCartEvent. An empty argument still answers callbackId "success" but with
            // a message as data.
            @Override
            public void onCall(String handlerName, String jsonStr, String callBackId, IJSCallFunction iJSCallFunction) {
                try {
                    entity.callbackId = "success";
                    if (!TextUtils.isEmpty(jsonStr)) {

                        new CommonVM().batchJoinCart(jsonStr);

                        entity.data = "success";
                    } else {
                        entity.data = "参数为空";
                    }
                } catch (Exception e) {
                    entity.callbackId = "fail";
                    entity.data = "参数异常";
                }
                iJSCallFunction.onJsResult(entity, callBackId);
            }
        });

        webActvityBinding.webView.registerHandler("RisoWebActivity#showCommodcityNumber", new INativeCallBack() {
            JSEntity entity = new JSEntity();

            // Acknowledges with "success" and does nothing else.
            @Override
            public void onCall(String handlerName, String jsonStr, String callBackId, IJSCallFunction iJSCallFunction) {
                entity.callbackId = "success";
                entity.data = "success";
                iJSCallFunction.onJsResult(entity, callBackId);
            }
        });

        webActvityBinding.webView.registerHandler("RisoWebActivity#jumpCommodityTrue", new INativeCallBack() {
            JSEntity entity = new JSEntity();

            // Sets only callbackId, so data is whatever JSEntity holds by default.
            @Override
            public void onCall(String handlerName, String jsonStr, String callBackId, IJSCallFunction iJSCallFunction) {
                entity.callbackId = "success";
                iJSCallFunction.onJsResult(entity, callBackId);
            }
        });

        webActvityBinding.webView.registerHandler("RisoWebActivity#getDeviceNumber", new INativeCallBack() {
            JSEntity entity = new JSEntity();

            // Answers with a JSON object containing os "Android", the device id and Build.MODEL as
            // deviceName.
            @Override
            public void onCall(String handlerName, String jsonStr, String callBackId, IJSCallFunction iJSCallFunction) {
                entity.callbackId = "success";
                JsDevideIdBean jsDevideIdBean = new JsDevideIdBean();
                jsDevideIdBean.setOs("Android");
                jsDevideIdBean.setDeviceId(DeviceUtils.getDeviceId(BaseActivity.context));
                jsDevideIdBean.setDeviceName(Build.MODEL);
                entity.data = GsonUtils.gsonString(jsDevideIdBean);
                iJSCallFunction.onJsResult(entity, callBackId);
            }
        });

        webActvityBinding.webView.registerHandler("RisoWebActivity#setLoadingStatus", new INativeCallBack() {
            JSEntity entity = new JSEntity();

            @Override
            public void onCall(String handlerName, String jsonStr, String callBackId, IJSCallFunction iJSCallFunction) {
                try {
                    entity.callbackId = "success";
                    entity.data = "success";
                    JsShowStatus jsShowStatus = GsonUtils.gsonToBean(jsonStr, JsShowStatus.class);
                    // A showStatus of 0 hides the loading indicator. Any other value, such as 1 or
                    // 2, shows it.
                    if (jsShowStatus.getShowStatus() == 0) {
                        hideLoading();
                    } else {
                        showLoading();
                    }
                } catch (Exception e) {
                    entity.callbackId = "fail";
                    entity.data = "参数异常";
                }
                iJSCallFunction.onJsResult(entity, callBackId);
            }
        });
        webActvityBinding.webView.registerHandler("RisoWebActivity#jumpSearch", new INativeCallBack() {
            JSEntity entity = new JSEntity();

            // Keywords take priority over categoryId. {"keywords":"milk","categoryId":"12"} opens
            // the search list with searchKey "milk" and ignores the category. When both are empty,
            // callbackId stays "success" and data carries a message.
            @Override
            public void onCall(String handlerName, String jsonStr, String callBackId, IJSCallFunction iJSCallFunction) {
                try {
                    entity.callbackId = "success";
                    JsSearchGoodsListBean jsShowStatus = GsonUtils.gsonToBean(jsonStr, JsSearchGoodsListBean.class);
                    JsonObject jsonObject = new JsonObject();
                    if (TextUtils.isEmpty(jsShowStatus.getKeywords())) {
                        if (TextUtils.isEmpty(jsShowStatus.getCategoryId())) {
                            entity.data = "参数为空";
                        } else {
                            jsonObject.addProperty("from", "supermarket");
                            jsonObject.addProperty("categoryId", jsShowStatus.getCategoryId());
                            entity.data = "success";
                            String[] strings = getResources().getStringArray(R.array.common_risoweb2supermarket_goods_list);
                            ProtocolManager.openRoute(BaseActivity.context, strings[0], strings[1], jsonObject.toString());
                        }
                    } else {
                        jsonObject.addProperty("from", "search");
                        jsonObject.addProperty("searchKey", jsShowStatus.getKeywords());
                        entity.data = "success";
                        String[] strings = getResources().getStringArray(R.array.common_risoweb2search_goods_list);
                        ProtocolManager.openRoute(BaseActivity.context, strings[0], strings[1], jsonObject.toString());
                    }


                } catch (Exception e) {
                    entity.callbackId = "fail";
                    entity.data = "参数异常";
                }
                iJSCallFunction.onJsResult(entity, callBackId);
            }
        });

        webActvityBinding.webView.registerHandler("RisoWebActivity#setShareInfo", new INativeCallBack() {
            JSEntity entity = new JSEntity();

            @Override
            public void onCall(String handlerName, String jsonStr, String callBackId, IJSCallFunction iJSCallFunction) {
                // Stores the share parameters for onClick and reveals the share button. A null
                // parse result leaves the previous parameters in the field.
                try {
                    entity.callbackId = "success";
                    jsShatrParamBean = GsonUtils.gsonToBean(jsonStr, JsShatrParamBean.class);
                    if (jsShatrParamBean != null) {
                        webActvityBinding.shareButton.setVisibility(View.VISIBLE);
                        entity.data = "获取分享面板参数成功";
                    } else {
                        entity.data = "获取分享面板参数失败";
                    }


                } catch (Exception e) {
                    entity.callbackId = "fail";
                    entity.data = "参数异常";
                }
                iJSCallFunction.onJsResult(entity, callBackId);
            }
        });
        webActvityBinding.webView.registerHandler("RisoWebActivity#getUserLoginData", new INativeCallBack() {
            JSEntity entity = new JSEntity();

            // getUserLoginData and fetchUserInfo return the same serialised GetUserLoginData.
            @Override
            public void onCall(String handlerName, String jsonStr, String callBackId, IJSCallFunction iJSCallFunction) {
                entity.callbackId = "success";
                entity.data = GsonUtils.gsonString(getUserData());
                iJSCallFunction.onJsResult(entity, callBackId);
            }
        });

        webActvityBinding.webView.registerHandler("BLUserInfo#fetchUserInfo", new INativeCallBack() {
            JSEntity entity = new JSEntity();

            @Override
            public void onCall(String handlerName, String jsonStr, String callBackId, IJSCallFunction iJSCallFunction) {
                entity.callbackId = "success";
                entity.data = GsonUtils.gsonString(getUserData());
                iJSCallFunction.onJsResult(entity, callBackId);
            }
        });

        webActvityBinding.webView.registerHandler("RisoWebActivity#backToHomeView", new INativeCallBack() {

            // Opens the home route from the string array without replying to JavaScript.
            @Override
            public void onCall(String handlerName, String jsonStr, String callBackId, IJSCallFunction iJSCallFunction) {
                String[] strings = getResources().getStringArray(R.array.common_riso_web2home_main_activity);
                ProtocolManager.openRoute(BaseActivity.context, strings[0], strings[1], null);
            }
        });

    }

    /**
     * Copies the member name, nickname and mobile from the stored user info, and the member token
     * from RisoContext, into the object serialised for the page.
     */
    private GetUserLoginData getUserData() {
        GetUserLoginData getUserLoginData = new GetUserLoginData();
        getUserLoginData.setMemberName(RisoContext.getInstance().getUserInfo().memberName);
        getUserLoginData.setMemberToken(RisoContext.getInstance().getMemberToken());
        getUserLoginData.setMemberNickName(RisoContext.getInstance().getUserInfo().nickName);
        getUserLoginData.setMemberMobilePhoneNumber(RisoContext.getInstance().getUserInfo().mobile);
        return getUserLoginData;
    }

    /**
     * Used only as the callback for the bulk registerHandlers call. It ignores every call and
     * sends no reply.
     */
    @Override
    public void onCall(String handlerName, String jsonStr, String callBackId, IJSCallFunction iJSCallFunction) {

    }

    @Override
    public void onBackPressed() {
        // The back key first steps back through the WebView history. It leaves the activity only
        // when there is no history left.
        if (webActvityBinding.webView.canGoBack()) {
            webActvityBinding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Handles the detail load started by addCommodityInShoppingCar. Loading is hidden for every
     * event. A failed load shows its message whatever its tag, and events with other tags are
     * otherwise ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductDetailEvent(ProductDetailEvent event) {
        hideLoading();
        if (!event.isSuccess()) {
            showShortToast(event.getMessage());
            return;
        }
        if ("RisoWebActvity".equals(event.getTag())) {

            GoodsSkuDetailBean goodsSkuDetailBean = (GoodsSkuDetailBean) event.getData();
            // When isPreSale equals "D00002", the goods-detail page opens instead of the pop-up,
            // passing only the productId.
            if ("D00002".equals(goodsSkuDetailBean.getIsPreSale())) {
                JsonObject json = new JsonObject();
                json.addProperty("productId", goodsSkuDetailBean.getProductId());

                String[] strings = getResources().getStringArray(R.array.common_risoweb2goods_detail);
                ProtocolManager.openRoute(BaseActivity.context, strings[0], strings[1], json.toString());
                return;
            }

            if (event.isSuccess()) {
                // The pop-up's add-to-cart button adds the product SKU with the chosen quantity as
                // a string, for example 2 becomes "2", together with the remark and delivery time.
                // Buy-now and SKU switching do nothing here.
                NormalSkuPopView popView = new NormalSkuPopView(this, new NormalSkuPopView.OnAddCartListener() {
                    @Override
                    public void addCart(int number, String remark, String deliveryTime) {
                        ShoppingCartUtils.addToCart(goodsSkuDetailBean.getProductSkuId(), "" + number, remark, deliveryTime);
                    }

                    public void buyImmediately(List<GoodsNumBean> goodsNumBeanList) {

                    }

                    @Override
                    public void selectSkus(String skuId, String productId) {

                    }
                });
                popView.setGoodsSkuDetail(goodsSkuDetailBean);
                popView.show5(0);
            } else {
                showShortToast(event.getMessage());
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Close destroys the WebView before finishing so the page stops immediately. The back key,
        // by contrast, walks the history.
        if (v == webActvityBinding.closeButton) {
            webActvityBinding.webView.destroy();
            finish();
        } else if (v == webActvityBinding.cartButton) {
            RisoRouter.instance.openCart(this);
        } else if (v == webActvityBinding.shareButton && jsShatrParamBean != null) {
            if (shareView == null) {
                shareView = new ShareView(this);
            }
            ShareBean shareBean = new ShareBean();
            shareBean.setType("wxMini");
            shareBean.setTitle(jsShatrParamBean.getTitle());
            shareBean.setMessage(jsShatrParamBean.getMessage());
            shareBean.setImageUrl(jsShatrParamBean.getImageUrl());
            try {
                shareBean.setMinoPage("/pages/share/share?xcxcms=" + URLEncoder.encode(jsShatrParamBean.getInfoUrl(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            shareView.showShare(shareBean);

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    // 0 hides the cart entry, 1 shows it and refreshes the cart count
    public void shareChooseSeting(int shwoType) {


        // Values other than 0 and 1 leave visibility unchanged. For 1, the count text is set by
        // onQueryCartNumEvent, which hides the cart again if the total is 0.
        switch (shwoType) {
            case 0:
                webActvityBinding.cartNumText.setVisibility(View.GONE);
                webActvityBinding.cartButton.setVisibility(View.GONE);
                break;
            case 1:
                webActvityBinding.cartButton.setVisibility(View.VISIBLE);
                commonVM.queryCartNum();
                break;

        }
    }

    /**
     * A successful single add refreshes the badge through another count query. A failure shows the
     * server message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSkuAddCartEvent(SkuAddCartEvent event) {
        if (event.isSuccess()) {
            commonVM.queryCartNum();
        } else {
            showShortToast(event.getMessage());
        }
    }

    /**
     * Failed queries leave the badge as it is. A total of 3 shows "3" and the cart button, while a
     * total of 0 or less hides both.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQueryCartNumEvent(QueryCartNumEvent event) {
        if (event.isSuccess()) {
            CartEntity cartEntity = event.getCart();
            if (cartEntity.getTotalNum() > 0) {
                webActvityBinding.cartNumText.setText(String.valueOf(cartEntity.getTotalNum()));
                webActvityBinding.cartNumText.setVisibility(View.VISIBLE);
                webActvityBinding.cartButton.setVisibility(View.VISIBLE);
            } else {
                webActvityBinding.cartNumText.setVisibility(View.GONE);
                webActvityBinding.cartButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Completes the batch add started from JavaScript, then refreshes the badge on success.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBatchJoinCartEvent(BatchJoinCartEvent event) {
        if (event.isSuccess()) {
            showShortToast("加入购物车成功");
            commonVM.queryCartNum();
        } else {
            showShortToast(event.getMessage());
        }
    }

    /**
     * After a successful login, the stored URL, with storeId, is reloaded so the page sees the new
     * session. Nothing is reloaded when no URL was loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(LoginSuccessEvent event) {
        if (event.isSuccess() && !TextUtils.isEmpty(url)) {
            webActvityBinding.webView.loadPageUrl(url);
        }
    }


}
