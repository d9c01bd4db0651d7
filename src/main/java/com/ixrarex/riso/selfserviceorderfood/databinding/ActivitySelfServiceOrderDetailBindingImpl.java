/*
 * Maps activity_self_service_order_detail into its binding, including the ssof_view_title_bar
 * include. mapBindings fills six slots, slot 5 receives the included layout's binding, and the
 * constructor registers that binding as a child. Invalidation and rebinding are forwarded to the
 * child, while this binding has no variables of its own and only clears its dirty flag.
 */
package com.ixrarex.riso.selfserviceorderfood.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrarex.riso.selfserviceorderfood.R;

/**
 * Binds activity_self_service_order_detail.xml: the views with ids go to slots 1 to 5, the root to slot 0.
 */
public class ActivitySelfServiceOrderDetailBindingImpl extends ActivitySelfServiceOrderDetailBinding {

    /**
     * Sized to the six binding slots so the include can be placed by slot number.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The include sits inside the root at index 0 and fills slot 5, which is why sViewsWithIds
        // stops at 4.
        sIncludes.setIncludes(0, new String[] {"ssof_view_title_bar"}, new int[] {5}, new int[] {R.layout.ssof_view_title_bar});
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.bottomLayout, 2);
        sViewsWithIds.put(R.id.otherButton, 3);
        sViewsWithIds.put(R.id.affirmButton, 4);
    }

    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public ActivitySelfServiceOrderDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private ActivitySelfServiceOrderDetailBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                0
                , (RecyclerView) bindings[1]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (SsofViewTitleBarBinding) bindings[5]
        );

        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        // Registers the included binding as a child of this one. titleBarBinding is only set once
        // super returns, so this call must come after it.
        setContainedBinding(this.titleBarBinding);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0X1L;
        }
        // Also marks the included binding dirty, so both rebind together.
        titleBarBinding.invalidateAll();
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
        // Runs the included binding's pending work within this rebind, after this binding's own
        // flag is cleared.
        executeBindingsOn(titleBarBinding);
    }
}
