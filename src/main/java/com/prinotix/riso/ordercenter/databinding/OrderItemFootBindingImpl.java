/*
 * Concrete binding for order_item_foot that wires thirteen views by id. It keeps tvPrice and
 * tvFreight in step with the priceText and freightText observable fields of an OrderAffirmVM. Bits
 * in mDirtyFlags record what changed: bit 0 for priceText, bit 1 for freightText and bit 2 for the
 * view model itself. setViewModel and onFieldChange set bits and ask for a rebind. executeBindings
 * takes and clears the bits under the lock, then refreshes each TextView whose bits are set and
 * moves its listener to the current field.
 */
package com.prinotix.riso.ordercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prinotix.riso.ordercenter.BR;
import com.prinotix.riso.ordercenter.R;

public class OrderItemFootBindingImpl extends OrderItemFootBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view with an id takes a slot after the root, slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlInvoice, 1);
        sViewsWithIds.put(R.id.rlInvoiceContainer, 2);
        sViewsWithIds.put(R.id.tvInvoice, 3);
        sViewsWithIds.put(R.id.etRemark, 4);
        sViewsWithIds.put(R.id.tvPrice, 5);
        sViewsWithIds.put(R.id.llPromotion, 6);
        sViewsWithIds.put(R.id.llCouponAmount, 7);
        sViewsWithIds.put(R.id.llPointsAmount, 8);
        sViewsWithIds.put(R.id.llEcpAmount, 9);
        sViewsWithIds.put(R.id.llLunchBox, 10);
        sViewsWithIds.put(R.id.tvLunchBoxAmount, 11);
        sViewsWithIds.put(R.id.tvFreight, 12);
        sViewsWithIds.put(R.id.llOnlinePayInfo, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public OrderItemFootBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root plus the thirteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private OrderItemFootBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 local fields match the two updateRegistration slots used in executeBindings: 0 for
        // priceText and 1 for freightText.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0xf sets bits 0 to 3, so the next executeBindings passes both tests and
                // refreshes both TextViews.
                mDirtyFlags = 0xfL;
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
        // Any other variable id returns false, so a generic caller can tell the id did not belong
        // to this binding.
        if (BR.viewModel == variableId) {
            setViewModel((com.prinotix.riso.ordercenter.viewmodel.OrderAffirmVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.prinotix.riso.ordercenter.viewmodel.OrderAffirmVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 (0x4) is part of both masks in executeBindings, so a new model refreshes price
            // and freight together.
            mDirtyFlags |= 0x4L;
        }
        // Tells listeners on this binding that the viewModel property changed; it updates no view
        // itself.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A whole-object change of a bound field marks its bit dirty.
        if (fieldId == BR._all && localFieldId >= 0 && localFieldId < 2) {
            // Example: priceText.set reports BR._all with localFieldId 0, giving mDirtyFlags |=
            // 0x1. Any other fieldId, or a slot outside 0..1, is ignored and returns false.
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            // Returning true makes ViewDataBinding request a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x5 covers bit 0 or bit 2. Trace: if only priceText changed, the flags are 0x1; 0x1 &
        // 0x5 is 0x1, so this branch runs, while 0x1 & 0x6 is 0, so freight is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.ObservableField<java.lang.String> field0 = mViewModel != null ? mViewModel.priceText : null;
            // Moves the slot-0 listener to the current model's priceText. With a null model the
            // field is null and the old listener is dropped, so a replaced model no longer
            // triggers updates.
            updateRegistration(0, field0);
            // A null field or null value gives setText(null), which TextView shows as empty text.
            tvPrice.setText(field0 != null ? field0.get() : null);
        }
        // 0x6 covers bit 1 or bit 2, so freight is refreshed after a new model or a freightText
        // change.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.ObservableField<java.lang.String> field1 = mViewModel != null ? mViewModel.freightText : null;
            updateRegistration(1, field1);
            tvFreight.setText(field1 != null ? field1.get() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
