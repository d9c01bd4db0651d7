/*
 * Exposes the QR scan screen's preview SurfaceView as its only view field; no variables or
 * observed fields are declared.
 */
package com.ixrarex.riso.mobilecash.databinding;

import android.view.SurfaceView;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_scan_qr.xml
 */
public abstract class ActivityScanQrBinding extends ViewDataBinding {
  @NonNull
  public final SurfaceView capturePreview;

  protected ActivityScanQrBinding(Object _bindingComponent, View _root, int _localFieldCount, SurfaceView capturePreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.capturePreview = capturePreview;
  }
}
