/*
 * Runs the scan-to-buy screen. A camera preview decodes codes, and each accepted code, typed code
 * or code passed in with the screen's intent goes to the view model to add goods. Event-bus
 * results then redraw the cart badge, totals and cart view. Starting the camera needs both the
 * camera permission and a live preview surface. surfaceReady records whether the surface exists,
 * so initCamera runs either from surfaceCreated or directly from initView or onResume. onPause
 * tears down the decode handler, beeper and camera driver, and onResume starts them again. Each
 * cart load is flattened into promotionItems, the one list that feeds the cart view, the cart
 * button and the order sent to checkout.
 */
package com.ixrarex.riso.scanbuy.activity;

import android.Manifest;
import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.ixrarex.riso.mobilecash.zxing.camera.CameraManager;
import com.ixrarex.riso.mobilecash.zxing.utils.BeepManager;
import com.ixrarex.riso.mobilecash.zxing.utils.InactivityTimer;
import com.ixrarex.riso.mobilecash.zxing.view.ScanView;
import com.ixrarex.riso.scanbuy.R;
import com.ixrarex.riso.scanbuy.bean.ScanBuyGoodsItemBean;
import com.ixrarex.riso.scanbuy.bean.ScanBuyGoodsMapBean;
import com.ixrarex.riso.scanbuy.bean.ScanBuyProductDetailBean;
import com.ixrarex.riso.scanbuy.bean.ScanBuyPromotionBean;
import com.ixrarex.riso.scanbuy.bean.ScanBuyPromotionItemBean;
import com.ixrarex.riso.scanbuy.bean.ScanBuyResultBean;
import com.ixrarex.riso.scanbuy.event.ScanBuyAddCartEvent;
import com.ixrarex.riso.scanbuy.event.ScanBuyCartInfoEvent;
import com.ixrarex.riso.scanbuy.event.ScanBuyDeleteEvent;
import com.ixrarex.riso.scanbuy.event.ScanBuyRefreshEvent;
import com.ixrarex.riso.scanbuy.event.ScanBuyUpdateNumEvent;
import com.prinotix.riso.common.utils.AnimationUtils;
import com.ixrarex.riso.scanbuy.utils.CaptureHandler;
import com.ixrarex.riso.scanbuy.view.InputCodeView;
import com.ixrarex.riso.scanbuy.view.ScanBuyCartView;
import com.ixrarex.riso.scanbuy.viewmodel.ScanBuyMainVM;
import com.prinotix.riso.common.RisoContext;
import com.prinotix.riso.common.activity.RisoActivity;
import com.prinotix.riso.common.event.CartClearAllEvent;
import com.prinotix.riso.common.event.LoginSuccessEvent;
import com.prinotix.riso.common.utils.ButtonUtil;
import com.prinotix.riso.common.utils.LoginUtils;
import com.prinotix.riso.common.utils.RegularUtils;
import com.prinotix.riso.common.utils.SensorsUtils;
import com.prinotix.riso.common.utils.StockUtils;
import com.prinotix.riso.common.utils.StoreUtlis;
import com.prinotix.riso.common.view.RisoTitleBarView;
import com.bl.riso.base.BaseActivity;
import com.bl.riso.log.Logger;
import com.bl.riso.protocol.ProtocolManager;
import com.bl.riso.utils.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.zxing.Result;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Listens to its own preview surface, its own buttons, typed codes from InputCodeView, checkout
 * and scan actions from ScanBuyCartView, and permission results from EasyPermissions.
 */
public class ScanBuyMainActivity extends RisoActivity implements SurfaceHolder.Callback, View.OnClickListener, InputCodeView.GetCodeLinstener, ScanBuyCartView.ScanBuyCartListener, EasyPermissions.PermissionCallbacks {
    private static final String TAG = ScanBuyMainActivity.class.getSimpleName();

    /**
     * Decode handler for one camera session. It is created in initCamera and set back to null in
     * onPause, so it is null whenever the camera is closed.
     */
    private CaptureHandler captureHandler = null;

