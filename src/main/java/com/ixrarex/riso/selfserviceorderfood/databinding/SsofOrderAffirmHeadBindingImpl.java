/*
 * Builds the binding for an inflated tree. mapBindings walks the views once and fills a six-slot
 * array from the id-to-slot table. The private constructor then casts each slot into the base
 * fields and keeps the root. The layout declares no variables, so dirtyFlags only records whether
 * a first rebind is pending: invalidateAll sets it and executeBindings clears it without writing
 * to any view.
 */
package com.ixrarex.riso.selfserviceorderfood.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrarex.riso.selfserviceorderfood.R;

/**
 * Binds ssof_order_affirm_head.xml: the views with ids go to slots 1 to 5, the root to slot 0.
 */
public class SsofOrderAffirmHeadBindingImpl extends SsofOrderAffirmHeadBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its array slot; each number here must equal the cast index used in the
     * private constructor, or a view lands in the wrong field or fails its cast.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.dineInView, 1);
        sViewsWithIds.put(R.id.takeOutLayout, 2);
        sViewsWithIds.put(R.id.takeOutTitleView, 3);
        sViewsWithIds.put(R.id.takeOutHintView, 4);
        sViewsWithIds.put(R.id.waitTimeView, 5);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts at -1, all bits set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to bit 0.
     */
    private long dirtyFlags = -1L;

    public SsofOrderAffirmHeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Size 6 is root slot 0 plus id slots 1 to 5, so it must grow with every id added to the
        // table.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private SsofOrderAffirmHeadBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                0
                , (TextView) bindings[1]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
        );

        rootLayout = (LinearLayout) bindings[0];
        // Clears the tag left on the root by inflation, then setRootTag tags the view with this
        // binding so the library can find the binding from the view.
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
            // Non-zero means a rebind is still queued; after construction bit 0 is the only bit
            // ever set.
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist (count 0), so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Nothing is stored; any id and value leave the views as they are.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the pending flag only: with no expressions in the layout, no view is written.
            this.dirtyFlags = 0;
        }
    }
}
