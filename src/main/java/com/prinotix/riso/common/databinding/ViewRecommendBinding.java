/*
 * Holds final references to three views of one layout, a text view, a SimpleDraweeView and a
 * RecyclerView, set once by a subclass constructor and read through public fields.
 */
package com.prinotix.riso.common.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ViewRecommendBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final SimpleDraweeView recommendImage;

  @NonNull
  public final RecyclerView productList;

  /**
   * productList comes first because the parameters are alphabetical, the reverse of the field
   * order.
   */
  protected ViewRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView productList, SimpleDraweeView recommendImage, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.recommendImage = recommendImage;
    this.productList = productList;
  }
}
