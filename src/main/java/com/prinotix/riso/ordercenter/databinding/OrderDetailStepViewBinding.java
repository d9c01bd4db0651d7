/*
 * Holds the views of the order detail step strip, which are a progress bar, two dot images and
 * three step labels, so that code can set their state directly. The layout has no variables. The
 * order detail header keeps one of these bindings as its stepView field.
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
 * Views of order_detail_step_view.xml that callers use.
 */
public abstract class OrderDetailStepViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivDotEnd;
  @NonNull
  public final android.widget.ImageView ivDotMiddle;
  @NonNull
  public final android.widget.LinearLayout llyStep;
  /**
   * Nothing here writes the progress of pbStep; the caller sets it on the ProgressBar itself.
   */
  @NonNull
  public final android.widget.ProgressBar pbStep;
  @NonNull
  public final android.widget.TextView tvStepDeliver;
  @NonNull
  public final android.widget.TextView tvStepFinish;
  @NonNull
  public final android.widget.TextView tvStepPrepare;

  /**
   * There are 0 observed fields. The views are stored in argument order, which matches the field
   * order.
   */
  protected OrderDetailStepViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivDotEnd, android.widget.ImageView ivDotMiddle, android.widget.LinearLayout llyStep, android.widget.ProgressBar pbStep, android.widget.TextView tvStepDeliver, android.widget.TextView tvStepFinish, android.widget.TextView tvStepPrepare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDotEnd = ivDotEnd;
    this.ivDotMiddle = ivDotMiddle;
    this.llyStep = llyStep;
    this.pbStep = pbStep;
    this.tvStepDeliver = tvStepDeliver;
    this.tvStepFinish = tvStepFinish;
    this.tvStepPrepare = tvStepPrepare;
  }

  @NonNull
  public static OrderDetailStepViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.order_detail_step_view, root, attachToRoot);
  }

  @NonNull
  public static OrderDetailStepViewBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.order_detail_step_view, null, false);
  }

  @Nullable
  public static OrderDetailStepViewBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
