/*
 * Shows a web page loaded from the web base URL, with a buy button under it. onCreate sets the
 * layout and then runs initView, initData and initListener, in that order, because the later two
 * use the views that initView looks up. When the login check lets it through, a buy tap builds a
 * one-item goods map and opens the buy-confirmation page with that map as JSON.
 */
package com.ixrarex.riso.selfserviceorderfood.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.ixrarex.riso.selfserviceorderfood.R;
import com.ixrarex.riso.selfserviceorderfood.bean.SsofGoodsItemBean;
import com.ixrarex.riso.selfserviceorderfood.bean.SsofGoodsMapBean;
import com.prinotix.riso.common.RisoConstant;
import com.prinotix.riso.common.activity.RisoActivity;
import com.prinotix.riso.common.utils.LoginUtils;
import com.prinotix.riso.common.utils.UIUtils;
import com.prinotix.riso.common.view.RisoTitleBarView;
import com.bl.riso.protocol.ProtocolManager;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

/**
 * 自助点餐 webview
 */

public class SsofWebActivity extends RisoActivity {

    private Button buyButton;
    private RisoTitleBarView titleBar;
    private WebView webView;

    @Override
    protected void initData() {
        String url = RisoConstant.webBaseUrl + "h5/app.html";
        webView.loadUrl(url);
        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
    }

    @Override
    protected void initListener() {
        titleBar.setTvLeftOneClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Only closes this activity; no result is handed back.
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // When the helper returns true the purchase is skipped, and the click is tracked
                // in either case.
                if (!LoginUtils.redirectToLoginIfNeeded(SsofWebActivity.this)) {
                    SsofGoodsMapBean ssofGoodsMapBean = new SsofGoodsMapBean();
                    ArrayList<SsofGoodsItemBean> itemMap = new ArrayList<>();
                    SsofGoodsItemBean itemBean = new SsofGoodsItemBean();
                    // The whole order is one item, quantity "1", with a fixed SKU id.
                    itemBean.setNum("1");
                    itemBean.setProductSkuId("f014d04561ec4406a1f9d2bd3753f366");
                    itemMap.add(itemBean);
                    ssofGoodsMapBean.setItemMap(itemMap);
                    String[] protocol = SsofWebActivity.this.getResources().getStringArray(R.array.self_service_order_food_2scan_buy_affirm_activity);
                    // The first two entries of the string array form the protocol pair for the
                    // confirmation page, and Gson serialises the goods map as its parameter.
                    ProtocolManager.openPage(SsofWebActivity.this, protocol[0], protocol[1], new Gson().toJson(ssofGoodsMapBean));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    protected void initView() {
        UIUtils.applyStatusBar(SsofWebActivity.this, Color.WHITE);
        titleBar = findViewById(R.id.ssof_title_bar);
        webView = findViewById(R.id.web_view);
        buyButton = findViewById(R.id.btn_buy);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ssof_web);
        initView();
        initData();
        initListener();
    }
}
