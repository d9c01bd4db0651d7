/*
 * Creates the binding for an inflated tree. mapBindings fills an eleven-slot array from the id
 * table. The private constructor casts slots 1 to 10 to their widget types for the base fields and
 * keeps slot 0 as the root. With no layout variables, dirtyFlags only says whether the first
 * rebind is still queued: invalidateAll sets bit 0, and executeBindings clears it and writes
 * nothing.
 */
package com.ixrarex.riso.selfserviceorderfood.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrarex.riso.selfserviceorderfood.R;

/**
 * Binds ssof_order_cancel_view.xml: the views with ids go to slots 1 to 10, the root to slot 0.
 */
public class SsofOrderCancelViewBindingImpl extends SsofOrderCancelViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Id-to-slot table used by mapBindings; slot numbers run 1 to 10 and must match the casts
     * below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.rbReason1, 2);
        sViewsWithIds.put(R.id.rbReason2, 3);
        sViewsWithIds.put(R.id.rbReason3, 4);
        sViewsWithIds.put(R.id.rbReason4, 5);
        sViewsWithIds.put(R.id.rbReason5, 6);
        sViewsWithIds.put(R.id.rbReason6, 7);
        sViewsWithIds.put(R.id.rbOther, 8);
        sViewsWithIds.put(R.id.tvCancel, 9);
        sViewsWithIds.put(R.id.tvConfirm, 10);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * -1 sets every bit, so the binding reads as pending from the start; invalidateAll then leaves
     * just bit 0.
     */
    private long dirtyFlags = -1L;

    public SsofOrderCancelViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Eleven slots: root at 0 plus ten ids. A slot index beyond this size would not fit the
        // array.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    private SsofOrderCancelViewBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each cast must fit the widget declared in the layout; for example, slot 8 must hold a
        // RadioButton, or construction throws ClassCastException.
        super(bindingComponent, view,
                0
                , (ImageView) bindings[1]
                , (RadioButton) bindings[2]
                , (RadioButton) bindings[3]
                , (RadioButton) bindings[4]
                , (RadioButton) bindings[5]
                , (RadioButton) bindings[6]
                , (RadioButton) bindings[7]
                , (RadioButton) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
        );

        rootLayout = (LinearLayout) bindings[0];
        // Removes the inflation tag from the root so setRootTag can tag the view with this
        // binding.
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
            // Reports pending work while bit 0 is set.
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields (count 0), so this never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Nothing is kept; any variable id leaves the views unchanged.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flag and writes no view, since the layout has no expressions.
            this.dirtyFlags = 0;
        }
    }
}
