/*
 * Shows a ProductBean's name in a product row. setProduct, also reached through setVariable with
 * BR.productBeanId, stores the bean, sets bit 0x1, notifies property listeners and requests a
 * rebind; invalidateAll sets 0x2 instead. executeBindings clears the flags and, if any was set,
 * writes getProductName into productName, or null when no product is set. The bean is not
 * observed, so later changes to it show only after another setProduct or invalidateAll.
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
public class ItemCashListBindingImpl extends ItemCashListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 1, the product name, is absent because it carries a binding and is found by its tag
    // instead.
    sViewsWithIds.put(R.id.price_quantity, 2);
    sViewsWithIds.put(R.id.total_price, 3);
    sViewsWithIds.put(R.id.divider, 4);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemCashListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemCashListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, since the bean is read directly rather than observed.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[4]
    );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clears the tag that was used to find the name view.
    this.productName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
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
    if (BR.productBeanId == variableId) {
      setProduct((com.ixrarex.riso.mobilecash.bean.ProductBean) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setProduct(@Nullable com.ixrarex.riso.mobilecash.bean.ProductBean product) {
    this.mProduct = product;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.productBeanId);
    super.requestRebind();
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
    com.ixrarex.riso.mobilecash.bean.ProductBean product = mProduct;
    String productNameText = null;
    // Any dirty bit leads to a rewrite; for example, after setProduct(null) the flags are 0x1 and
    // the name is set to null.
    if (dirtyFlags != 0 && product != null) {
      productNameText = product.getProductName();
    }
    if (dirtyFlags != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productName, productNameText);
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
