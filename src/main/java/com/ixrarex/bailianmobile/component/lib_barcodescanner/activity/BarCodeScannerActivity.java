/*
 * Shows a camera scanner and returns the first non-empty decoded text to whoever started the
 * activity, then closes. The "desiredBarcodeFormats" extra picks the formats to decode, and the
 * "callId" extra picks how the text is delivered: through a component result, or through a plain
 * activity result. The camera is started in onResume and stopped in onPause. If the camera fails
 * to open, one permission check or request follows, and a second failure closes the screen. A
 * button toggles the torch.
 */
package com.ixrarex.bailianmobile.component.lib_barcodescanner.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.util.log.Logger;
import cn.com.ixrarex.bailianmobile.libs.widget.Tips;

import com.ixrarex.bailianmobile.component.lib_barcodescanner.R;
import com.ixrarex.bailianmobile.component.lib_barcodescanner.zxing.OnCameraOpenListener;
import com.ixrarex.bailianmobile.component.lib_barcodescanner.zxing.OnScannerCompletionListener;
import com.ixrarex.bailianmobile.component.lib_barcodescanner.zxing.ScannerView;
import com.ixrarex.bailianmobile.component.lib_barcodescanner.zxing.decode.DecodeFormatManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.EnumSet;
import java.util.Set;

public class BarCodeScannerActivity extends AppCompatActivity implements OnScannerCompletionListener,
        OnCameraOpenListener, View.OnClickListener {

    /**
     * Request code for the camera permission request; onRequestPermissionsResult ignores any other
     * code.
     */
    private static final int SCAN_REQUEST_CODE = 890;

    private ScannerView scannerView;

    private TextView flashButton;

    /**
     * Torch state; starts off, so the first flash click turns the torch on.
     */
    private boolean flashOn = false;

    /**
     * Taken from the "callId" extra; when absent or empty, finishWithResult falls back to
     * setResult.
     */
    private String callId;

    /**
     * Set on the first camera-open failure so the permission path runs only once; any later
     * failure closes the activity instead.
     */
    private boolean permissionRequested;

    /**
     * setCompoundDrawables draws nothing unless the drawable already has bounds, so the bounds are
     * set to the icon's minimum size first.
     */
    private void setLeftDrawable(TextView tv, int resId) {
        Drawable icon = this.getResources().getDrawable(resId);
        icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
        tv.setCompoundDrawables(icon, null, null, null);
    }

    private void finishWithResult(String text, int codeType) {

        scannerView.restartPreviewDelayed(0);

        // TextUtils.isEmpty is true for null too; either way the caller reads result code 100 and
        // the "Code" extra.
        if (callId == null || TextUtils.isEmpty(callId)) {
            Logger.d("SCANN", "--------setResult-------" + text);
            setResult(100, new Intent().putExtra("Code", text));
        } else {
            Logger.d("SCANN", "-------invokeCallback------" + text);
            CC.sendCCResult(callId, CCResult.success("Code", text));
        }

        // Reached on both delivery branches, so each successful scan ends the activity.
        finish();
    }

    /**
     * Must run after setContentView because every view is looked up by id; onCreate also needs
     * scannerView assigned here before it sets decode formats.
     */
    private void initView() {
        scannerView = findViewById(R.id.act_scanner_view);
        scannerView.setOnScannerCompletionListener(this);
        scannerView.setOnCameraOpenListener(this);
        scannerView.setBeepResource(R.raw.beep);
        scannerView.setTipText("", true);
        scannerView.setMaskColor(Color.WHITE);
        scannerView.setResultPointColor(Color.RED);
        scannerView.setFrameColor(R.drawable.scanner_line);

        findViewById(R.id.act_left_back).setOnClickListener(this);

        flashButton = findViewById(R.id.act_flash_button);
        flashButton.setOnClickListener(this);

    }

    /**
     * A null result is ignored and leaves the preview untouched. Empty text shows a tip and
     * restarts the preview after 1000 ms so scanning carries on. Any other text ends the activity;
     * a QR code gives codeType 2, and every other format gives 1.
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
     * Only a failed open is handled. On the first failure, a camera permission that is already
     * granted means the camera is simply retried; otherwise a request is made, and the answer
     * arrives in onRequestPermissionsResult. A second failure shows a permission-failure tip and
     * finishes.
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
     * The flash label and icon describe the next action: with the torch on, they offer to turn it
     * off. The tracking call at the end runs for every click, including back.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.act_left_back) {
            finish();
        } else if (viewId == R.id.act_flash_button) {
            flashOn = !flashOn;
            scannerView.setTorch(flashOn);

            if (flashOn) {
                flashButton.setText("关闭闪光灯");
                setLeftDrawable(flashButton, R.drawable.close_light);
            } else {
                flashButton.setText("打开闪光灯");
                setLeftDrawable(flashButton, R.drawable.open_light);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barcodescanner);

        callId = getIntent().getStringExtra("callId");

        String titleName = getIntent().getStringExtra("code");

        initView();

        // The extra defaults to 0 when missing. A value of 1 selects only ONE_D_MODE and 2 selects
        // only QR_CODE. Any other value, including 0, falls through to the union of both.
        int barcodeFormats = getIntent().getIntExtra("desiredBarcodeFormats", 0);

        if (barcodeFormats == 1) {
            scannerView.setDecodeFormats("ONE_D_MODE");
        } else if (barcodeFormats == 2) {
            scannerView.setDecodeFormats("QR_CODE");
        } else {
            final Set<BarcodeFormat> formatSet = EnumSet.noneOf(BarcodeFormat.class);
            final Set<BarcodeFormat> oneDSet = DecodeFormatManager.getDecodeFormats("ONE_D_MODE");
            // Either lookup may return null; a null set adds nothing, so the union can end up with
            // only one group or with none.
            if (oneDSet != null) {
                formatSet.addAll(oneDSet);
            }

            final Set<BarcodeFormat> qrSet = DecodeFormatManager.getDecodeFormats("QR_CODE");
            if (qrSet != null) {
                formatSet.addAll(qrSet);
            }

            scannerView.setDecodeFormats(formatSet);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with startCamera in onResume, so the camera is held only while the activity is in
        // the foreground.
        scannerView.stop();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == SCAN_REQUEST_CODE) {
            // An empty grantResults array counts as a denial, as when the request is interrupted;
            // denial shows the tip and finishes.
            boolean success = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (success) {
                scannerView.startCamera();
            } else {
                Tips.show(this, "获取相机权限失败，请前往设置中心设置。");
                finish();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on the first resume too, so this is where the camera first opens; a failure goes to
        // onCameraOpen, which initView registered.
        scannerView.startCamera();
    }

}
