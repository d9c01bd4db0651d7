/*
 * Declares one delivery range row's three text views and the MineDeliveryRangeItemVM the row
 * displays. The subclass fills the views from the inflated row and implements setViewModel.
 * getViewModel returns the last model set, or null before any call.
 */
package com.ixrarex.riso.mine.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.ixrarex.riso.mine.viewmodel.MineDeliveryRangeItemVM;

/**
 * Base for one delivery range row, bound to a MineDeliveryRangeItemVM.
 */
public abstract class MineItemDeliveryRangeBinding extends ViewDataBinding {

    @NonNull
    public final TextView storeNameText;
    @NonNull
    public final TextView storeAddressText;
    @NonNull
    public final TextView deliveryRangeText;

    /**
     * Protected so that the subclass's setter can store the model and its binding pass can read
     * it.
     */
    @Nullable
    protected MineDeliveryRangeItemVM mViewModel;

    protected MineItemDeliveryRangeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView storeNameText, TextView storeAddressText, TextView deliveryRangeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.storeNameText = storeNameText;
        this.storeAddressText = storeAddressText;
        this.deliveryRangeText = deliveryRangeText;
    }

    public abstract void setViewModel(@Nullable MineDeliveryRangeItemVM viewModel);

    @Nullable
    public MineDeliveryRangeItemVM getViewModel() {
        return mViewModel;
    }
}
