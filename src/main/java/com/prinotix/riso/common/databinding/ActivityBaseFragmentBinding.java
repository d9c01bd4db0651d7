/*
 * Holds typed references to the base fragment layout's LoadingNetWorkView and content FrameLayout,
 * assigned once by the constructor; _localFieldCount is handed straight to ViewDataBinding.
 */
package com.prinotix.riso.common.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.prinotix.riso.common.view.LoadingNetWorkView;

public abstract class ActivityBaseFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LoadingNetWorkView loadingView;

  @NonNull
  public final FrameLayout contentArea;

  protected ActivityBaseFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingNetWorkView loadingView, FrameLayout contentArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.contentArea = contentArea;
  }
}
