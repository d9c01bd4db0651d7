/*
 * Completes OrderItemOutOfStockBinding: the one id'd view, checkBox, sits in slot 1, and each
 * binding pass copies the item bean's getItemName and isSelect into it. setItem raises bit 0x1 and
 * invalidateAll sets 0x2; executeBindings writes the checkbox when either bit is set and the bean
 * is non-null. No observable is watched, so a later change inside the same bean shows only after
 * setItem or invalidateAll runs again.
 */
package com.prinotix.riso.ordercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prinotix.riso.ordercenter.BR;
import com.prinotix.riso.ordercenter.R;

public class OrderItemOutOfStockBindingImpl extends OrderItemOutOfStockBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view with an id takes a slot after the root, slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.checkBox, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public OrderItemOutOfStockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: root at 0 and checkBox at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private OrderItemOutOfStockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 test, so a full refresh rebinds a non-null item.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is taken; a value that is not an OrderOutOfStockItemBean fails the cast.
        if (BR.item == variableId) {
            setItem((com.prinotix.riso.ordercenter.bean.OrderOutOfStockItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.prinotix.riso.ordercenter.bean.OrderOutOfStockItemBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // Example: setItem(bean) raises 0x1, executeBindings sees 0x1 & 0x3 != 0 and writes
            // both name and checked state.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null item neither write runs, so the checkbox keeps the text and state it had.
        if ((dirtyFlags & 0x3L) != 0 && mItem != null) {
            checkBox.setText(mItem.getItemName());
        }
        if ((dirtyFlags & 0x3L) != 0 && mItem != null) {
            // setChecked fires the checkbox's change listener, if one is set, when the state
            // actually changes during the pass.
            checkBox.setChecked(mItem.isSelect());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
