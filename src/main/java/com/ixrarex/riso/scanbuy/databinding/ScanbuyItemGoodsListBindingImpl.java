/*
 * Resolves the six views with ids of the goods list row and keeps only the pending-binding state
 * ViewDataBinding expects, because the layout binds no expressions. invalidateAll sets a single
 * bit and requests a rebind; executeBindings clears that bit without touching any view, so
 * hasPendingBindings returns false after the first pass.
 */
package com.ixrarex.riso.scanbuy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrarex.riso.scanbuy.R;

/**
 * Binds scanbuy_item_goods_list.xml: the views with ids go to slots 1 to 6, the root to slot 0.
 */
public class ScanbuyItemGoodsListBindingImpl extends ScanbuyItemGoodsListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivProductPicture, 1);
        sViewsWithIds.put(R.id.giftTag, 2);
        sViewsWithIds.put(R.id.normalTag, 3);
        sViewsWithIds.put(R.id.tvProductName, 4);
        sViewsWithIds.put(R.id.tvUnitPrice, 5);
        sViewsWithIds.put(R.id.tvCartProductNum, 6);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts at -1, with every bit set, and is overwritten to 1 by the constructor's
     * invalidateAll; any nonzero value means a pass is pending.
     */
    private long dirtyFlags = -1L;

    public ScanbuyItemGoodsListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 7 slots: the root at 0 and the six id views at 1 to 6.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private ScanbuyItemGoodsListBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 0 observable slots, so updateRegistration is never called and onFieldChange has nothing
        // to handle.
        super(bindingComponent, view,
                0
                , (SimpleDraweeView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
        );

        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0X1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is all a pass does; with no expressions, no view is written.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
