/*
 * Callback that receives each decoded result, its parsed form and the barcode bitmap, which
 * ScannerView may pass as null.
 */
package com.ixrarex.bailianmobile.component.lib_barcodescanner.zxing;

import android.graphics.Bitmap;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;

/**
 * Desc: 扫描结果的接口回调
 */
public interface OnScannerCompletionListener {


    void onScanCompleted(Result rawResult, ParsedResult parsedResult, Bitmap barcode);

}
