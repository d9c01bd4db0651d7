/*
 * Gives a photo album item typed, non-null access to its LinearLayout, its drawee image view and
 * its title TextView on top of ViewDataBinding. A subclass finds these views in the inflated tree
 * and passes them in.
 */
package com.prinotix.riso.common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemPhotoAlbumBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final SimpleDraweeView simpleView;

  @NonNull
  public final TextView title;

  /**
   * Views arrive in the order rootLayout, simpleView, title, which here matches the field order.
   */
  protected ItemPhotoAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, SimpleDraweeView simpleView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.simpleView = simpleView;
    this.title = title;
  }
}
