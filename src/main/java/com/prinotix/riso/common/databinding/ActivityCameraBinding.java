/*
 * Holds typed references to the camera screen's CameraView, its three ImageButtons and the finish
 * TextView, assigned by the constructor.
 */
package com.prinotix.riso.common.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.prinotix.riso.common.view.camera.CameraView;
import com.facebook.drawee.view.DraweeView;

public abstract class ActivityCameraBinding extends ViewDataBinding {
  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ImageButton cameraButton;

  @NonNull
  public final ImageButton changeCameraButton;

  @NonNull
  public final TextView finishButton;

  @NonNull
  public final ImageButton flickerButton;

  /**
   * Parameter order is fixed by the implementing class, which passes the DraweeView first and the
   * lly_back LinearLayout last.
   */
  protected ActivityCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DraweeView mDraweeView, CameraView cameraView, ImageButton cameraButton,
      ImageButton changeCameraButton, TextView finishButton, ImageButton flickerButton,
      LinearLayout lvBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraView = cameraView;
    this.cameraButton = cameraButton;
    this.changeCameraButton = changeCameraButton;
    this.finishButton = finishButton;
    this.flickerButton = flickerButton;
  }
}
