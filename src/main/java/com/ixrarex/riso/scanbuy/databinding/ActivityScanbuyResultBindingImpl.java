/*
 * mapBindings walks the root view and returns an array of the root plus the five id views. The
 * private constructor casts each entry, including the custom title bar, to its declared type and
 * hands them to the base. No variables or observed fields exist, so the only binding state is
 * dirtyFlags: invalidateAll sets it and requests a rebind, hasPendingBindings reports whether it
 * is non-zero, and executeBindings just resets it to zero, leaving every view as the layout built
 * it.
 */
package com.ixrarex.riso.scanbuy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.prinotix.riso.common.view.RisoTitleBarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrarex.riso.scanbuy.R;

/**
 * Binds activity_scanbuy_result.xml: the views with ids go to slots 1 to 5, the root to slot 0.
 */
public class ActivityScanbuyResultBindingImpl extends ActivityScanbuyResultBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.detailList, 2);
        sViewsWithIds.put(R.id.llyButton, 3);
        sViewsWithIds.put(R.id.btnOther, 4);
        sViewsWithIds.put(R.id.btnAffirm, 5);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * All bits set at first; the constructor's invalidateAll then replaces this with 0x1.
     */
    private long dirtyFlags = -1L;

    public ActivityScanbuyResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 6 slots: the root at index 0 and the five ids after it.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private ActivityScanbuyResultBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                0
                , (RisoTitleBarView) bindings[1]
                , (ListView) bindings[2]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
        );

        // Index 0 holds the root, so the root of this layout must be a LinearLayout for this cast
        // to succeed.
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
        // Reports any id as accepted but stores nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
