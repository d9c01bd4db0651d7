/*
 * Binds the material item layout to a GoodsDetailVM and shows its tagText string in the TextView
 * at slot 2. The constructor maps five slots, gives slots 1, 3 and 4 to the superclass and marks
 * the binding dirty. setViewModel and changes to tagText set bits in mDirtyFlags and request a
 * rebind; executeBindings clears the bits and rewrites the text.
 */
package com.prinotix.riso.gooddetail.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinotix.riso.gooddetail.R;

public class GdItemDetailMaterialBindingImpl extends GdItemDetailMaterialBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.material_layout, 1);
        sViewsWithIds.put(R.id.material_container, 3);
        sViewsWithIds.put(R.id.product_intro_image, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public GdItemDetailMaterialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indices 0–4; slot 0 is the root and slot 2 the bound TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GdItemDetailMaterialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field: tagText, registered as id 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x3 covers bit 0 (tagText) and bit 1 (the view model).
            mDirtyFlags = 0x3L;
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
        // Any variableId is accepted; a value that is neither null nor a GoodsDetailVM returns
        // false.
        if (variable == null || variable instanceof com.prinotix.riso.goodsdetail.viewmodel.GoodsDetailVM) {
            setViewModel((com.prinotix.riso.goodsdetail.viewmodel.GoodsDetailVM) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable com.prinotix.riso.goodsdetail.viewmodel.GoodsDetailVM viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized(this) {
            // Only id 0 is ever registered, so a tagText change sets 1L << 0 = 0x1.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<String> tagTextField = mViewModel == null ? null : mViewModel.tagText;
        // Without a view model the observable is null, which drops the registration for id 0, and
        // setText(null) leaves the TextView empty.
        updateRegistration(0, tagTextField);
        mboundView2.setText(tagTextField == null ? null : tagTextField.get());
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
