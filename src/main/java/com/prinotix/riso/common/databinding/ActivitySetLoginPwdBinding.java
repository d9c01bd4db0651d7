/*
 * Holds typed references to six views of the set-login-password layout: a back container, a
 * password field, two images, a next button and a text view. Each is assigned once in the
 * constructor. The constructor parameters come in a different order from the fields, so a subclass
 * must pass views in parameter order.
 */
package com.prinotix.riso.common.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySetLoginPwdBinding extends ViewDataBinding {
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

  @NonNull
  public final TextView tvIgnore;

  protected ActivitySetLoginPwdBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etPwd, ImageView imgArtboard, Button imgBtnNext, ImageView imgPwdDelete, LinearLayout llyBack, TextView tvIgnore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llyBack = llyBack;
    this.etPwd = etPwd;
    this.imgPwdDelete = imgPwdDelete;
    this.imgArtboard = imgArtboard;
    this.imgBtnNext = imgBtnNext;
    this.tvIgnore = tvIgnore;
  }
}
