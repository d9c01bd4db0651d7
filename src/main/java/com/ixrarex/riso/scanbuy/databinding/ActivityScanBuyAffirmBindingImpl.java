/*
 * The public constructor lets mapBindings collect the root and the four id views into one array.
 * The private constructor casts each entry to its view type, passes the views to the base and
 * keeps the root. There are no variables or observed fields, so binding only tracks a dirty flag:
 * invalidateAll sets it and asks for a rebind, hasPendingBindings reports it, and executeBindings
 * clears it without touching any view.
 */
package com.ixrarex.riso.scanbuy.databinding;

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

import com.ixrarex.riso.scanbuy.R;

/**
 * Binds activity_scan_buy_affirm.xml: the views with ids go to slots 1 to 4, the root to slot 0.
 */
public class ActivityScanBuyAffirmBindingImpl extends ActivityScanBuyAffirmBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.llyBack, 1);
        sViewsWithIds.put(R.id.goodsList, 2);
        sViewsWithIds.put(R.id.hintText, 3);
        sViewsWithIds.put(R.id.btnToBuy, 4);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's call to invalidateAll then narrows it to the
     * single bit 0x1.
     */
    private long dirtyFlags = -1L;

    public ActivityScanBuyAffirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 5 is the array size: the root plus the four ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private ActivityScanBuyAffirmBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Zero local fields, which matches onFieldChange returning false.
        super(bindingComponent, view,
                0
                , (LinearLayout) bindings[1]
                , (ListView) bindings[2]
                , (TextView) bindings[3]
                , (Button) bindings[4]
        );

        rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag links the view back to this binding.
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
