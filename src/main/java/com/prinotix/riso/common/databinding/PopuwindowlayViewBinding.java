/*
 * Holds final references to five views of one layout, a LinearLayout, three text views and a
 * RecyclerView, set once by a subclass constructor and read through public fields.
 */
package com.prinotix.riso.common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PopuwindowlayViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView actionText;

  /**
   * Parameters come in alphabetical order of the view names, action text first and value text
   * last, so a subclass must match that order exactly.
   */
  protected PopuwindowlayViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView actionText, RecyclerView recyclerView, LinearLayout rootLayout, TextView titleText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.valueText = valueText;
    this.recyclerView = recyclerView;
    this.actionText = actionText;
  }
}
