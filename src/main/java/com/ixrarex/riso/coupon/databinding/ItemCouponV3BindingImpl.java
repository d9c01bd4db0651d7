/*
 * Binds the coupon row layout, which has no variables. mapBindings walks the inflated tree once
 * and fills a sixteen-slot array: slot 0 with the root and slots 1 to 15 with the views listed in
 * sViewsWithIds. The constructor casts each slot to its widget type and hands them to the base
 * class, so if a layout change alters a view's type, that cast throws during inflation. After that
 * only mDirtyFlags changes, between invalidateAll and executeBindings, and no view is updated by a
 * rebind.
 */
package com.ixrarex.riso.coupon.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixrarex.riso.coupon.R;

/**
 * Binds item_coupon_v3.xml
 */
public class ItemCouponV3BindingImpl extends ItemCouponV3Binding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot numbers here must match the indices cast in the private constructor. For example,
     * value_container maps to 2, which is cast to RelativeLayout.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.exchange_icon, 1);
        sViewsWithIds.put(R.id.value_container, 2);
        sViewsWithIds.put(R.id.coupon_value_text, 3);
        sViewsWithIds.put(R.id.value_unit_text, 4);
        sViewsWithIds.put(R.id.coupon_icon_image, 5);
        sViewsWithIds.put(R.id.status_text, 6);
        sViewsWithIds.put(R.id.coupon_name_text, 7);
        sViewsWithIds.put(R.id.coupon_desc_text, 8);
        sViewsWithIds.put(R.id.validity_text, 9);
        sViewsWithIds.put(R.id.dashed_line_start, 10);
        sViewsWithIds.put(R.id.dashed_line_end, 11);
        sViewsWithIds.put(R.id.expand_area, 12);
        sViewsWithIds.put(R.id.store_hint_text, 13);
        sViewsWithIds.put(R.id.arrow_image, 14);
        sViewsWithIds.put(R.id.qr_code_image, 15);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * -1 sets every bit until invalidateAll in the constructor narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ItemCouponV3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root at slot 0 plus slots 1 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ItemCouponV3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, followed by the fifteen views in slot order.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (RelativeLayout) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (ImageView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (ImageView) bindings[10]
                , (ImageView) bindings[11]
                , (LinearLayout) bindings[12]
                , (TextView) bindings[13]
                , (ImageView) bindings[14]
                , (ImageView) bindings[15]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the tag that marked the root for mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Makes the binding pending, so the first scheduled pass clears it.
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
        // No variables exist, so false is returned for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flags, because no view depends on data.
            mDirtyFlags = 0;
        }
    }

}
