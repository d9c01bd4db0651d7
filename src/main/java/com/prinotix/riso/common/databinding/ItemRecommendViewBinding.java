/*
 * Gives a recommended goods item typed, non-null access to six views: an image, a name, a tag
 * container, price and unit texts, and a collection button. The constructor takes them in
 * alphabetical parameter order, which differs from the field order, so callers must match
 * arguments by name.
 */
package com.prinotix.riso.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemRecommendViewBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView goodsImage;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final LinearLayout tagsLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final ImageView collectionButton;

  /**
   * Six views follow _localFieldCount, starting with collectionButton and ending with unitText.
   */
  protected ItemRecommendViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView collectionButton, SimpleDraweeView goodsImage, TextView goodsName, TextView priceText, LinearLayout tagsLayout, TextView unitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsImage = goodsImage;
    this.goodsName = goodsName;
    this.tagsLayout = tagsLayout;
    this.priceText = priceText;
    this.unitText = unitText;
    this.collectionButton = collectionButton;
  }
}
