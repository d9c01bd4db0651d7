/*
 * Turns an inflated scanbuy_item_super_ticket_head view tree into a binding object. mapBindings
 * collects the root and nine id'd views into a ten-slot array, and the private constructor casts
 * slots 1 to 9 into the base class fields. The constructor then tags the root and marks everything
 * dirty. The binding has no variables or observable fields, so a rebind only resets the dirty flag
 * and never writes to a view.
 */
package com.ixrarex.riso.scanbuy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrarex.riso.scanbuy.R;

/**
 * Binds scanbuy_item_super_ticket_head.xml: the views with ids go to slots 1 to 9, the root to slot 0.
 */
public class ScanbuyItemSuperTicketHeadBindingImpl extends ScanbuyItemSuperTicketHeadBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each slot number must stay unique and below the count 10 passed to mapBindings. A new
        // id'd view needs an entry here, a larger count and a matching constructor cast.
        sViewsWithIds.put(R.id.splitFirst, 1);
        sViewsWithIds.put(R.id.splitSecond, 2);
        sViewsWithIds.put(R.id.tvStoreName, 3);
        sViewsWithIds.put(R.id.tvTradeCode, 4);
        sViewsWithIds.put(R.id.tvTradeTime, 5);
        sViewsWithIds.put(R.id.tvPayments, 6);
        sViewsWithIds.put(R.id.tvPayAmount, 7);
        sViewsWithIds.put(R.id.btnCouponList, 8);
        sViewsWithIds.put(R.id.btnOrderFood, 9);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll
     * narrows the flag to 1.
     */
    private long dirtyFlags = -1L;

    public ScanbuyItemSuperTicketHeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private ScanbuyItemSuperTicketHeadBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 0 is the local field count, which matches onFieldChange never reporting a change.
        // Each cast must match the view class in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, view,
                0
                , (LinearLayout) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
        );

        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        // Runs last, so the first rebind is requested only after the fields and the root tag are
        // in place.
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
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
