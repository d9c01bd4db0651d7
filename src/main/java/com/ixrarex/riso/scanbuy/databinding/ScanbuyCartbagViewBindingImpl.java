/*
 * The public constructor asks mapBindings for an array holding the root and the five id views. The
 * private constructor casts them to two LinearLayouts, two TextViews and a ListView in that order
 * and gives them to the base. No variables or observed fields exist, so rebinding changes no view:
 * invalidateAll marks the binding dirty and requests a rebind, hasPendingBindings stays true until
 * executeBindings runs, and that method only clears the flag under the instance lock.
 */
package com.ixrarex.riso.scanbuy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrarex.riso.scanbuy.R;

/**
 * Binds scanbuy_cartbag_view.xml: the views with ids go to slots 1 to 5, the root to slot 0.
 */
public class ScanbuyCartbagViewBindingImpl extends ScanbuyCartbagViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.normalLayout, 1);
        sViewsWithIds.put(R.id.editLayout, 2);
        sViewsWithIds.put(R.id.btnEdit, 3);
        sViewsWithIds.put(R.id.btnFinish, 4);
        sViewsWithIds.put(R.id.rvCartBag, 5);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Every bit set until the constructor's invalidateAll leaves just 0x1.
     */
    private long dirtyFlags = -1L;

    public ScanbuyCartbagViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 6 is the number of slots: root plus five ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private ScanbuyCartbagViewBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 0 passed here is the local field count; onFieldChange returns false for any field.
        super(bindingComponent, view,
                0
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (ListView) bindings[5]
        );

        rootLayout = (LinearLayout) bindings[0];
        // Clears the root's own tag before setRootTag links the view to this binding.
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
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
