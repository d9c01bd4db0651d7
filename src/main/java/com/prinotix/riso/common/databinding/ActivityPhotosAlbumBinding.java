/*
 * Abstract binding for the photo album screen that exposes a single RecyclerView, set once by the
 * constructor of a generated subclass.
 */
package com.prinotix.riso.common.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityPhotosAlbumBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  protected ActivityPhotosAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
  }
}
