/*
 * Exposes five views of riso_time_content as final fields, each set once by the constructor from
 * the subclass's bound-view array: the root LinearLayout as rootLayout, plus rlyTime, tvHint,
 * tvContent and imgDeliveryTime. The static inflate and bind methods go through DataBindingUtil,
 * which picks the concrete binding for this layout, so callers use these fields instead of looking
 * views up by id.
 */
package com.prinotix.riso.ordercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinotix.riso.ordercenter.R;

/**
 * Views of riso_time_content.xml that callers use.
 */
public abstract class RisoTimeContentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgDeliveryTime;
  @NonNull
  public final android.widget.RelativeLayout rlyTime;
  @NonNull
  public final android.widget.LinearLayout rootLayout;
  @NonNull
  public final android.widget.TextView tvContent;
  @NonNull
  public final android.widget.TextView tvHint;

  /**
   * Parameters come in field-name order, not slot order, so the subclass must pass each view from
   * its matching slot.
   */
  protected RisoTimeContentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imgDeliveryTime, android.widget.RelativeLayout rlyTime, android.widget.LinearLayout rootLayout, android.widget.TextView tvContent, android.widget.TextView tvHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDeliveryTime = imgDeliveryTime;
    this.rlyTime = rlyTime;
    this.rootLayout = rootLayout;
    this.tvContent = tvContent;
    this.tvHint = tvHint;
  }

  @NonNull
  public static RisoTimeContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.riso_time_content, root, attachToRoot);
  }

  @NonNull
  public static RisoTimeContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is detached and the root's layout parameters stay
    // unresolved until the caller adds it to a container.
    return DataBindingUtil.inflate(inflater, R.layout.riso_time_content, null, false);
  }

  @Nullable
  public static RisoTimeContentBinding bind(@NonNull View view) {
    // Reuses a binding already stored on the view's root tag, or builds one. The result is marked
    // Nullable, so callers check it.
    return DataBindingUtil.bind(view);
  }
}
