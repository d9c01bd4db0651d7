/*
 * Binds the food category page layout to FragmentFoodBinding. mapBindings fills a four-slot array,
 * with the root LinearLayout in slot 0 and the ListView, refresh layout and search view in slots 1
 * to 3 as numbered in sViewsWithIds. The private constructor passes those slots to the base class.
 * A bind pass only clears the single dirty flag.
 */
package com.ixrarex.riso.food.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrarex.riso.food.R;

/**
 * Slot 0 is the root; the other views are found by id.
 */
public class FragmentFoodBindingImpl extends FragmentFoodBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.foodsTypeListView, 1);
    sViewsWithIds.put(R.id.refreshLayout, 2);
    // These indexes must match the casts in the private constructor, or construction casts the
    // wrong view.
    sViewsWithIds.put(R.id.searchLayout, 3);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentFoodBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 slots: the root and three views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentFoodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ListView) bindings[1]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
        , (android.view.View) bindings[3]
    );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty flag and requests a rebind at once, so executeBindings runs once after
    // construction.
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
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * The constructor's invalidateAll replaces this starting value with 1, because field
   * initializers run before the constructor body.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
