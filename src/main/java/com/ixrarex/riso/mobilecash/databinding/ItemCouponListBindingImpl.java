/*
 * Binds a coupon row without variables. All eight child views are located by id into slots 1 to 8,
 * with the root LinearLayout in slot 0; the constructor then records the binding on the root and
 * requests a rebind. executeBindings only clears the dirty flags, since nothing in the layout is
 * bound.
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
 * Slot 0 is the root; the other views are found by id.
 */
public class ItemCouponListBindingImpl extends ItemCouponListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.item_layout, 1);
    sViewsWithIds.put(R.id.checkbox, 2);
    sViewsWithIds.put(R.id.coupon_value, 3);
    sViewsWithIds.put(R.id.value_unit, 4);
    sViewsWithIds.put(R.id.coupon_name, 5);
    sViewsWithIds.put(R.id.price_limit, 6);
    sViewsWithIds.put(R.id.end_time, 7);
    // The slot order here fixes the casts in the private constructor: slot 2 must be the ImageView
    // and slot 8 the plain View.
    sViewsWithIds.put(R.id.divider, 8);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemCouponListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 slots: the root plus the eight views mapped by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ItemCouponListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.view.View) bindings[8]
    );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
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
    // The layout declares no variables, so no id is handled.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  /**
   * All ones from the initializer, replaced by 0x1 when the constructor calls invalidateAll.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
