/*
 * Callback through which ScannerView reports whether opening the camera succeeded.
 */
package com.ixrarex.bailianmobile.component.lib_barcodescanner.zxing;

/**
 * Desc: 相机打开结果的回调
 */
public interface OnCameraOpenListener {

    void onCameraOpen(boolean success);
}
