/*
 * Connects the material sheet's name text to the view model's materialName observable.
 * setViewModel, or a change in that observable, sets a dirty bit and requests a rebind.
 * executeBindings then reads the current model, re-registers its field in listener slot 0 and
 * copies the string into the text view. Bit 0x1 stands for the observed field and bit 0x2 for the
 * view model, but executeBindings clears both without reading them and always redoes the whole
 * binding.
 */
package com.prinotix.riso.gooddetail.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinotix.riso.gooddetail.R;

public class ActivityGoodsDetailMaterialBindingImpl extends ActivityGoodsDetailMaterialBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The ids start at 2 because index 0 is the root and index 1 is the name text view. That
        // view has no id in this table, so mapBindings finds it through its binding tag instead.
        sViewsWithIds.put(R.id.close_layout, 2);
        sViewsWithIds.put(R.id.material_list, 3);
        sViewsWithIds.put(R.id.buy_button, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActivityGoodsDetailMaterialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 covers the root, the tagged text view at index 1 and the three ids at 2 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityGoodsDetailMaterialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the number of observable slots, matching the single slot 0 used by
        // updateRegistration in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ListView) bindings[3]
            , (android.widget.Button) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Clears the text view's tag once the view has been mapped.
        mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x3 sets both the field bit and the view-model bit, so the first pass treats
            // everything as changed.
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
        // The variable id is not checked. A null or a GoodsDetailMaterialVM is taken as the model,
        // while any other type returns false and leaves the current model unchanged.
        if (variable == null || variable instanceof com.prinotix.riso.goodsdetail.viewmodel.GoodsDetailMaterialVM) {
            setViewModel((com.prinotix.riso.goodsdetail.viewmodel.GoodsDetailMaterialVM) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable com.prinotix.riso.goodsdetail.viewmodel.GoodsDetailMaterialVM viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Sets the view-model bit, so a model swap keeps a pass pending even when no field has
            // changed.
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized(this) {
            // The bit is the slot number shifted into place, so a change in slot 0 (materialName)
            // sets 0x1. Returning true tells the base class to request a rebind.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<String> materialNameField = mViewModel == null ? null : mViewModel.materialName;
        // Re-registering slot 0 on every pass moves the change listener to the new model's field
        // when the model is swapped, and drops it when the model or its field is null.
        updateRegistration(0, materialNameField);
        // Example: with materialName holding "Steel" the text view shows Steel, and with no model
        // the text is set to null and the view shows nothing.
        mboundView1.setText(materialNameField == null ? null : materialNameField.get());
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
