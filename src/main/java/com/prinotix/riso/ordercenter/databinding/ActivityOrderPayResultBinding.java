/*
 * Declares typed fields for the views of the order pay result layout and for one variable, an
 * OrderResultVM. The subclass fills these fields from the inflated tree and keeps four of the text
 * views in step with text held by the view model. Callers get an instance through inflate or bind
 * and then call setViewModel. getViewModel returns the model that was last set, or null before any
 * was set.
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
 * Views of activity_order_pay_result.xml that callers use, and its variables.
 */
public abstract class ActivityOrderPayResultBinding extends ViewDataBinding {
  /**
   * Each view field is final and is set once in the constructor, so it refers to the same view for
   * the whole life of the binding.
   */
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView banner;
  @NonNull
  public final android.widget.Button btnCheckOrder;
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView ivInvitation;
  @NonNull
  public final com.prinotix.riso.common.view.RisoRecommendView recommendView;
  @NonNull
  public final android.widget.TextView tvAddress;
  @NonNull
  public final android.widget.TextView tvAmount;
  @NonNull
  public final android.widget.TextView tvConsignee;
  @NonNull
  public final android.widget.TextView tvStatus;
  @NonNull
  public final android.widget.TextView tvUser;
  @NonNull
  public final android.view.View viewStatusBar;

  @Bindable
  protected com.prinotix.riso.ordercenter.viewmodel.OrderResultVM mViewModel;

  /**
   * Each view argument is stored unchanged. _localFieldCount is the number of observable fields
   * the subclass tracks, and for this layout it is four.
   */
  protected ActivityOrderPayResultBinding(Object _bindingComponent, View _root, int _localFieldCount, com.facebook.drawee.view.SimpleDraweeView banner, android.widget.Button btnCheckOrder, com.facebook.drawee.view.SimpleDraweeView ivInvitation, com.prinotix.riso.common.view.RisoRecommendView recommendView, android.widget.TextView tvAddress, android.widget.TextView tvAmount, android.widget.TextView tvConsignee, android.widget.TextView tvStatus, android.widget.TextView tvUser, android.view.View viewStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.btnCheckOrder = btnCheckOrder;
    this.ivInvitation = ivInvitation;
    this.recommendView = recommendView;
    this.tvAddress = tvAddress;
    this.tvAmount = tvAmount;
    this.tvConsignee = tvConsignee;
    this.tvStatus = tvStatus;
    this.tvUser = tvUser;
    this.viewStatusBar = viewStatusBar;
  }

  /**
   * The subclass implements this and marks all four bound text views for a rebind. Null is
   * allowed, and the next pass then clears those texts.
   */
  public abstract void setViewModel(@Nullable com.prinotix.riso.ordercenter.viewmodel.OrderResultVM viewModel);

  @Nullable
  public com.prinotix.riso.ordercenter.viewmodel.OrderResultVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityOrderPayResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_order_pay_result, root, attachToRoot);
  }

  @NonNull
  public static ActivityOrderPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_order_pay_result, null, false);
  }

  @Nullable
  public static ActivityOrderPayResultBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
