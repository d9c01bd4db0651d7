/*
 * Uses nine dirty bits: bits 0 to 6 for the seven observed itemVM fields, bit 7 (0x80) for the
 * itemVM variable and bit 8 (0x100) for invalidateAll. setItemVM, field callbacks and
 * invalidateAll only set bits and request a rebind. executeBindings takes and clears the bits
 * under the lock, re-registers all seven observables on the current itemVM, and writes five texts,
 * the check state and two visibilities. Any set bit refreshes every bound view.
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
public class ShoppingcartItemGeneralBindingImpl extends ShoppingcartItemGeneralBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Id-only views take slots 7 to 21. Slots 1 to 6 are the views with binding expressions, found
    // by tag, and slot 0 is the root.
    sViewsWithIds.put(R.id.product_image, 7);
    sViewsWithIds.put(R.id.delivery_tag, 8);
    sViewsWithIds.put(R.id.presale_tag, 9);
    sViewsWithIds.put(R.id.attribute_text, 10);
    sViewsWithIds.put(R.id.delete_button, 11);
    sViewsWithIds.put(R.id.operate_layout, 12);
    sViewsWithIds.put(R.id.promotion_tag, 13);
    sViewsWithIds.put(R.id.divider, 14);
    sViewsWithIds.put(R.id.promotion_list, 15);
    sViewsWithIds.put(R.id.backward_tag, 16);
    sViewsWithIds.put(R.id.fall_tag, 17);
    sViewsWithIds.put(R.id.period_text, 18);
    sViewsWithIds.put(R.id.add_button, 19);
    sViewsWithIds.put(R.id.reduce_button, 20);
    sViewsWithIds.put(R.id.product_info_layout, 21);
  }

  @NonNull
  private final com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout mboundView0;

  public ShoppingcartItemGeneralBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 22 slots, which is the highest index, 21, plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }

  private ShoppingcartItemGeneralBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is passed as swipeLayout and also stored as mboundView0 below, so both names refer to
    // the same root view.
    super(bindingComponent, root, 7
        , (com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.CheckBox) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.view.View) bindings[14]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[20]
        , (android.widget.LinearLayout) bindings[21]
    );
    this.mboundView0 = (com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clears the tags on the root and the six bound views after mapping, so those tags no longer
    // hold binding markers.
    this.nameText.setTag(null);
    this.priceText.setTag(null);
    this.numberText.setTag(null);
    this.unitText.setTag(null);
    this.selectCheckBox.setTag(null);
    this.failureText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Setting only bit 8 is enough, since executeBindings treats any non-zero value as a full
      // refresh.
      mDirtyFlags = 0x100L;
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
    // Only BR.secondId maps to itemVM; other ids return false.
    if (BR.secondId == variableId) {
      setItemVM((com.ixrarex.riso.shoppingcart.viewmodel.ShoppingcartItemVM) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setItemVM(@Nullable com.ixrarex.riso.shoppingcart.viewmodel.ShoppingcartItemVM itemVM) {
    this.mItemVM = itemVM;
    synchronized (this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(BR.secondId);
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
      // Reading and clearing in one locked step means a change arriving during the writes below
      // sets a fresh bit and gets its own pass.
      mDirtyFlags = 0;
    }
    com.ixrarex.riso.shoppingcart.viewmodel.ShoppingcartItemVM itemVM = mItemVM;
    String productName = null, unitPrice = null, productNum = null, unitText = null, failureCause = null;
    boolean isSelected = false, isInvalid = false;
    // A null itemVM leaves the texts null and both flags false. The row then shows empty texts, an
    // unchecked visible checkbox and hidden failure text.
    if (dirtyFlags != 0 && itemVM != null) {
      // Re-registering on every pass moves the listeners onto the current itemVM's fields whenever
      // a different item is set.
      updateRegistration(0, itemVM.productName);
      updateRegistration(1, itemVM.unitPrice);
      updateRegistration(2, itemVM.productNum);
      updateRegistration(3, itemVM.unitText);
      updateRegistration(4, itemVM.isSelected);
      updateRegistration(5, itemVM.isInvalid);
      updateRegistration(6, itemVM.failureCause);
      productName = itemVM.productName.get();
      unitPrice = itemVM.unitPrice.get();
      productNum = itemVM.productNum.get();
      unitText = itemVM.unitText.get();
      failureCause = itemVM.failureCause.get();
      isSelected = itemVM.isSelected.get();
      isInvalid = itemVM.isInvalid.get();
    }
    if (dirtyFlags != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, productName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, unitPrice);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberText, productNum);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unitText, unitText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.failureText, failureCause);
      // android:checked="@{itemVM.isSelected}", android:visibility="@{itemVM.isInvalid ? ...}"
      this.selectCheckBox.setChecked(isSelected);
      // INVISIBLE keeps the checkbox's space, so content does not shift, while GONE removes the
      // failure text entirely. For example, with isInvalid true the checkbox is hidden but its
      // space is held, and the failure text appears showing failureCause. With isInvalid false the
      // failure text takes no space.
      this.selectCheckBox.setVisibility(isInvalid ? View.INVISIBLE : View.VISIBLE);
      this.failureText.setVisibility(isInvalid ? View.VISIBLE : View.GONE);
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
