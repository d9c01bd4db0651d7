/*
 * Holds typed references to five views of the set-new-password layout: a back container, a
 * password field, two images and a next button. Each is assigned once in the constructor.
 * Parameters follow a different order from the fields, so a subclass passes views in parameter
 * order.
 */
package com.prinotix.riso.common.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySetNewPwdBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llyBack;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView imgPwdDelete;

  @NonNull
  public final ImageView imgArtboard;

  @NonNull
  public final Button imgBtnNext;

  protected ActivitySetNewPwdBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etPwd, ImageView imgArtboard, Button imgBtnNext, ImageView imgPwdDelete, LinearLayout llyBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llyBack = llyBack;
    this.etPwd = etPwd;
    this.imgPwdDelete = imgPwdDelete;
    this.imgArtboard = imgArtboard;
    this.imgBtnNext = imgBtnNext;
  }
}
