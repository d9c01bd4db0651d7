/*
 * Scanner screen with two modes held in the mode field. In normal mode there is a 270x270 frame
 * and a visible pay-code button, and the result goes back to the caller before the activity
 * finishes. In shop mode ("1") the frame is wide and a fragment fetched from the "quickhome"
 * component is shown; each result is sent to that component asynchronously and the activity stays
 * open. While the activity lives, it registers a dynamic component, "ScanBuyComponent", that lets
 * other components restart the preview or switch back to normal mode. Camera start, stop and the
 * single permission attempt follow onResume, onPause and onCameraOpen.
 */
package com.ixrarex.bailianmobile.component.lib_barcodescanner.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.com.ixrarex.bailianmobile.libs.commonbiz.JumpUtil;
import cn.com.ixrarex.bailianmobile.libs.commonbiz.UserInfoUtil;
import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.component.IComponentCallback;
import cn.com.ixrarex.bailianmobile.libs.component.IDynamicComponent;
import cn.com.ixrarex.bailianmobile.libs.util.UnitUtil;
import cn.com.ixrarex.bailianmobile.libs.util.log.Logger;
import cn.com.ixrarex.bailianmobile.libs.widget.Tips;

import com.ixrarex.bailianmobile.component.lib_barcodescanner.R;
import com.ixrarex.bailianmobile.component.lib_barcodescanner.zxing.OnCameraOpenListener;
import com.ixrarex.bailianmobile.component.lib_barcodescanner.zxing.OnScannerCompletionListener;
import com.ixrarex.bailianmobile.component.lib_barcodescanner.zxing.ScannerView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ScannerActivity extends AppCompatActivity implements OnScannerCompletionListener, OnCameraOpenListener {

    /**
     * Matched by the permission-request result; no override of onRequestPermissionsResult is
     * declared here, so a granted request does not restart the camera in this class.
     */
    private static final int SCAN_REQUEST_CODE = 890;

    private ScannerView scannerView;

    private String callId;

    /**
     * Starts from the "code" extra and is then overwritten by switchToShopMode ("1") and scanner
     * ("0"); finishWithResult and initListener compare it with "1".
     */
    private String mode;

    /**
     * Fetched once in initView. It is added to the container on the first switch into shop mode,
     * and only shown or hidden after that.
     */
    private Fragment scanShopFragment;

    /**
     * Two indicator lines, of which setLineVisible keeps exactly one visible.
     */
    private ImageView lineTop, lineBottom;

    private boolean permissionRequested;

    private void setLeftDrawable(TextView tv, int resId) {
        Drawable icon = this.getResources().getDrawable(resId);
        icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
        tv.setCompoundDrawables(icon, null, null, null);
    }

    /**
     * In shop mode the text goes to "quickhome" / "handleScanCodeResult" and the activity neither
     * finishes nor restarts the preview; the "againScanner" action of scanComponent does the
     * restart. In other modes, delivery and finish work as in BarCodeScannerActivity: setResult
     * with code 100 when there is no callId, otherwise a CC success result.
     */
    private void finishWithResult(String text, int codeType) {
        if (TextUtils.equals(mode, "1")) {
            CC cc = CC.obtainBuilder("quickhome")
                    .setActionName("handleScanCodeResult")
                    .setContext(this)
                    .addParam("Code", text)
                    .build();
            cc.callAsync();
        } else {
            if (callId == null || TextUtils.isEmpty(callId)) {
                Logger.d("ScannerActivity", "--------setResult-------" + text);
                setResult(100, new Intent().putExtra("Code", text));
            } else {
                Logger.d("ScannerActivity", "-------invokeCallback------" + text);
                CC.sendCCResult(callId, CCResult.success("Code", text));
            }

            finish();
        }
    }

    /**
     * true shows the top line and hides the bottom one; false does the reverse. INVISIBLE keeps
     * each line's layout space, so switching does not shift other views.
     */
    private void setLineVisible(boolean visible) {
        lineTop.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        lineBottom.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Must run after initView, because switchToShopMode uses scannerView and scanShopFragment,
     * which initView assigns.
     */
    private void initListener() {
        if (TextUtils.equals("1", mode)) {
            switchToShopMode();
        }

        findViewById(R.id.tv_pay_code).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The pay-code call is fire-and-forget with a null callback; a logged-out user is
                // sent to login instead.
                if (UserInfoUtil.isLogin()) {
                    CC.obtainBuilder("PayMemberComponent")
                            .setContext(ScannerActivity.this)
                            .setActionName("get_Pay_Coder")
                            .build()
                            .callAsync((IComponentCallback) null);
                } else {
                    JumpUtil.toLogin(ScannerActivity.this);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void initView() {
        lineTop = findViewById(R.id.iv_line01);
        lineBottom = findViewById(R.id.iv_line02);
        setLineVisible(true);

        scannerView = findViewById(R.id.scanner_view);
        scannerView.setOnScannerCompletionListener(this);
        scannerView.setOnCameraOpenListener(this);
        scannerView.setBeepResource(R.raw.beep);
        scannerView.setTipText("", true);
        scannerView.setMaskColor(Color.WHITE);
        scannerView.setLaserColor(12);
        scannerView.setResultPointColor(Color.RED);
        scannerView.setFrameColor(R.drawable.scanner_line);
        scannerView.setScanSize(270, 270);

        // A synchronous call during creation, so the shop fragment exists before any mode switch
        // can use it.
        CC cc = CC.obtainBuilder("quickhome")
                .setActionName("getScScanCodeFragment")
                .build();

        CCResult result = cc.call();

        scanShopFragment = (Fragment) result.getData().opt("fragment");
    }

    /**
     * The camera is stopped before the frame size and camera id change and is restarted after.
     * Frame width is 80% of the screen width in dp, and frame height keeps a 320:170 ratio. For
     * example, with px2dp giving 360 for the width and 640 for the height: height = 320, the frame
     * is 288 x 153, and scannerTop = 320 - 185 - 76 = 59, so setCameraId receives -59.
     */
    private void switchToShopMode() {
        mode = "1";

        findViewById(R.id.tv_pay_code).setVisibility(View.GONE);

        setLineVisible(false);

        scannerView.stop();

        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;

        int height = UnitUtil.px2dp(dm.heightPixels) / 2;

        scannerView.setScanSize((int) (UnitUtil.px2dp(width) * 0.8), (int) (UnitUtil.px2dp(width) * 0.8 * 170d / 320d));

        int scannerTop = height - 100 - 85;
        int scannerHeight = (int) (UnitUtil.px2dp(width) * 0.8 * 170d / 320d);

        scannerTop = scannerTop - scannerHeight / 2;

        scannerView.setCameraId(-scannerTop);

        scannerView.setTipText("请将条码放入框内，即可自动扫描", true);

        scannerView.setMaskColor(Color.WHITE);
        scannerView.setLaserColor(12);

        scannerView.startCamera();

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        // Adding a fragment that is already added throws, so it is added only on the first switch
        // and just shown afterwards.
        if (!scanShopFragment.isAdded()) {
            transaction.add(R.id.scanner_framelayout, scanShopFragment);
        }

        transaction.show(scanShopFragment);
        transaction.commit();
    }

    /**
     * Same flow as in BarCodeScannerActivity: null is ignored, empty text restarts the preview
     * after 1000 ms, and other text goes to finishWithResult, whose behaviour depends on mode.
     */
    @Override
    public void onScanCompleted(Result result, ParsedResult parsedResult, Bitmap barcode) {
        if (result == null) {
            return;
        }

        String resultStr = result.getText();
        if (TextUtils.isEmpty(resultStr)) {
            Tips.show(this, resultStr);
            scannerView.restartPreviewDelayed(1000);
        } else {
            int codeType = BarcodeFormat.QR_CODE == result.getBarcodeFormat() ? 2 : 1;
            finishWithResult(resultStr, codeType);
        }
    }

    /**
     * A single retry or permission request on the first failure; a second failure shows a
     * permission-failure tip and finishes.
     */
    @Override
    public void onCameraOpen(boolean open) {
        if (!open) {
            if (!permissionRequested) {
                permissionRequested = true;
                // check permission.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    scannerView.startCamera();
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, SCAN_REQUEST_CODE);
                }

            } else {
                Tips.show(this, "获取相机权限失败，请前往设置中心设置。");
                finish();
            }
        }
    }

    /**
     * Takes a View so it can serve as a click handler; routing through onBackPressed makes sure a
     * waiting CC caller also gets the cancel result.
     */
    public void back(View v) {
        this.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity first; callers that came through a callId then receive an
        // error result with a cancel message, and plain callers get no result data.
        super.onBackPressed();
        if (callId != null && !TextUtils.isEmpty(callId)) {
            CC.sendCCResult(callId, CCResult.error("用户取消"));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner);

        callId = getIntent().getStringExtra("callId");
        // mode must be read before initListener, which switches to shop mode when it is "1".
        mode = getIntent().getStringExtra("code");

        initView();
        initListener();

        // Registered only after the views exist, because both actions of the component touch
        // scannerView.
        CC.registerDynamicComponent(scanComponent);

    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so that no call reaches the activity after its views
        // are torn down.
        CC.unregisterDynamicComponent(scanComponent);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        scannerView.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        scannerView.startCamera();
    }

    /**
     * Torch state, toggled by openLight; it starts off.
     */
    boolean lightOn = false;

    public void openLight(View v) {
        // The button is looked up on each call; the label and icon then offer the opposite of the
        // current torch state.
        TextView flashButton = findViewById(R.id.flash_button);
        lightOn = !lightOn;
        scannerView.setTorch(lightOn);

        if (lightOn) {
            flashButton.setText("关闭闪光灯");
            setLeftDrawable(flashButton, R.drawable.close_light);
        } else {
            flashButton.setText("打开闪光灯");
            setLeftDrawable(flashButton, R.drawable.open_light);
        }
    }

    public String getCallId() {
        return callId;
    }

    /**
     * Returns to normal mode. v is unused, so scanComponent can call this with null. The frame
     * goes back to 270x270, setCameraId gets 0, and the shop fragment is hidden rather than
     * removed, so a later switch only shows it again.
     */
    public void scanner(View v) {
        mode = "0";

        setLineVisible(true);

        findViewById(R.id.tv_pay_code).setVisibility(View.VISIBLE);

        scannerView.stop();

        scannerView.setScanSize(270, 270);
        scannerView.setCameraId(0);
        scannerView.setTipText("将二维码/条码放入框内，即可自动扫描", true);

        scannerView.setMaskColor(Color.WHITE);
        scannerView.startCamera();

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        transaction.hide(scanShopFragment);

        transaction.commit();
    }

    /**
     * Shop mode requires a logged-in user; others are sent to the login screen.
     */
    public void scannerShop(View v) {
        if (UserInfoUtil.isLogin()) {
            switchToShopMode();
        } else {
            JumpUtil.toLogin(ScannerActivity.this);
        }
    }

    /**
     * Answers calls addressed to "ScanBuyComponent" while it is registered between onCreate and
     * onDestroy.
     */
    private IDynamicComponent scanComponent = new IDynamicComponent() {

        @Override
        public String getName() {
            return "ScanBuyComponent";
        }

        @Override
        public boolean onCall(CC cc) {
            String actionName = cc.getActionName();

            // Action names other than the two below do nothing, but the caller still gets a
            // success result from the line after the switch.
            switch (actionName) {

                case "againScanner":
                    // Resumes scanning after 50 ms; this is how the shop flow scans again, since
                    // finishWithResult in shop mode does not restart the preview.
                    scannerView.restartPreviewDelayed(50);
                    break;
                case "normalScanner":
                    scanner(null);
                    break;
            }
            CC.sendCCResult(cc.getCallId(), CCResult.success());
            return false;
        }
    };
}
