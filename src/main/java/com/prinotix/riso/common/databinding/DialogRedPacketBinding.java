/*
 * Holds the three views of the red-packet dialog layout: a SimpleDraweeView for the picture, a go
 * button and a close image, each assigned once. The constructor takes them as button, image,
 * picture, which is not the field order.
 */
package com.prinotix.riso.common.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class DialogRedPacketBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView sdvPic;

  @NonNull
  public final Button btnGo;

  @NonNull
  public final ImageView imgClose;

  protected DialogRedPacketBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnGo, ImageView imgClose, SimpleDraweeView sdvPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sdvPic = sdvPic;
    this.btnGo = btnGo;
    this.imgClose = imgClose;
  }
}
