/*
 * Binds the coupon popup layout, which has no data variables. Construction maps the root and four
 * id'd views into a five-slot array and hands slots 1 to 4 to the base class as typed fields.
 * After that the only state is mDirtyFlags: invalidateAll sets it and executeBindings clears it,
 * and no view changes during a rebind.
 */
package com.ixrarex.riso.coupon.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixrarex.riso.coupon.R;

/**
 * Binds coupon_popup_view.xml
 */
public class CouponPopupViewBindingImpl extends CouponPopupViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Each id gets its slot: list 1, close 2, confirm 3, empty view 4. Slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coupon_list_view, 1);
        sViewsWithIds.put(R.id.close_button, 2);
        sViewsWithIds.put(R.id.confirm_button, 3);
        sViewsWithIds.put(R.id.empty_view, 4);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Starts with every bit set; afterwards only 0x1 is ever set.
     */
    private long mDirtyFlags = -1L;

    public CouponPopupViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are needed, 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CouponPopupViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 because nothing is observed.
        super(bindingComponent, root, 0
                , (ListView) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (LinearLayout) bindings[4]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the root's tag removes the marker that mapping relied on.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding pending so the first rebind pass runs and clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind; zeroing the flags only makes hasPendingBindings return
            // false.
            mDirtyFlags = 0;
        }
    }

}
