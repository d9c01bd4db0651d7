/*
 * Connects the order cancellation layout to OrderCancelViewBinding. The public constructor maps
 * the RelativeLayout root and ten ID-tagged views into an 11-slot array. The private constructor
 * casts each slot into its base field, stores itself as the root tag and schedules a rebind. With
 * no variables or observed fields, executeBindings only clears the dirty flag.
 */
package com.prinotix.riso.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinotix.riso.common.R;

public class OrderCancelViewBindingImpl extends OrderCancelViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Begins at -1 and is set to 1 by invalidateAll during construction. A nonzero value means a
     * rebind is pending.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_outside, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.rb_reason1, 3);
        sViewsWithIds.put(R.id.rb_reason2, 4);
        sViewsWithIds.put(R.id.rb_reason3, 5);
        sViewsWithIds.put(R.id.rb_reason4, 6);
        sViewsWithIds.put(R.id.rb_reason5, 7);
        sViewsWithIds.put(R.id.rb_reason6, 8);
        sViewsWithIds.put(R.id.rb_other, 9);
        // Ten IDs use slots 1 to 10 and the root uses slot 0, so 11 slots are requested below.
        sViewsWithIds.put(R.id.btn_confirm, 10);
    }

    public OrderCancelViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private OrderCancelViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base parameters: btnConfirm from slot 10, ivClose from slot 2, rbOther
        // from slot 9, then reasons one to six from slots 3 to 8, and finally viewOutside from
        // slot 1.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[10]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.RadioButton) bindings[9]
                , (android.widget.RadioButton) bindings[3]
                , (android.widget.RadioButton) bindings[4]
                , (android.widget.RadioButton) bindings[5]
                , (android.widget.RadioButton) bindings[6]
                , (android.widget.RadioButton) bindings[7]
                , (android.widget.RadioButton) bindings[8]
                , (android.view.View) bindings[1]
        );

        // The root must be a RelativeLayout, or this cast fails.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable as accepted and keeps none, since the binding has no variable
        // fields.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
