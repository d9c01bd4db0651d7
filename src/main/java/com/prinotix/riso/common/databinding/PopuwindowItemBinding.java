/*
 * Holds a single final SimpleDraweeView reference for a one-view layout, assigned once by a
 * subclass constructor and exposed as a public field.
 */
package com.prinotix.riso.common.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class PopuwindowItemBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView itemIvPopuwindow;

  protected PopuwindowItemBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView itemIvPopuwindow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemIvPopuwindow = itemIvPopuwindow;
  }
}
