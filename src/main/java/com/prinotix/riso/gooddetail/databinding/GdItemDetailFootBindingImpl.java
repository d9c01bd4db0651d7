/*
 * Wires up the foot row. mapBindings places the comment view, the recommendation layout and the
 * banner at indices 1 to 3 by id. The private constructor casts them into the base fields and
 * keeps the root at index 0. Setting a GoodsDetailVM marks bit 0x1 and requests a rebind, the same
 * bit invalidateAll uses, and executeBindings then clears all flags.
 */
package com.prinotix.riso.gooddetail.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinotix.riso.gooddetail.R;

public class GdItemDetailFootBindingImpl extends GdItemDetailFootBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Indices 1 to 3 must agree with the casts in the private constructor, and the array is
        // sized 4 to include the root.
        sViewsWithIds.put(R.id.comment_view, 1);
        sViewsWithIds.put(R.id.recommend_layout, 2);
        sViewsWithIds.put(R.id.recommend_banner, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public GdItemDetailFootBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private GdItemDetailFootBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.prinotix.riso.goodsdetail.view.GoodsDetailEvaluateView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.prinotix.riso.common.view.RisoRecommendView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag is cleared, then setRootTag ties this binding to the root view so
        // it can be looked up from it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Sets bit 0 and schedules the first pass, which replaces the all-ones starting value.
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
        // Any variable id is accepted. A null or a GoodsDetailVM becomes the view model and
        // returns true, while other objects return false and change nothing.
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
        // No observables are registered, so nothing signals a field change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing in the foot reads the view model: its comments, count and recommendations are set
        // by the adapter, and the fields of the view model show in the head, step and material rows.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
