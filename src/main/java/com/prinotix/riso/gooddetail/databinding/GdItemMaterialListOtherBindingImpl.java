/*
 * Binds a material cart row to a GoodsDetailMaterialCartVM, copying cartPrice, cartTip and
 * cartCount into the TextViews at slots 2, 3 and 5. The constructor maps seven slots, passes slots
 * 1, 4 and 6 to the superclass, keeps the root and the three TextViews privately and marks
 * everything dirty. setViewModel and field changes set bits in mDirtyFlags under the lock and
 * request a rebind; executeBindings clears the bits, re-registers all three observables and
 * rewrites all three texts.
 */
package com.prinotix.riso.gooddetail.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinotix.riso.gooddetail.R;

public class GdItemMaterialListOtherBindingImpl extends GdItemMaterialListOtherBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.img_material, 1);
        sViewsWithIds.put(R.id.btn_minus, 4);
        sViewsWithIds.put(R.id.btn_add, 6);
    }
    /**
     * Root row layout, slot 0.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shows cartPrice; slot 2, local field 0.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Shows cartTip; slot 3, local field 1.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Shows cartCount; slot 5, local field 2.
     */
    @NonNull
    private final android.widget.TextView mboundView5;

    public GdItemMaterialListOtherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indices 0–6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private GdItemMaterialListOtherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable local fields, ids 0–2, matching the updateRegistration calls below.
        super(bindingComponent, root, 3
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0xf sets bits 0–2 for the three cart fields and bit 3 for the view model.
            mDirtyFlags = 0xfL;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // variableId is not checked; null clears the model, and a value of another type returns
        // false with no change.
        if (variable == null || variable instanceof com.prinotix.riso.goodsdetail.viewmodel.GoodsDetailMaterialCartVM) {
            setViewModel((com.prinotix.riso.goodsdetail.viewmodel.GoodsDetailMaterialCartVM) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable com.prinotix.riso.goodsdetail.viewmodel.GoodsDetailMaterialCartVM viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 3 (0x8) marks a view-model change, above the three field bits.
            mDirtyFlags |= 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized(this) {
            // A cartCount change arrives as id 2 and sets 1L << 2 = 0x4; returning true schedules
            // a rebind.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before reading, so a change during the pass sets its bit again and triggers
            // another pass.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<String> cartPriceField = mViewModel == null ? null : mViewModel.cartPrice;
        // With no view model each observable is null, which drops its old listener and leaves the
        // TextView empty.
        updateRegistration(0, cartPriceField);
        mboundView2.setText(cartPriceField == null ? null : cartPriceField.get());
        androidx.databinding.ObservableField<String> cartTipField = mViewModel == null ? null : mViewModel.cartTip;
        updateRegistration(1, cartTipField);
        mboundView3.setText(cartTipField == null ? null : cartTipField.get());
        androidx.databinding.ObservableField<String> cartCountField = mViewModel == null ? null : mViewModel.cartCount;
        updateRegistration(2, cartCountField);
        mboundView5.setText(cartCountField == null ? null : cartCountField.get());
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
