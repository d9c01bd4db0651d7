/*
 * Abstract binding for the photos screen. It exposes a title text, a right-hand text and a
 * RecyclerView as public final fields, filled once by a generated subclass.
 */
package com.prinotix.riso.common.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityPhotosBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Arguments come in alphabetical order (recycler, tvRight, tvTitle), so the two TextViews must
   * not be swapped when passed in.
   */
  protected ActivityPhotosBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recycler, TextView tvRight, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvRight = tvRight;
    this.recycler = recycler;
  }
}
