/*
 * Drives the total and pay price texts of the cash list screen from a CashVM. setViewModel, also
 * reached through setVariable with BR.extraId, stores the model, sets bit 0x4 and requests a
 * rebind. Changes to priceField and payPriceField arrive through onFieldChange as local fields 0
 * and 1 and set bits 0x1 and 0x2. executeBindings takes and clears the bits, re-registers both
 * fields on the current model, converts their values with toString and writes both texts whenever
 * any bit was set; the other views are only located, never written.
 */
package com.ixrarex.riso.mobilecash.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrarex.riso.mobilecash.BR;
import com.ixrarex.riso.mobilecash.R;

/**
 * Slot 0 is the root; views with bindings are found by their binding_N tag, the others by id.
 */
public class ActivityCashListBindingImpl extends ActivityCashListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only slots 3 to 8 are found by id; slots 1 and 2, the price texts, carry bindings and so are
    // absent from this map.
    sViewsWithIds.put(R.id.coupon_layout, 3);
    sViewsWithIds.put(R.id.coupon_tip, 4);
    sViewsWithIds.put(R.id.coupon_value, 5);
    sViewsWithIds.put(R.id.coupon_value_layout, 6);
    sViewsWithIds.put(R.id.product_list, 7);
    sViewsWithIds.put(R.id.product_list_title, 8);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityCashListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ActivityCashListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 2 matches the two observed fields, priceField (0) and payPriceField
    // (1).
    super(bindingComponent, root, 2
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (android.widget.TextView) bindings[8]
    );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clears the tags used to locate the two price views.
    this.totalPrice.setTag(null);
    this.payPrice.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x8 is a bit of its own, but executeBindings only tests for any non-zero value, so both
      // texts are rewritten.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.extraId == variableId) {
      setViewModel((com.ixrarex.riso.mobilecash.viewmodel.CashVM) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable com.ixrarex.riso.mobilecash.viewmodel.CashVM viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    // Notifies listeners of this binding that the extraId variable changed before the rebind is
    // requested.
    notifyPropertyChanged(BR.extraId);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each observed field of the view model owns the dirty bit of its local field id.
    if (fieldId == BR.allId) {
      synchronized (this) {
        // For example, a change in payPriceField (local id 1) sets bit 0x2.
        mDirtyFlags |= 1L << localFieldId;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.ixrarex.riso.mobilecash.viewmodel.CashVM viewModel = mViewModel;
    String totalPriceText = null;
    String payPriceText = null;
    // With no view model, both texts stay null and the views are cleared. Otherwise each value is
    // turned into text with toString; for example, 12.5 held as a Double becomes "12.5".
    if (dirtyFlags != 0 && viewModel != null) {
      updateRegistration(0, viewModel.priceField);
      Object totalPriceValue = viewModel.priceField.get();
      totalPriceText = totalPriceValue == null ? null : totalPriceValue.toString();
      updateRegistration(1, viewModel.payPriceField);
      Object payPriceValue = viewModel.payPriceField.get();
      payPriceText = payPriceValue == null ? null : payPriceValue.toString();
    }
    if (dirtyFlags != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalPrice, totalPriceText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payPrice, payPriceText);
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
