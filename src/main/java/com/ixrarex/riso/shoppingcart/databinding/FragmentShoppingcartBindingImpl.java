/*
 * Tracks changes in dirty bits: bits 0 and 1 belong to the observed totalPrice and toPayText, bit
 * 2 to the vm variable and bit 3 to invalidateAll. Setters and field callbacks only set bits and
 * request a rebind. executeBindings takes and clears the bits under the lock, re-registers both
 * observables and writes their values into tvTotalPrice and btnToPay, and any set bit refreshes
 * both views.
 */
package com.ixrarex.riso.shoppingcart.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrarex.riso.shoppingcart.BR;
import com.ixrarex.riso.shoppingcart.R;

/**
 * Slot 0 is the root; views with bindings are found by their binding_N tag, the others by id.
 */
public class FragmentShoppingcartBindingImpl extends FragmentShoppingcartBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each id-only view to its array slot. Slots 1 and 2 are absent because those two views
    // carry binding expressions.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_login, 3);
    sViewsWithIds.put(R.id.cb_select_all, 4);
    sViewsWithIds.put(R.id.iv_back, 5);
    sViewsWithIds.put(R.id.iv_close_notice, 6);
    sViewsWithIds.put(R.id.layout_login, 7);
    sViewsWithIds.put(R.id.layout_notice, 8);
    sViewsWithIds.put(R.id.rv_shoppingcart, 9);
    sViewsWithIds.put(R.id.swipe_refresh, 10);
    sViewsWithIds.put(R.id.tv_address, 11);
    sViewsWithIds.put(R.id.tv_delete, 12);
    sViewsWithIds.put(R.id.tv_notice, 13);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentShoppingcartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 slots: the root at 0, the two bound views at 1 and 2, and the eleven id views at 3 to 13.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private FragmentShoppingcartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2
        , (android.widget.TextView) bindings[1]
        , (android.widget.Button) bindings[2]
        , (android.widget.Button) bindings[3]
        , (android.widget.CheckBox) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
    );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tags read during mapping on the three tagged views once they are held in the
    // array.
    this.mboundView0.setTag(null);
    this.tvTotalPrice.setTag(null);
    this.btnToPay.setTag(null);
    setRootTag(root);
    // Starts with bit 3 set, so the first pass writes the texts even before a vm is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
    if (BR.thirdId == variableId) {
      setVm((com.ixrarex.riso.shoppingcart.viewmodel.ShoppingcartVM) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setVm(@Nullable com.ixrarex.riso.shoppingcart.viewmodel.ShoppingcartVM vm) {
    this.mVm = vm;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.thirdId);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each observed field of the view model owns the dirty bit of its local field id.
    if (fieldId == BR.allId) {
      synchronized (this) {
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
    com.ixrarex.riso.shoppingcart.viewmodel.ShoppingcartVM vm = mVm;
    String totalPrice = null;
    String toPayText = null;
    // With a null vm both strings stay null, so the two views are cleared rather than left with
    // old text.
    if (dirtyFlags != 0 && vm != null) {
      // read vm.totalPrice.get(), vm.toPayText.get()
      updateRegistration(0, vm.totalPrice);
      updateRegistration(1, vm.toPayText);
      totalPrice = vm.totalPrice.get();
      toPayText = vm.toPayText.get();
    }
    if (dirtyFlags != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalPrice, totalPrice);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnToPay, toPayText);
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
