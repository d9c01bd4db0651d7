/*
 * Creates the binding for an inflated tree. mapBindings fills an eleven-slot array from the id
 * table. The private constructor casts slots 1 to 10 into the base fields and keeps slot 0 as the
 * root. dirtyFlags only marks a pending first rebind: invalidateAll sets bit 0 and executeBindings
 * clears it, since no view depends on a variable.
 */
package com.ixrarex.riso.selfserviceorderfood.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrarex.riso.selfserviceorderfood.R;

/**
 * Binds ssof_shoppingcart_view.xml: the views with ids go to slots 1 to 10, the root to slot 0.
 */
public class SsofShoppingcartViewBindingImpl extends SsofShoppingcartViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Id-to-slot table for mapBindings; each slot must equal the index cast in the private
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.viewMask, 1);
        sViewsWithIds.put(R.id.llContent, 2);
        sViewsWithIds.put(R.id.tvCartCount, 3);
        sViewsWithIds.put(R.id.tvClear, 4);
        sViewsWithIds.put(R.id.lvGoods, 5);
        sViewsWithIds.put(R.id.emptyView, 6);
        sViewsWithIds.put(R.id.summaryBar, 7);
        sViewsWithIds.put(R.id.tvAmount, 8);
        sViewsWithIds.put(R.id.tvDiscount, 9);
        sViewsWithIds.put(R.id.btnSettle, 10);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * All bits set at start, so the binding is pending until invalidateAll reduces the flags to
     * bit 0.
     */
    private long dirtyFlags = -1L;

    public SsofShoppingcartViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Eleven slots: the root at 0 and ten ids at 1 to 10; the size has to grow with the table.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    private SsofShoppingcartViewBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 1 is cast to View and so accepts any view; every other cast must match the layout's
        // widget, or construction throws ClassCastException.
        super(bindingComponent, view,
                0
                , (View) bindings[1]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (ListView) bindings[5]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (Button) bindings[10]
        );

        rootLayout = (LinearLayout) bindings[0];
        // Clears the root's inflation tag, then setRootTag stores this binding on the view.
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
            // Non-zero flags mean a queued rebind.
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so changes never mark anything dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Ignores the id and value; the layout has no variables.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flags; there is nothing to bind.
            this.dirtyFlags = 0;
        }
    }
}
