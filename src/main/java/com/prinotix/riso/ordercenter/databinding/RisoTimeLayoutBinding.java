/*
 * Gives callers the lyShadow view, the lyRisoTime LinearLayout and the tvHint TextView of
 * riso_time_layout, each assigned once in the constructor from views the subclass found. The root
 * itself has no field, so it is reached with getRoot(). The inflate and bind methods route through
 * DataBindingUtil.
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
 * Views of riso_time_layout.xml that callers use.
 */
public abstract class RisoTimeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout lyRisoTime;
  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final android.view.View lyShadow;
  @NonNull
  public final android.widget.TextView tvHint;

  protected RisoTimeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout lyRisoTime, android.view.View lyShadow, android.widget.TextView tvHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyRisoTime = lyRisoTime;
    this.lyShadow = lyShadow;
    this.tvHint = tvHint;
  }

  @NonNull
  public static RisoTimeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.riso_time_layout, root, attachToRoot);
  }

  @NonNull
  public static RisoTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: the caller adds the returned root to a parent later.
    return DataBindingUtil.inflate(inflater, R.layout.riso_time_layout, null, false);
  }

  @Nullable
  public static RisoTimeLayoutBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
