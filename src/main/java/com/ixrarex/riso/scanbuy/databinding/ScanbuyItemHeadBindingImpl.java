/*
 * Keeps one TextView without an id in step with the totalPrice field of a ScanBuyAffirmVM.
 * setViewModel and the totalPrice listener each OR a bit into mDirtyFlags and request a rebind;
 * executeBindings takes and clears the bits, rereads the field, moves its listener to the current
 * model and sets the text. Bit 0 is totalPrice, bit 1 a new model and bit 2 a full invalidate.
 * Because only one view is bound, every mask is 0x7 and any of these bits refreshes it.
 */
package com.ixrarex.riso.scanbuy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrarex.riso.scanbuy.BR;
import com.ixrarex.riso.scanbuy.R;

/**
 * Binds scanbuy_item_head.xml: the views with ids go to slots 1 to 15, the root to slot 0 and the
 * goods count (viewModel.totalPrice, which ScanBuyAffirmActivity fills with "共N件") to slot 16.
 */
public class ScanbuyItemHeadBindingImpl extends ScanbuyItemHeadBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Gives each view id its index in the array mapBindings fills; these indices must agree with
     * the casts in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvStoreName, 1);
        sViewsWithIds.put(R.id.llCoupon, 2);
        sViewsWithIds.put(R.id.tvCouponCount, 3);
        sViewsWithIds.put(R.id.tvSelectedCount, 4);
        sViewsWithIds.put(R.id.tvRebates, 5);
        sViewsWithIds.put(R.id.llPoint, 6);
        sViewsWithIds.put(R.id.tvPoint, 7);
        sViewsWithIds.put(R.id.tvPointHint, 8);
        sViewsWithIds.put(R.id.tvPointMoney, 9);
        sViewsWithIds.put(R.id.cbPoint, 10);
        sViewsWithIds.put(R.id.llPointUse, 11);
        sViewsWithIds.put(R.id.llEcp, 12);
        sViewsWithIds.put(R.id.tvEcpHint, 13);
        sViewsWithIds.put(R.id.tvEcpMoney, 14);
        sViewsWithIds.put(R.id.cbEcp, 15);
    }

    @NonNull
    private final android.widget.LinearLayout mRootView;
    @NonNull
    private final android.widget.TextView mboundView16;

    public ScanbuyItemHeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 17 slots: the root at 0, the fifteen id views at 1 to 15 and the bound TextView at 16.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 17, sIncludes, sViewsWithIds));
    }

    private ScanbuyItemHeadBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 1 observable slot, id 0, which is used by updateRegistration and by the switch in
        // onFieldChange.
        super(bindingComponent, view,
                1
                , (android.widget.TextView) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.CheckBox) bindings[10]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.CheckBox) bindings[15]
        );

        mRootView = (android.widget.LinearLayout) bindings[0];
        mRootView.setTag(null);
        mboundView16 = (android.widget.TextView) bindings[16];
        // Clears the tag mapBindings used to locate the view.
        mboundView16.setTag(null);
        setRootTag(view);
        // Sets bit 2, so the first pass writes the text even before setViewModel is called; with
        // no model, the text written is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment replaces the all-ones starting value; 0x4 still matches the 0x7 mask.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than BR.bindingIdFifteen is refused with false, and the value is not
        // stored.
        if (BR.bindingIdFifteen == variableId) {
            setViewModel((com.ixrarex.riso.scanbuy.viewmodel.ScanBuyAffirmVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixrarex.riso.scanbuy.viewmodel.ScanBuyAffirmVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Example: a new model sets 0x2. Since 0x2 & 0x7 is nonzero, the next pass reads the
            // new model's totalPrice and re-registers slot 0 on it.
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelTotalPriceChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelTotalPriceChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelTotalPrice, int fieldId) {
        // Only notifications carrying BR.allBindingId mark bit 0; other field ids return false and
        // request no rebind.
        if (fieldId == BR.allBindingId) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock lets a change made during the pass set new
        // bits for another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixrarex.riso.scanbuy.viewmodel.ScanBuyAffirmVM viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelTotalPrice = null;
        java.lang.String viewModelTotalPriceGet = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.totalPrice
                    viewModelTotalPrice = viewModel.totalPrice;
                }
                // Called even with null, which drops the listener from an old model's field so
                // that field no longer triggers rebinds here.
                updateRegistration(0, viewModelTotalPrice);
                if (viewModelTotalPrice != null) {
                    // read viewModel.totalPrice.get()
                    viewModelTotalPriceGet = viewModelTotalPrice.get();
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, viewModelTotalPriceGet);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.totalPrice
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