    private SurfaceView previewView;
    private ImageButton flashlightButton;
    private InactivityTimer inactivityTimer;//相机自动关闭定时器
    private BeepManager beepManager;//提示音
    private CameraManager cameraManager;//相机管理类
    private ScanView scanView;//扫描窗口
    private FrameLayout fullLayout;
    private RisoTitleBarView titleBar;
    private SimpleDraweeView goodsImage;//存商品
    private ImageView shoppingBagImage;//购物袋
    private ScanBuyCartView cartView;
    private TextView priceTotalView;//合计金额
    private TextView discountView;//合计优惠
    private TextView cartNumView; //购物车数量
    private TextView codeView; //输入条码按钮
    private InputCodeView inputCodeView=null;
    private TextView goodsNameView;//显示商品名字
    private Button affirmButton;//用户确认(去结算)
    private FrameLayout flyLayout;
    /**
     * Scan window in camera-picture coordinates. It stays null until computeScanRect succeeds
     * after the camera driver opens.
     */
    private Rect scanRect = null;

    private ScanBuyMainVM viewModel;
    private String pageTitle = "RISO扫码购页";
    private String pageCode = "RISO_ShopCodePage";
    /**
     * Flattened cart rows, rebuilt on every successful cart load. viewType "4" is a single row
     * holding the bag goods, "2" is a promotion header and "3" is a product row. While the list is
     * empty, tapping the bag does not open the cart.
     */
    private List<ScanBuyPromotionItemBean> promotionItems = new ArrayList<>();

    /**
     * Turns the cart count into the bottom bar state. A count that passes StockUtils.isValid fills
     * and shows the badge and enables the settle button. Any other value, including the "0" passed
     * for an empty or cleared cart, hides the badge, goods name and discount, blanks the total and
     * disables the button.
     */
    private void updateSettleState(String cartNum) {
        if (StockUtils.isValid(cartNum)) {
            cartNumView.setText(cartNum);
            cartNumView.setVisibility(View.VISIBLE);
            ButtonUtil.enableButton(affirmButton);
            affirmButton.setEnabled(true);
        } else {
            cartNumView.setVisibility(View.GONE);
            ButtonUtil.disableButton(affirmButton);
            affirmButton.setEnabled(false);
            goodsNameView.setVisibility(View.GONE);
            priceTotalView.setText("");
            discountView.setVisibility(View.GONE);
        }
    }

