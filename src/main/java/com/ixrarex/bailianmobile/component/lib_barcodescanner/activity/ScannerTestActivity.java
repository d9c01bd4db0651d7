/*
 * Manual test screen for the scanner library. One button starts ScannerActivity for a result and
 * shows the returned "Code" in a tip. Two others render a Code 128 barcode at 900x400 and two
 * 480x480 QR codes from the same fixed text, the QR codes differing only in their last boolean
 * argument.
 */
package com.ixrarex.bailianmobile.component.lib_barcodescanner.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.IdRes;
import androidx.appcompat.app.AppCompatActivity;

import cn.com.ixrarex.bailianmobile.libs.widget.Tips;

import com.ixrarex.bailianmobile.component.lib_barcodescanner.QRCodeAndBarCodeUtils;
import com.ixrarex.bailianmobile.component.lib_barcodescanner.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ScannerTestActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView barCodeImage;
    private ImageView qrCodeImage;
    private ImageView qrCodeWhiteImage;

    /**
     * Varargs may arrive as null; each id must exist in the layout or findViewById returns null.
     */
    private void setClickListeners(@IdRes int... ids) {
        if (ids != null) {
            for (int id : ids) {
                findViewById(id).setOnClickListener(this);
            }
        }
    }

    private void initListener() {
        setClickListeners(R.id.scanner, R.id.one_dimension_code, R.id.two_dimension_code);
    }

    private void initView() {
        barCodeImage = findViewById(R.id.show_bar_code);
        qrCodeImage = findViewById(R.id.show_qr_code);
        qrCodeWhiteImage = findViewById(R.id.show_qr_code_white);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only code 100, the one ScannerActivity sets on a normal scan, is handled; a back press
        // gives a different code and is ignored.
        if (resultCode == 100) {
            Tips.show(this, data.getExtras().getString("Code"));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.scanner) {
            // No "callId" or "code" extra is sent, so ScannerActivity starts in normal mode and
            // replies through setResult.
            startActivityForResult(new Intent(this, ScannerActivity.class), 1);
        } else if (viewId == R.id.one_dimension_code) {
            Bitmap barCode = QRCodeAndBarCodeUtils.createCode128("https://www.baidu.com", 900, 400);
            barCodeImage.setImageBitmap(barCode);
        } else if (viewId == R.id.two_dimension_code) {
            Bitmap qrcode = QRCodeAndBarCodeUtils.createQRCode("https://www.baidu.com", 480, 480, false);
            // Same text and size as the line above; only the final flag differs, and each bitmap
            // goes into its own view.
            Bitmap qrcodeWhite = QRCodeAndBarCodeUtils.createQRCode("https://www.baidu.com", 480, 480, true);
            qrCodeImage.setImageBitmap(qrcode);
            qrCodeWhiteImage.setImageBitmap(qrcodeWhite);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner_test);

        initView();
        initListener();
    }

}
