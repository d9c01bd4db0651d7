/*
 * Binds a layout whose root is itself a SmartRefreshLayout holding a RecyclerView. Slot 0 of the
 * two-slot array serves both as swipeLayout in the parent and as mboundView0 here, and slot 1 is
 * the RecyclerView found by id. The constructor then marks the binding dirty so that a first pass
 * is scheduled.
 */
package com.ixrarex.riso.supermarket.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrarex.riso.supermarket.R;

/**
 * Slot 0 is the root; views with bindings are found by their binding_N tag, the others by id.
 */
public class FragmentSupermarketGoodsBindingImpl extends FragmentSupermarketGoodsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the RecyclerView needs an id entry; the refresh layout is reached as the root in slot
    // 0.
    sViewsWithIds.put(R.id.rv_goods_list, 1);
  }

  @NonNull
  private final com.scwang.smartrefresh.layout.SmartRefreshLayout mboundView0;

  public FragmentSupermarketGoodsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private FragmentSupermarketGoodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passing slot 0 makes swipeLayout and mboundView0 the same object, so a change to one is a
    // change to the other.
    super(bindingComponent, root, 0
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
    );
    this.mboundView0 = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0];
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
    return true;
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
      // With nothing bound, clearing the flags is all executeBindings does; hasPendingBindings is
      // false afterwards.
      mDirtyFlags = 0;
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