    /**
     * Asks for the camera permission only, with request code 10, the same code given in the
     * annotation. When it is granted, EasyPermissions calls this method again and
     * onPermissionsGranted opens the camera. If the permission is already held, nothing is
     * requested and the surface callback starts the camera.
     */
    @AfterPermissionGranted(10)
    private void requestLocationAndCallPermission() {
        String[] permissions = {Manifest.permission.CAMERA};
        if (!EasyPermissions.hasPermissions(this, permissions)) {
            EasyPermissions.requestPermissions(this,
                    "为了更好的服务，需要获取相机权限",
                    10, permissions);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }

    /**
     * Opens the camera on the current holder, then runs onResume to register the surface callback
     * and resume the inactivity timer. If the surface callback has already opened the driver,
     * initCamera just returns.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        initCamera(previewView.getHolder());
        onResume();
    }

    /**
     * Order matters here. The view model must exist before initData calls loadCartInfo, and
     * initView must run before initListener, because the listeners attach to views that initView
     * looks up.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 保持Activity处于唤醒状态
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_scanbuy_main);
        requestLocationAndCallPermission();
        viewModel = new ScanBuyMainVM();
        initView();
        initData();
        initListener();
    }

    /**
     * Loads the cart first. If the caller passed a "jsonBody" extra, its skuBarCode field is added
     * at once. For example, {"skuBarCode":"123"} calls addGoods("123"). JSON without that key
     * shows a toast instead.
     */
    @Override
    protected void initData() {
        viewModel.loadCartInfo();
        // 接受页面跳转传递的参数
        String params = getIntent().getStringExtra("jsonBody");
        if (!StringUtils.isEmpty((Object) params)) {
            // Gson throws a JsonSyntaxException here if the extra is not valid JSON.
            JsonObject jsonObject = new Gson().fromJson(params, JsonObject.class);
            if (jsonObject.has("skuBarCode")) {
                showLoading();
                String skuBarCode = jsonObject.get("skuBarCode").getAsString();
                viewModel.addGoods(skuBarCode);
            } else {
                showShortToast("查询商品的ID为空");
            }
        }
    }

    /**
     * All these clicks go to onClick, which tells the views apart by identity. The input view
     * sends submitted codes back through onCodeSubmitted.
     */
    @Override
    protected void initListener() {
        // 点击购物袋
        shoppingBagImage.setOnClickListener(this);
        // 点击闪光灯
        flashlightButton.setOnClickListener(this);
        // 点击输入条码
        codeView.setOnClickListener(this);
        inputCodeView.setGetCodeListener(this);
        affirmButton.setOnClickListener(this);
        flyLayout.setOnClickListener(this);
    }

    /**
     * Looks up the views, builds the helpers the camera path needs, and then either starts the
     * camera or waits for the surface.
     */
    @Override
    protected void initView() {
        titleBar = findViewById(R.id.riso_title_bar);
        titleBar.setTvLeftOneClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // The title shows the current store name, read from the shared RisoContext.
        titleBar.setTvCenterText(RisoContext.getInstance().getStoreInfo().getStoreName());
        previewView = findViewById(R.id.capture_preview);
        flashlightButton = findViewById(R.id.flashlight);
        codeView = findViewById(R.id.tv_code);
        scanView = findViewById(R.id.scan_view);
        fullLayout = findViewById(R.id.full_layout);
        goodsImage = findViewById(R.id.img_goods);
        shoppingBagImage = findViewById(R.id.img_shoppingbag);
        priceTotalView = findViewById(R.id.tv_price_total);
        discountView = findViewById(R.id.tv_total_discount);
        cartNumView = findViewById(R.id.tv_cart_num);
        affirmButton = findViewById(R.id.btn_affirm);
        goodsNameView = findViewById(R.id.tv_goods_name);
        flyLayout = findViewById(R.id.fly_shoppingbag);
        //相机自动关闭定时器
        inactivityTimer = new InactivityTimer(this);
        //提示音
        beepManager = new BeepManager(this);
        cartView = new ScanBuyCartView(this);
        cartView.setListener(this);
        // 输入条码的view
        inputCodeView = new InputCodeView(this);
        // Logs the page view, using a page name that ends with the store id.
        SensorsUtils.trackPageView("RISO_扫码购扫码页_" + StoreUtlis.getPkStoreId(), pageCode);
        //相机管理类
        cameraManager = new CameraManager(this);

        // On first creation surfaceReady is still false, so the callback branch runs and
        // surfaceCreated opens the camera later.
        if (surfaceReady) {
            // The activity was paused but not stopped, so the surface still exists.
            // Therefore surfaceCreated() won't be called, so init the camera here.
            initCamera(previewView.getHolder());
        } else {
            // Install the callback and wait for surfaceCreated() to init the camera.
            previewView.getHolder().addCallback(this);
        }

    }


    /**
     * Opens the camera driver, creates the decode handler once per session, and then computes the
     * scan window. computeScanRect reads the camera resolution, so it has to run after openDriver.
     * IO and runtime failures are only printed, which leaves no scanning until the next attempt.
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        // A second call in the same session returns here, so the driver is never opened twice.
        if (cameraManager.isOpen()) {
            Log.w(TAG, "initCamera() while already open -- late SurfaceView callback?");
            return;
        }
        try {
            cameraManager.openDriver(surfaceHolder);
            if (captureHandler == null) {
                captureHandler = new CaptureHandler(this, cameraManager, 768);
            }
            computeScanRect();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null between onPause and the next successful camera open.
     */
    public Handler getPreviewHandler() {
        return captureHandler;
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    /**
     * True from surfaceCreated until surfaceDestroyed. It decides whether the camera can start at
     * once or must wait for the callback.
     */
    private boolean surfaceReady = false;

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Log.d("surfaceChanged", "surfaceChanged");
    }

    /**
     * The guard keeps repeated callbacks from opening the camera again. A null holder is only
     * logged here, and initCamera then throws IllegalStateException.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (holder == null) {
            Log.e(TAG, "*** WARNING *** surfaceCreated() gave us a null surface!");
        }
        if (!surfaceReady) {
            surfaceReady = true;
            initCamera(holder);
        }
    }

    /**
     * Resetting the flag makes the next surfaceCreated open the camera again.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
    }

    @Override
    protected void onDestroy() {
        inactivityTimer.shutdown();
        super.onDestroy();
    }

    /**
     * If the surface survived the pause, the camera reopens right away. Otherwise the callback is
     * registered and opens the camera when the surface is created.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (surfaceReady) {
            // The surface survived the pause, so surfaceCreated() won't be called.
            initCamera(previewView.getHolder());
        } else {
            previewView.getHolder().addCallback(this);
        }
        inactivityTimer.onResume();

    }

    /**
     * The decode handler is stopped before the camera driver closes, so no decode is still using
     * the camera when it shuts. The callback is removed only when the surface is gone. A surface
     * that still exists keeps it, and onResume reopens the camera directly.
     */
    @Override
    protected void onPause() {
        if (captureHandler != null) {
            captureHandler.quitSynchronously();
            captureHandler = null;
        }
        inactivityTimer.onPause();
        beepManager.close();
        cameraManager.closeDriver();
        if (!surfaceReady) {
            previewView.getHolder().removeCallback(this);
        }
        super.onPause();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 将权限申请结果交给EasyPermissions处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * The cart, flashlight, code input and settle buttons are handled here. Click tracking runs on
     * every path, including the early return.
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (v == flyLayout || v == shoppingBagImage) {
            // An empty cart still records the click but opens nothing.
            if(promotionItems.size()==0){
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (!cartView.isShowing()) {
                SensorsUtils.trackButtonClick("RISO扫码购购物车按钮", pageTitle, "页面中间", pageCode);
                cartView.show();
            }
            // The rows are pushed again even when the cart is already open, so it always shows the
            // latest list.
            cartView.setItems(promotionItems);
        } else if (v == flashlightButton) { //点击闪光灯
            // Switches between FLASH_MODE_OFF and FLASH_MODE_TORCH based on the current mode and
            // swaps the icon to match. Any failure is only logged, including a camera that is not
            // open or a null flash mode on a device without flash.
            try {
                Camera camera = CameraManager.getCamera();
                Camera.Parameters parameters = camera.getParameters();
                if (parameters.getFlashMode().equals(Camera.Parameters.FLASH_MODE_OFF)) {
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    camera.setParameters(parameters);
                    flashlightButton.setImageDrawable(ContextCompat.getDrawable(BaseActivity.context, R.drawable.scanbuy_icon_selected_flashlight));
                } else {
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    camera.setParameters(parameters);
                    flashlightButton.setImageDrawable(ContextCompat.getDrawable(BaseActivity.context, R.drawable.scanbuy_icon_unselected_flashlight));
                }
            } catch (Exception e) {
                Logger.error("没有给相机权限");
            }
        } else if (v == codeView) {
            // Toggles the soft keyboard and then shows the input view, but only when it is not
            // already on screen.
            if (!inputCodeView.isShowing()) {
                try {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.toggleSoftInput(1000, InputMethodManager.HIDE_NOT_ALWAYS);
                    inputCodeView.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (v == affirmButton) {
            submitScanBuyOrder();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Does nothing while no decode handler exists, for example after onPause.
     */
    public void restartPreviewDelayed(long delayMS) {
        if (captureHandler != null) {
            captureHandler.sendEmptyMessageDelayed(R.id.restart_preview, delayMS);
        }
    }

    /**
     * 二维码解析回调函数
     */
    public void handleDecode(Result result, Bundle bundle) {
        inactivityTimer.onActivity();
        beepManager.playBeep();
        String productId;

        if (result.getText().length() > 0) {
            productId = result.getText().trim().toLowerCase();
            if (productId.startsWith("http://m.shop.example/wechat/scanbuy")) {
                productId = productId.substring(productId.lastIndexOf("=") + 1);
                showLoading();
                // 调接口添加商品到购物车
                viewModel.addGoods(productId);
            } else if (RegularUtils.isBarCode(productId)) {
                showLoading();
                // 调接口添加商品到购物车
                viewModel.addGoods(productId);
            } else {
                showShortToast("为了您的安全 不支持识别非认证二维码");
            }
        }
        restartPreviewDelayed(2000);
    }

    /**
     * 点击键盘界面确定按钮的回调函数
     */
    @Override
    public void onCodeSubmitted(String code) {
        // 调接口添加商品到购物车
        showLoading();
        SensorsUtils.trackButtonClick("RISO手动输入条码按钮", pageTitle, "页面中间", pageCode);
        viewModel.addGoods(code);
    }

    /**
     * 点击改为扫描一扫的回调函数
     */
    @Override
    public void onScanClicked() {
         SensorsUtils.trackButtonClick("RISO扫一扫", pageTitle, "页面中间", pageCode);
         finish();

    }

    /**
     * Submits the order, then closes the cart view one second later on a Handler bound to the main
     * looper.
     */
    @Override
    public void onCheckout() {
        SensorsUtils.trackButtonClick("RISO扫码购去结算按钮", pageTitle, "页面中间", pageCode);
        submitScanBuyOrder();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                cartView.dismiss();
            }
        }, 1000);
    }

    /**
     * Runs only when LoginUtils does not redirect to login. The bag row expands into one item per
     * bag product, and every other row contributes itself. A row or bag product whose cart count
     * fails StockUtils.isValid is left out. The list is sent as JSON to the route named by the
     * first two entries of the string array.
     */
    private void submitScanBuyOrder() {
        if (!LoginUtils.redirectToLoginIfNeeded(this)) {
            ScanBuyGoodsMapBean scanBuyGoodsMapBean = new ScanBuyGoodsMapBean();
            ArrayList<ScanBuyGoodsItemBean> list = new ArrayList<>();
            for (int i = 0; i < promotionItems.size(); i++) {
                List<ScanBuyPromotionItemBean> cartBagList = promotionItems.get(i).getCartBagList();
                ScanBuyGoodsItemBean goodsItemBean;
                // String.valueOf(4) is "4", the viewType given to the bag row in
                // onScanBuyCartInfoEvent.
                if (String.valueOf(4).equals(promotionItems.get(i).getViewType())) {
                    for (int i1 = 0; i1 < cartBagList.size(); i1++) {
                        if (StockUtils.isValid(cartBagList.get(i1).getCartProductNum())) {
                            goodsItemBean = new ScanBuyGoodsItemBean();
                            goodsItemBean.setNum(cartBagList.get(i1).getCartProductNum());
                            goodsItemBean.setProductSkuId(cartBagList.get(i1).getProductSkuId());
                            goodsItemBean.setProductPrice(cartBagList.get(i1).getUnitPrice());
                            goodsItemBean.setProductName(cartBagList.get(i1).getProductName());
                            goodsItemBean.setProductUnit(cartBagList.get(i1).getUnit());
                            goodsItemBean.setIsStandard(cartBagList.get(i1).getIsStandard());
                            goodsItemBean.setProductSource(cartBagList.get(i1).getProductSource());
                            goodsItemBean.setBarCode(cartBagList.get(i1).getBarCode());
                            goodsItemBean.setIsDiscount(cartBagList.get(i1).getIsDiscount());
                            list.add(goodsItemBean);
                        }
                    }
                } else {
                    if (StockUtils.isValid(promotionItems.get(i).getCartProductNum())) {
                        goodsItemBean = new ScanBuyGoodsItemBean();
                        goodsItemBean.setNum(promotionItems.get(i).getCartProductNum());
                        goodsItemBean.setProductSkuId(promotionItems.get(i).getProductSkuId());
                        goodsItemBean.setProductPrice(promotionItems.get(i).getUnitPrice());
                        goodsItemBean.setProductName(promotionItems.get(i).getProductName());
                        goodsItemBean.setProductUnit(promotionItems.get(i).getUnit());
                        goodsItemBean.setIsStandard(promotionItems.get(i).getIsStandard());
                        goodsItemBean.setProductSource(promotionItems.get(i).getProductSource());
                        goodsItemBean.setBarCode(promotionItems.get(i).getBarCode());
                        goodsItemBean.setIsDiscount(promotionItems.get(i).getIsDiscount());
                        list.add(goodsItemBean);
                    }
                }
            }
            scanBuyGoodsMapBean.setItemMap(list);
            String[] route = getResources().getStringArray(R.array.scan_buy_main2scan_buy_affirm);
            ProtocolManager.open(this, route[0], route[1], new Gson().toJson(scanBuyGoodsMapBean));

        }
    }

    /**
     * 计算出适合展示的扫描二维码框的区域
     */
    private void computeScanRect() {

        int pictureWidth = cameraManager.getCameraResolution().y;
        int pictureHeight = cameraManager.getCameraResolution().x;
        int[] location = new int[2];
        scanView.getLocationInWindow(location);
        int left = location[0];
        // Moves the top up by half of 40 dp converted to pixels. At density 3 that is (120 + 0.5)
        // / 2 = 60.25, and the result is then cast to int.
        int top = (int) (location[1] - (getResources().getDisplayMetrics().density * 40.0f + 0.5f) / 2.0f);
        int width = scanView.getWidth();
        int height = scanView.getHeight();
        int screenWidth = fullLayout.getWidth();
        int screenHeight = fullLayout.getHeight();
        left = left * pictureWidth / screenWidth;
        top = top * pictureHeight / screenHeight;
        width = width * pictureWidth / screenWidth;
        height = height * pictureHeight / screenHeight;
        scanRect = new Rect(left, top, left + width, top + height);
    }


    /**
     * Returns null until computeScanRect has succeeded.
     */
    public Rect getScanRect() {
        return scanRect;
    }

    /**
     * 购物车列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScanBuyCartInfoEvent(ScanBuyCartInfoEvent event) {
        hideLoading();
        if (event.isSuccess()) {
            promotionItems.clear();
            ScanBuyResultBean scanBuyResultBean = (ScanBuyResultBean) event.getData();
            if (scanBuyResultBean != null) {
                String promotionItemSize;
                if (scanBuyResultBean.getProductSimpleInfoToCartForPromotionBos() != null
                        && scanBuyResultBean.getProductSimpleInfoToCartForPromotionBos().size() > 0) {
                    // Bag goods are added only when the cart also has promotion groups.
                    if (scanBuyResultBean.getCartBagList() != null && scanBuyResultBean.getCartBagList().size() > 0) {
                        ScanBuyPromotionItemBean bagItem = new ScanBuyPromotionItemBean();
                        bagItem.setViewType("4");
                        bagItem.setCartBagList(scanBuyResultBean.getCartBagList());
                        promotionItems.add(bagItem);
                    }
                    for (ScanBuyPromotionBean scanBuyPromotionBean : scanBuyResultBean.getProductSimpleInfoToCartForPromotionBos()) {
                        // A type "11" promotion gets no header row, but its products below are
                        // still added.
                        if (!"11".equals(scanBuyPromotionBean.getPromotionType())) {
                            ScanBuyPromotionItemBean item = new ScanBuyPromotionItemBean();
                            item.setViewType("2");
                            item.setMatch(scanBuyPromotionBean.isMatch());
                            item.setPromotionId(scanBuyPromotionBean.getPromotionId());
                            item.setPromotionType(scanBuyPromotionBean.getPromotionType());
                            item.setPromotiomDes(scanBuyPromotionBean.getPromotiomDes());
                            item.setPromotiomName(scanBuyPromotionBean.getPromotiomName());
                            item.setPromotionRuleTotalPrice(scanBuyPromotionBean.getPromotionRuleTotalPrice());
                            item.setPromotiomProductName(scanBuyPromotionBean.getProductName());
                            item.setQty(scanBuyPromotionBean.getQty());
                            item.setSpuId(scanBuyPromotionBean.getSpuId());
                            promotionItems.add(item);
                        }
                        // The server's product beans are changed in place and added by reference.
                        // Each one gets its promotion id and type, row type "3", and first/end
                        // flags. For three products, index 0 is marked first and index 2 is marked
                        // end. A single product is marked both.
                        ArrayList<ScanBuyPromotionItemBean> promotionItemList = scanBuyPromotionBean.getProductSimpleInfoForCartBos();
                        for (int i = 0; i < promotionItemList.size(); i++) {
                            promotionItemList.get(i).setPromotionId(scanBuyPromotionBean.getPromotionId());
                            promotionItemList.get(i).setPromotionType(scanBuyPromotionBean.getPromotionType());
                            promotionItemList.get(i).setViewType("3");
                            promotionItemList.get(i).setDataType("general");
                            ScanBuyPromotionItemBean item = promotionItemList.get(i);
                            if (i == 0) {
                                item.setFirst(true);
                            } else {
                                item.setFirst(false);
                            }
                            if (i == promotionItemList.size() - 1) {
                                promotionItemList.get(i).setEnd(true);
                            } else {
                                promotionItemList.get(i).setEnd(false);
                            }
                        }
                        promotionItems.addAll(promotionItemList);
                    }
                    promotionItemSize = scanBuyResultBean.getSize();
                } else {
                    // With no promotion groups left, an open cart view is hidden, since it would
                    // have nothing to show.
                    if (cartView.isShowing()) {
                        promotionItems.clear();
                        cartView.hideWithAnimation();
                    }
                    promotionItemSize = "0";
                }
                updateSettleState(promotionItemSize);
                if (cartView == null) {
                    cartView = new ScanBuyCartView(this);
                }

                // An invalid total leaves the text as it was, unless updateSettleState has already
                // blanked it.
                if (StockUtils.isValid(scanBuyResultBean.getTotalPrice())) {
                    priceTotalView.setText("合计: " + getString(R.string.common_rmb_symbol) + scanBuyResultBean.getTotalPrice());
                }
                if (StockUtils.isValid(scanBuyResultBean.getTotalDiscount())) {
                    discountView.setText("已优惠" + getString(R.string.common_rmb_symbol) + scanBuyResultBean.getTotalDiscount());
                    discountView.setVisibility(View.VISIBLE);
                } else {
                    discountView.setVisibility(View.GONE);
                }
                cartView.setItems(promotionItems);
                cartView.updateSummary(scanBuyResultBean.getSize(), scanBuyResultBean.getTotalPrice(), scanBuyResultBean.getTotalDiscount());
            }
        } else {
            Toast.makeText(this, event.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Logging in can change which cart belongs to the user, so the cart is loaded again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        viewModel.loadCartInfo();
    }

    /**
     * 修改商品数量
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScanBuyUpdateNumEvent(ScanBuyUpdateNumEvent event) {
        if (event.isSuccess()) {
            //数量修改成功，刷新购物车
            viewModel.loadCartInfo();
        } else {
            hideLoading();
            Toast.makeText(this, event.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 添加商品到购物车
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScanBuyAddCartEvent(ScanBuyAddCartEvent event) {
        hideLoading();
        if (event.isSuccess()) {
            ScanBuyProductDetailBean productDetailBean = (ScanBuyProductDetailBean) event.getData();
            goodsImage.setVisibility(View.VISIBLE);
            AnimationUtils.startAddCartAnimation(goodsImage, shoppingBagImage, goodsNameView);
            goodsImage.setImageURI(productDetailBean.getProductIcon());
            goodsNameView.setText(productDetailBean.getProductName());
        } else {
            hideLoading();
            Toast.makeText(this, event.getMessage(), Toast.LENGTH_SHORT).show();
        }
        viewModel.loadCartInfo();
    }

    /**
     * 删除商品
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScanBuyDeleteEvent(ScanBuyDeleteEvent event) {
        hideLoading();
        if (event.isSuccess()) {
            viewModel.loadCartInfo();
        } else {
            //商品删除失败
            Toast.makeText(this, event.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 清空购物车
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCartClearAllEvent(CartClearAllEvent event) {
        hideLoading();
        if (event.isSuccess()) {
            promotionItems.clear();
            cartView.dismiss();
            updateSettleState("0");
        } else {
            //清空购物车失败
            Toast.makeText(this, event.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 刷新购物车
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScanBuyRefreshEvent(ScanBuyRefreshEvent event) {
        viewModel.loadCartInfo();
    }
}
