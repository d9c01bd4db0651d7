/*
 * Routes each code decoded by the camera screen it extends, based on the code's text: product
 * links, other web links, app protocol links and plain codes. Plain codes either go to ScanVM for
 * a server check, or are returned to the caller when the launching JSON has a point or usercart
 * tag. The ScanVM answer arrives as ScanResultEvent and picks the cash or product-detail route.
 * Coupon links also go through ScanVM, and their answer arrives as CouponByQrCodeEvent.
 * scannedCode carries a plain code from the request to that handler.
 */
package com.ixrarex.riso.mobilecash.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;

import androidx.core.content.ContextCompat;

import com.ixrarex.riso.mobilecash.R;
import com.ixrarex.riso.mobilecash.bean.ScanResultBean;
import com.ixrarex.riso.mobilecash.event.CouponByQrCodeEvent;
import com.ixrarex.riso.mobilecash.event.ScanResultEvent;
import com.ixrarex.riso.mobilecash.viewmodel.ScanVM;
import com.ixrarex.riso.mobilecash.zxing.activity.CaptureActivity;
import com.ixrarex.riso.mobilecash.zxing.camera.CameraManager;
import com.prinotix.riso.common.RisoProtocolManager;
import com.prinotix.riso.common.utils.AppUtils;
import com.prinotix.riso.common.utils.SensorsUtils;
import com.bl.riso.base.BaseActivity;
import com.bl.riso.log.Logger;
import com.bl.riso.protocol.ProtocolManager;
import com.bl.riso.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.zxing.Result;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScanQRActivity extends CaptureActivity implements View.OnClickListener {
    private static final String TAG = ScanQRActivity.class.getSimpleName();

    private ImageButton flashlightButton;
    private ImageButton closeButton;
    private ScanVM scanVM;
    /**
     * Last plain code sent for a server check; it becomes the cash route payload when the answer
     * is suit.
     */
    private String scannedCode;

    /**
     * 解析url
     *
     * @param url 待解析的链接
     * @return 匹配的参数
     */
    private HashMap<String, String> parseQuery(String url) {
        // Splits everything after the first '?' on '&', and splits each piece at its first '='
        // into key and value. Pieces without '=' are dropped. With no '?', indexOf gives -1, so
        // the whole string is parsed. For example, "a?productid=12&x" gives {productid=12}. Values
        // are not URL-decoded, and any exception returns null.
        HashMap<String, String> pars = null;
        try {
            String query = url.substring(url.indexOf("?") + 1);
            String[] ps = query.split("&");
            pars = new HashMap<>();
            for (int i = 0; i < ps.length; i++) {
                String p = ps[i];
                if (p.contains("=")) {
                    pars.put(p.substring(0, p.indexOf("=")), p.substring(p.indexOf("=") + 1));
                }
            }
        } catch (Exception e) {
            pars = null;
            Logger.error(TAG + ":解析url失败");
        }
        return pars;
    }

    @Override
    protected void onBarcodeDecoded(Result rawResult, Bundle bundle) {
        String code = rawResult.getText();
        // A product link needs a productid value; without one, scanning resumes. With it, the
        // product opens through another app's scheme if that app is installed, otherwise through
        // the download page route.
        if (code.startsWith("http://m.shop.example/h5-web/product")) {
            HashMap<String, String> pars = parseQuery(code);
            if (pars == null) {
                restartPreviewAfterDelay(1000);
                return;
            }
            String productId = pars.get("productid");
            if (StringUtils.isEmpty((Object) productId)) {
                restartPreviewAfterDelay(1000);
                return;
            }
            if (AppUtils.isAppInstalled(this, "cn.com.ixrarex.bailianmobile")) {
                Intent it = new Intent("android.intent.action.VIEW", Uri.parse("blmodule://ibaiLian/productDetail?p1=" + productId));
                startActivity(it);
            } else {
                String[] route = getResources().getStringArray(R.array.cash_activity2download_web);
                ProtocolManager.openRoute(this, route[0], route[1], null);
            }
        } else if (code.startsWith("http")) {
            // Links with this fixed prefix open through the protocol manager. Other web links open
            // the common web route with the code as the url field, and the scanner closes either
            // way.
            if (code.startsWith("http://m.fresh.example/wechat/scanbuy")) {
                RisoProtocolManager.open(BaseActivity.context, code);
            } else {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("url", code);
                String[] route = getResources().getStringArray(R.array.cash_activity2common_web);
                ProtocolManager.openRouteForResult(BaseActivity.context, route[0], route[1], jsonObject.toString(), Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            finish();
        } else if (code.startsWith("riso://")) {
            if (code.startsWith("riso://coupon?couponId")) {
                code = code.substring(code.indexOf("=") + 1);
                scanVM.fetchCouponByQrCode(code);
            } else {
                RisoProtocolManager.open(BaseActivity.context, code);
            }

        } else {
            // With no jsonBody extra, the code goes to the server as type 10002 if it has 6, 8, 9
            // or 13 characters, otherwise as 10001; a 12-character code is sent as 10001. A point
            // or usercart tag, in any case, returns the code as the Code extra with result 100.
            // Any other tag opens the download page.
            String jsonBody = getIntent().getStringExtra("jsonBody");
            if (StringUtils.isEmpty((Object) jsonBody)) {
                scannedCode = code;
                if (code.length() == 6 || code.length() == 8 || code.length() == 9 || code.length() == 13) {
                    scanVM.requestScanResult(code, "10002");
                } else {
                    scanVM.requestScanResult(code, "10001");
                }
            } else {
                JsonObject jsonObject = new Gson().fromJson(jsonBody, JsonObject.class);
                Intent intent = new Intent();
                if ("point".equalsIgnoreCase(jsonObject.get("tag").getAsString()) || "usercart".equalsIgnoreCase(jsonObject.get("tag").getAsString())) {
                    intent.putExtra("Code", code);
                    setResult(100, intent);
                    finish();
                } else {
                    String[] route = getResources().getStringArray(R.array.cash_activity2download_web);
                    ProtocolManager.openRoute(this, route[0], route[1], null);
                }
            }
        }
        // Reached after every branch, including those that called finish, so every decode ends
        // with a preview restart after a delay of 1000.
        restartPreviewAfterDelay(1000);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        flashlightButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        flashlightButton = getFlashlightButton();
        closeButton = getBackButton();
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (v == closeButton) {
            finish();
        } else if (v == flashlightButton) {
            // Toggles the torch on the shared camera. If the flash mode is off, it switches to
            // torch with the selected icon. Any other non-null mode switches to off with the
            // unselected icon. A null mode, which Android returns when flash is unsupported,
            // changes nothing.
            Camera camera = CameraManager.getCamera();
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.getFlashMode() != null && parameters.getFlashMode().equals(Camera.Parameters.FLASH_MODE_OFF)) {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                camera.setParameters(parameters);
                flashlightButton.setImageDrawable(ContextCompat.getDrawable(BaseActivity.context, R.drawable.icon_selected_flashlight));
            } else if (parameters.getFlashMode() != null) {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(parameters);
                flashlightButton.setImageDrawable(ContextCompat.getDrawable(BaseActivity.context, R.drawable.icon_unselected_flashlight));
            }
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    /**
     * On success the toast shows first and the user's coupon list opens 500 ms later; a failure
     * only shows a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponByQrCodeEvent(CouponByQrCodeEvent event) {
        if (event.isSuccess()) {
            showShortToast("分配优惠券成功");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    String[] route = getResources().getStringArray(R.array.cash_activity2coupon_mine_list);
                    ProtocolManager.openRoute(ScanQRActivity.this, route[0], route[1], null);
                }
            }, 500);
        } else {
            showShortToast("领取失败");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scanVM = ScanVM.getInstance();
        SensorsUtils.trackPageView("APP_二维码扫描页", "二维码扫描页");
        //绑定控件
        initView();
        initData();
        initListener();
    }

    /**
     * Answers requestScanResult. For type 10001, suit opens the cash route with scannedCode and
     * closes, and notSuit asks for a correct code. Any other 10001 result says the product is not
     * sold online. For type 10002, suit (matched with exact case) opens product detail with the
     * returned SPU id, and other results show the not-sold message. Other types do nothing, and a
     * failed request shows a network error.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderWaitEvaluateEvent(ScanResultEvent event) {
        ScanResultBean scanResultBean = event.getScanResult();
        if (event.isSuccess()) {
            if ("10001".equalsIgnoreCase(scanResultBean.getScanType())) {
                if ("suit".equalsIgnoreCase(scanResultBean.getCheckResult())) {
                    String[] route = getResources().getStringArray(R.array.Scan2Cash);
                    ProtocolManager.openRoute(this, route[0], route[1], scannedCode);
                    finish();
                } else if ("notSuit".equalsIgnoreCase(scanResultBean.getCheckResult())) {
                    showShortToast("请扫描正确的二维码");
                } else {
                    showShortToast("商品未在线上销售");
                }
            } else if ("10002".equalsIgnoreCase(scanResultBean.getScanType())) {
                if ("suit".equals(scanResultBean.getCheckResult())) {
                    JsonObject productParams = new JsonObject();
                    productParams.addProperty("productId", scanResultBean.getProductSpuId());
                    String[] route = getResources().getStringArray(R.array.cash_activity2goods_detail);
                    ProtocolManager.openRoute(this, route[0], route[1], productParams.toString());
                    finish();
                } else {
                    showShortToast("商品未在线上销售");
                }

            }
        } else {
            showShortToast("网络请求错误");
        }
    }
}
