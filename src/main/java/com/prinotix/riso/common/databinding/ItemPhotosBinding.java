/*
 * Gives a photo grid item typed, non-null access to a drawee image view and a selection ImageView,
 * which a subclass supplies after inflation.
 */
package com.prinotix.riso.common.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemPhotosBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView simpleView;

  @NonNull
  public final ImageView select;

  /**
   * The select view comes before simpleView here, which is the reverse of the field order.
   */
  protected ItemPhotosBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView select, SimpleDraweeView simpleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.simpleView = simpleView;
    this.select = select;
  }
}
