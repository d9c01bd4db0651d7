/*
 * Holds final references to five views of one layout, one image and four text views, set once by a
 * subclass constructor and read through public fields.
 */
package com.prinotix.riso.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RisoTitlebarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final TextView tvLeftOne;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvRightOne;

  @NonNull
  public final TextView tvRightTwo;

  /**
   * Parameters are alphabetical, so tvCenter comes before tvLeftOne even though the fields are
   * declared left to right.
   */
  protected RisoTitlebarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivLeft, TextView tvCenter, TextView tvLeftOne, TextView tvRightOne, TextView tvRightTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLeft = ivLeft;
    this.tvLeftOne = tvLeftOne;
    this.tvCenter = tvCenter;
    this.tvRightOne = tvRightOne;
    this.tvRightTwo = tvRightTwo;
  }
}
