/*
 * Keeps the store name, store address and delivery range texts of a list row in step with a
 * MineDeliveryRangeItemVM. Setting the view model, or a change in any of its three observable
 * fields, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * the bits under the lock, re-registers the three fields as local fields 0 to 2, and rewrites only
 * the texts whose bits are set. With no view model, all three texts are set to null.
 */
package com.ixrarex.riso.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import com.ixrarex.riso.mine.BR;
import com.ixrarex.riso.mine.R;
import com.ixrarex.riso.mine.viewmodel.MineDeliveryRangeItemVM;

/**
 * Binds mine_item_delivery_range.xml; the three texts follow the view model's observable fields.
 */
public class MineItemDeliveryRangeBindingImpl extends MineItemDeliveryRangeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // The map is left empty, so none of the four slots is located by view id.
        sViewsWithIds = new SparseIntArray();
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Bits: 0x1 storeName, 0x2 storeAddress, 0x4 deliveryRange, 0x8 view model, 0x10 full
     * invalidation; the initial -1 is replaced with 0x10 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public MineItemDeliveryRangeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MineItemDeliveryRangeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.storeNameText.setTag(null);
        this.storeAddressText.setTag(null);
        this.deliveryRangeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask in executeBindings, so all three texts are rewritten on
            // the next pass.
            mDirtyFlags = 0x10L;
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
        if (BR.viewModel == variableId) {
            setViewModel((MineDeliveryRangeItemVM) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable MineDeliveryRangeItemVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0, 1 and 2 are storeName, storeAddress and deliveryRange.
        if (fieldId != BR.all || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized (this) {
            // For example, a change in field 1 (storeAddress) sets 0x2, which only the mask 0x1a
            // contains, so only the address text is redone.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MineDeliveryRangeItemVM viewModel = mViewModel;
        ObservableField<String> storeName = viewModel == null ? null : viewModel.storeName;
        ObservableField<String> storeAddress = viewModel == null ? null : viewModel.storeAddress;
        ObservableField<String> deliveryRange = viewModel == null ? null : viewModel.deliveryRange;
        // Registering on every pass moves the listeners to the current view model's fields;
        // passing a null field drops the old listener for that id.
        updateRegistration(0, storeName);
        updateRegistration(1, storeAddress);
        updateRegistration(2, deliveryRange);
        // 0x19 is full invalidation (0x10), view model replaced (0x8) or storeName changed (0x1).
        if ((dirtyFlags & 0x19L) != 0) {
            this.storeNameText.setText(storeName == null ? null : storeName.get());
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.storeAddressText.setText(storeAddress == null ? null : storeAddress.get());
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.deliveryRangeText.setText(deliveryRange == null ? null : deliveryRange.get());
        }
    }

}
