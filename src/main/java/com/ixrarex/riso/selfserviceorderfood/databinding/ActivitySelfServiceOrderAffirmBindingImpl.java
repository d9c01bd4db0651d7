/*
 * Maps activity_self_service_order_affirm into its binding. mapBindings fills a six-slot array
 * from the root and the five id'd views, and the private constructor casts slots 1 to 5 into the
 * base fields, keeps the root and schedules a first rebind. The binding holds no variables, so
 * rebinds only reset the dirty flag.
 */
package com.ixrarex.riso.selfserviceorderfood.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.prinotix.riso.common.view.RisoTitleBarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrarex.riso.selfserviceorderfood.R;

/**
 * Binds activity_self_service_order_affirm.xml: the views with ids go to slots 1 to 5, the root to slot 0.
 */
public class ActivitySelfServiceOrderAffirmBindingImpl extends ActivitySelfServiceOrderAffirmBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots must stay unique and below the count 6 passed to mapBindings, and each one must
        // match the cast in the constructor.
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.recycleView, 2);
        sViewsWithIds.put(R.id.discountNum, 3);
        sViewsWithIds.put(R.id.sumAmount, 4);
        sViewsWithIds.put(R.id.affirmButton, 5);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Any nonzero value means a rebind is pending; -1 keeps a fresh binding pending until
     * executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    public ActivitySelfServiceOrderAffirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private ActivitySelfServiceOrderAffirmBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                0
                , (RisoTitleBarView) bindings[1]
                , (RecyclerView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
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
        // Asks ViewDataBinding to schedule executeBindings. It runs after the flag is set, so the
        // pending state is already visible.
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
