/*
 * Builds the order confirmation footer binding from an inflated view. mapBindings fills a
 * twenty-four-slot array, and the private constructor casts slots 1 to 23 to TextView,
 * LinearLayout, ImageView or CheckBox for the superclass, keeps slot 0 as the root LinearLayout,
 * attaches the binding to it and schedules a pass. One dirtyFlags word under this object's lock
 * tracks whether that pass is pending. No variables or observable fields are bound, so
 * executeBindings only clears the flag and callers set every view themselves.
 */
package com.ixrarex.riso.selfserviceorderfood.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrarex.riso.selfserviceorderfood.R;

/**
 * Binds ssof_order_affirm_foot.xml: the views with ids go to slots 1 to 23, the root to slot 0.
 */
public class SsofOrderAffirmFootBindingImpl extends SsofOrderAffirmFootBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Groups occupy consecutive indexes: promotion 2 and 3, lunchBox 4 and 5, coupon 6 to 9, point
     * 11 to 17 and ecp 18 to 23.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.itemAmountView, 1);
        sViewsWithIds.put(R.id.promotionLayout, 2);
        sViewsWithIds.put(R.id.promotionAmountView, 3);
        sViewsWithIds.put(R.id.lunchBoxLayout, 4);
        sViewsWithIds.put(R.id.lunchBoxAmountView, 5);
        sViewsWithIds.put(R.id.couponView, 6);
        sViewsWithIds.put(R.id.selectedCouponCountView, 7);
        sViewsWithIds.put(R.id.couponCheckedView, 8);
        sViewsWithIds.put(R.id.couponDeductView, 9);
        sViewsWithIds.put(R.id.rebatesView, 10);
        sViewsWithIds.put(R.id.pointUsedLayout, 11);
        sViewsWithIds.put(R.id.pointView, 12);
        sViewsWithIds.put(R.id.pointMoneyView, 13);
        sViewsWithIds.put(R.id.pointDeductDetailView, 14);
        sViewsWithIds.put(R.id.pointCheckBox, 15);
        sViewsWithIds.put(R.id.pointDeductLayout, 16);
        sViewsWithIds.put(R.id.pointDeductView, 17);
        sViewsWithIds.put(R.id.ecpLayout, 18);
        sViewsWithIds.put(R.id.ecpHintView, 19);
        sViewsWithIds.put(R.id.ecpMaxDeductView, 20);
        sViewsWithIds.put(R.id.ecpCheckBox, 21);
        sViewsWithIds.put(R.id.ecpDeductLayout, 22);
        sViewsWithIds.put(R.id.ecpDeductView, 23);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts all ones so a pass is pending before invalidateAll sets it to 0x1.
     */
    private long dirtyFlags = -1L;

    public SsofOrderAffirmFootBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // The size 24 is one root slot plus indexes 1 to 23, and it must stay above the highest
        // index in sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 24, sIncludes, sViewsWithIds));
    }

    private SsofOrderAffirmFootBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 8, 15 and 21 are cast to ImageView, CheckBox and CheckBox; a different class at
        // those ids throws ClassCastException.
        super(bindingComponent, view,
                0
                , (TextView) bindings[1]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[3]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (ImageView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (LinearLayout) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (CheckBox) bindings[15]
                , (LinearLayout) bindings[16]
                , (TextView) bindings[17]
                , (LinearLayout) bindings[18]
                , (TextView) bindings[19]
                , (TextView) bindings[20]
                , (CheckBox) bindings[21]
                , (LinearLayout) bindings[22]
                , (TextView) bindings[23]
        );

        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        // The pass is requested only after setRootTag, so hasPendingBindings stays true until it
        // runs.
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
            // Read under the lock so a concurrent invalidateAll or executeBindings is seen as a
            // whole.
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Stores nothing; any id returns true.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag, so no checkbox state or amount text changes during a pass.
            this.dirtyFlags = 0;
        }
    }
}
