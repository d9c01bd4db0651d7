/*
 * Holds final references to three views of one layout, an image and two text views, set once by a
 * subclass constructor and read through public fields.
 */
package com.prinotix.riso.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewItemAddrHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView addressText;

  /**
   * addressText leads the alphabetical parameter list, though it is declared last.
   */
  protected ViewItemAddrHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView addressText, ImageView iconImage, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.nameText = nameText;
    this.addressText = addressText;
  }
}
