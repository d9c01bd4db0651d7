/*
 * Concrete binding for the goods detail layout. The constructor lets mapBindings collect the views
 * into an array by slot, casts the slots into the parent's fields and marks everything dirty.
 * Setting a view model, or a change in its quantity observable, sets a dirty bit and requests a
 * rebind. executeBindings then clears the bits, re-registers quantity and shows btnBuyMaterial
 * only when it equals 1.
 */
package com.prinotix.riso.gooddetail.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinotix.riso.gooddetail.R;

public class ActivityGoodsDetailBindingImpl extends ActivityGoodsDetailBinding {

    /**
     * No included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots 1 to 16 must match the casts in
     * the private constructor; slot 0 is the root, which has no entry here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.food_tab, 3);
        sViewsWithIds.put(R.id.food_indicator, 4);
        sViewsWithIds.put(R.id.step_tab_layout, 5);
        sViewsWithIds.put(R.id.step_tab, 6);
        sViewsWithIds.put(R.id.step_indicator, 7);
        sViewsWithIds.put(R.id.raw_material_tab_layout, 8);
        sViewsWithIds.put(R.id.raw_material_tab, 9);
        sViewsWithIds.put(R.id.raw_material_indicator, 10);
        sViewsWithIds.put(R.id.content_layout, 11);
        sViewsWithIds.put(R.id.list_view, 12);
        sViewsWithIds.put(R.id.cart_layout, 13);
        sViewsWithIds.put(R.id.cart_num_text, 14);
        sViewsWithIds.put(R.id.btn_buy_material, 15);
        sViewsWithIds.put(R.id.btn_join_cart, 16);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityGoodsDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size: the root plus the 16 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityGoodsDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field, viewModel.quantity, registered in slot 0 by executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ListView) bindings[12]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to recognise the root, after which setRootTag links the
        // root view back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ensures the first pending rebind runs executeBindings even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        // The variable id is not checked: null or any GoodsDetailVM is taken as the view model,
        // and any other object returns false.
        if (variable == null || variable instanceof com.prinotix.riso.goodsdetail.viewmodel.GoodsDetailVM) {
            setViewModel((com.prinotix.riso.goodsdetail.viewmodel.GoodsDetailVM) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable com.prinotix.riso.goodsdetail.viewmodel.GoodsDetailVM viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized(this) {
            // Any observed field change sets this bit and returns true so the framework rebinds.
            mDirtyFlags |= 0x2L;   // viewModel.quantity
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the model is read, so a change during this pass sets a
            // fresh bit and leads to another rebind.
            mDirtyFlags = 0;
        }
        com.prinotix.riso.goodsdetail.viewmodel.GoodsDetailVM viewModel = mViewModel;
        // Stays 0 with no view model, which hides btnBuyMaterial.
        int quantity = 0;
        if (viewModel != null) {
            // Registering on every pass moves the observer to the current model's quantity when
            // the model is replaced.
            updateRegistration(0, viewModel.quantity);
            quantity = viewModel.quantity.get();
        }
        // the material package belongs to the food page (page mode 1)
        this.btnBuyMaterial.setVisibility(quantity == 1 ? View.VISIBLE : View.GONE);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
