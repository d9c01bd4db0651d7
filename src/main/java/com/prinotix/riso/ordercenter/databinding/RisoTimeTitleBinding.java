/*
 * Exposes the root LinearLayout of riso_time_title as rootLayout and its TextView as tvTitle, both
 * set once by the constructor from views the subclass found. The static inflate and bind methods
 * go through DataBindingUtil, which returns the concrete binding for this layout, so callers set
 * the title through tvTitle.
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
 * Views of riso_time_title.xml that callers use.
 */
public abstract class RisoTimeTitleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout rootLayout;
  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * The subclass passes slot 0, the root, as rootLayout and slot 1 as tvTitle.
   */
  protected RisoTimeTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout rootLayout, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static RisoTimeTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.riso_time_title, root, attachToRoot);
  }

  @NonNull
  public static RisoTimeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached, so the caller places the returned root into a container itself.
    return DataBindingUtil.inflate(inflater, R.layout.riso_time_title, null, false);
  }

  @Nullable
  public static RisoTimeTitleBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
