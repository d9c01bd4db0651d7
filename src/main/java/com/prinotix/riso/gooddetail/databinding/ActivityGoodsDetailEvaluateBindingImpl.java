/*
 * Concrete binding for the evaluate layout that only maps views. mapBindings fills slots 0 to 3,
 * and the constructor casts slots 1 to 3 into the parent's fields. With no variables or
 * observables, the dirty flags only record that an executeBindings pass is still due.
 */
package com.prinotix.riso.gooddetail.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinotix.riso.gooddetail.R;

public class ActivityGoodsDetailEvaluateBindingImpl extends ActivityGoodsDetailEvaluateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These slots must match the casts at the super call; the root takes slot 0.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.list_view, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityGoodsDetailEvaluateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the root plus the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityGoodsDetailEvaluateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observables are registered, which is why onFieldChange only returns false.
        super(bindingComponent, root, 0
            , (com.prinotix.riso.goodsdetail.view.TitleBarView) bindings[1]
            , (com.prinotix.riso.common.view.RefreshLayout) bindings[2]
            , (android.widget.ListView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // No layout variables exist, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to bind; clearing the flags just ends the pending rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
