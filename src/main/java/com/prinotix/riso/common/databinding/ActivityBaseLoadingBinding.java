/*
 * Holds typed references to three views of the base loading layout, the content and loading
 * FrameLayouts and a LoadingNetWorkView, all set once by the constructor in the order the
 * implementing class passes them.
 */
package com.prinotix.riso.common.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.prinotix.riso.common.view.LoadingNetWorkView;

public abstract class ActivityBaseLoadingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentArea;

  @NonNull
  public final FrameLayout loadingArea;

  @NonNull
  public final LoadingNetWorkView loadingView;

  protected ActivityBaseLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentArea, FrameLayout loadingArea, LoadingNetWorkView loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentArea = contentArea;
    this.loadingArea = loadingArea;
    this.loadingView = loadingView;
  }
}
