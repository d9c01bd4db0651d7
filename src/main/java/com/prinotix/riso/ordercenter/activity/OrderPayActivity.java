package com.prinotix.riso.ordercenter.activity;

import android.content.DialogInterface;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.prinotix.riso.common.activity.RisoActivity;
import com.prinotix.riso.common.event.RefreshEvent;
import com.prinotix.riso.ordercenter.R;
import com.prinotix.riso.ordercenter.databinding.ActivityOrderPayBinding;
import com.bl.riso.base.BaseActivity;
import com.bl.riso.protocol.ProtocolManager;
import com.bl.riso.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class OrderPayActivity extends RisoActivity {

    private ActivityOrderPayBinding binding;
    /**
     * Set only when jsonBody is non-empty; otherwise loadUrl is called with null.
     */
    private String url;
    private RefreshEvent refreshEvent;
    /**
     * Read from jsonBody and forwarded to the result page when the success address is reached.
     */
    private String tradeCode;

    /**
     * 退出收银台
     */
    private void showLeaveDialog() {
        // Confirming dismisses the dialog, marks refreshEvent as refreshing, posts it on
        // BaseActivity.eventBus, opens the page given by items 0 and 1 of the array, and finishes.
        // The continue button only dismisses the dialog.
        showDialog("确认要离开收银台?", "超过支付时效后订单将被取消，请尽快完成支付。",
                "确认离开", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        refreshEvent.setRefreshing(true);
                        BaseActivity.eventBus.post(refreshEvent);
                        String[] arrays = getResources().getStringArray(R.array.order_pay2order_list);
                        ProtocolManager.openPage(OrderPayActivity.this, arrays[0], arrays[1], null);
                        finish();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                }, "继续支付", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
    }

    /**
     * 关闭按钮
     */
    public void btnCloseClick(View view) {
        if (binding.webPay.canGoBack()) {
            binding.webPay.goBack();
        } else {
            showLeaveDialog();
        }
    }

    @Override
    protected void initData() {
        // When jsonBody is present it must hold both url and tradeCode; a missing key makes get
        // return null and getAsString throw.
        JsonObject jsonObject = null;
        String jsonString = getIntent().getStringExtra("jsonBody");
        if (!StringUtils.isEmpty((Object) jsonString)) {
            Gson gson = new Gson();
            jsonObject = gson.fromJson(jsonString, JsonObject.class);
            url = jsonObject.get("url").getAsString();
            tradeCode = jsonObject.get("tradeCode").getAsString();
        }
        binding.webPay.loadUrl(url);
        SensorsDataAutoTrackHelper.loadUrl2(binding.webPay, url);
        binding.webPay.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the load instead of proceeding, so a page with certificate
                // problems is not shown.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.equals("riso://payResultSuccess")) {
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("tradeCode", tradeCode);
                    String[] arrays = getResources().getStringArray(R.array.order_pay2order_pay_result);
                    ProtocolManager.openPage(OrderPayActivity.this, arrays[0], arrays[1], jsonObject.toString());
                    finish();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // JavaScript, window opening by script and DOM storage are turned on for the payment page;
        // the WebView does not save passwords.
        binding.webPay.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.webPay.getSettings().setJavaScriptEnabled(true);
        binding.webPay.getSettings().setSupportZoom(true);
        binding.webPay.getSettings().setUseWideViewPort(true);
        binding.webPay.getSettings().setLoadWithOverviewMode(true);
        binding.webPay.getSettings().setAppCacheEnabled(true);
        binding.webPay.getSettings().setDomStorageEnabled(true);
        binding.webPay.getSettings().setSavePassword(false);
    }

    @Override
    public void onBackPressed() {
        // Same rule as btnCloseClick: super is not called, so system back walks WebView history
        // and then offers the leave dialog instead of finishing directly.
        if (binding.webPay.canGoBack()) {
            binding.webPay.goBack();
        } else {
            showLeaveDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_pay);
        refreshEvent = new RefreshEvent();
        initView();
        initData();
        initListener();
    }
}
