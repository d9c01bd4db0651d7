/*
 * Binds the second coupon row layout, which has neither variables nor id'd views. Only the root is
 * kept, plus a flag that invalidateAll sets and executeBindings clears. A rebind therefore updates
 * nothing, and hasPendingBindings is true only between those two calls.
 */
package com.ixrarex.riso.coupon.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixrarex.riso.coupon.R;

/**
 * Binds item_coupon_v2.xml
 */
public class ItemCouponV2BindingImpl extends ItemCouponV2Binding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Stays empty, so mapBindings assigns nothing beyond the root slot.
        sViewsWithIds = new SparseIntArray();
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts fully set, then the constructor's invalidateAll resets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ItemCouponV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A single slot, index 0, for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemCouponV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are reserved.
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's mapping tag is removed once it has been found.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first pass so the pending flag gets cleared.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Refuses any variable id, because none is declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass has no view work, so it only zeroes the flag.
            mDirtyFlags = 0;
        }
    }

}
