/*
 * Binds six TextViews of scanbuy_item_foot to six ObservableField<String> members of a
 * ScanBuyAffirmVM and keeps them current. mDirtyFlags holds one bit per field plus a view-model
 * bit and an invalidate-all bit. setViewModel, invalidateAll and onFieldChange set bits under the
 * lock and request a rebind. executeBindings takes and clears all bits at once. Then, for each
 * field whose own bit or either broad bit is set, it re-reads the field, moves that slot's
 * listener to it and writes its current string to the matching view.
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
 * Binds scanbuy_item_foot.xml: the rows with ids go to slots 1 to 4, the root to slot 0 and the
 * amounts to slots 5 to 10. The view model's slots don't match their names; ScanBuyAffirmActivity
 * fills pageTitle with the goods amount, payText with the promotion discount, freightText with the
 * coupon discount, discountText with the points discount, totalCount with the shopping-coin
 * discount and couponText with the amount to pay.
 */
public class ScanbuyItemFootBindingImpl extends ScanbuyItemFootBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only the four rows are listed. The six TextViews in slots 5 to 10 have no ids, so
     * mapBindings places them by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.llPromotionDiscount, 1);
        sViewsWithIds.put(R.id.llCouponDiscount, 2);
        sViewsWithIds.put(R.id.llPointDiscount, 3);
        sViewsWithIds.put(R.id.llEcpDiscount, 4);
    }

    @NonNull
    private final android.widget.LinearLayout mRootView;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.TextView mboundView10;

    public ScanbuyItemFootBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 11 covers slots 0 to 10. Moving any view to a higher slot needs this count raised, or
        // mapBindings has no room for it.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    private ScanbuyItemFootBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 6 gives ViewDataBinding observable slots 0 to 5. updateRegistration and
        // onFieldChange use them for pageTitle, payText, freightText, discountText, totalCount and
        // couponText, in that order.
        super(bindingComponent, view,
                6
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
        );

        mRootView = (android.widget.LinearLayout) bindings[0];
        // Each setTag(null) clears a tag that mapBindings has already used to place that view in
        // the array.
        mRootView.setTag(null);
        mboundView5 = (android.widget.TextView) bindings[5];
        mboundView5.setTag(null);
        mboundView6 = (android.widget.TextView) bindings[6];
        mboundView6.setTag(null);
        mboundView7 = (android.widget.TextView) bindings[7];
        mboundView7.setTag(null);
        mboundView8 = (android.widget.TextView) bindings[8];
        mboundView8.setTag(null);
        mboundView9 = (android.widget.TextView) bindings[9];
        mboundView9.setTag(null);
        mboundView10 = (android.widget.TextView) bindings[10];
        mboundView10.setTag(null);
        setRootTag(view);
        // setRootTag has tied this binding to the root view. invalidateAll now queues the first
        // pass, which fills all six views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so the all-ones start value becomes just 0x80. That
            // bit is in every per-field mask (0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0), so the next
            // pass re-reads every field and rewrites every view.
            mDirtyFlags = 0x80L;
        }
        // requestRebind schedules executeBindings instead of running it inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a pass is owed. Right after construction this is true, with 0x80 set.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.bindingIdFifteen is recognised. A value that is not a ScanBuyAffirmVM fails the
        // cast with ClassCastException, and any other id returns false without changing state.
        boolean variableSet = true;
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
            // 0x40 also sits in every per-field mask. Setting a view model, or null, therefore
            // makes the next pass re-read and re-register all six fields. With null, each view is
            // given null text.
            mDirtyFlags |= 0x40L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that updateRegistration gave the observable, so 0 to 5 map to
        // the six fields in order, and each object is cast unchecked to ObservableField<String>. A
        // true return makes ViewDataBinding request a rebind. Ids outside 0 to 5 return false.
        switch (localFieldId) {
            case 0 :
                return onViewModelPageTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onViewModelPayTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onViewModelFreightTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onViewModelDiscountTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onViewModelTotalCountChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onViewModelCouponTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelPageTitleChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelPageTitle, int fieldId) {
        // Bit 0x1 is marked only when fieldId equals BR.allBindingId. Any other id marks nothing
        // and returns false, so no rebind follows.
        if (fieldId == BR.allBindingId) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelPayTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelPayText, int fieldId) {
        // Same test. Bit 0x2 then makes only the 0xc2 blocks run, refreshing mboundView6.
        if (fieldId == BR.allBindingId) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelFreightTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelFreightText, int fieldId) {
        // Bit 0x4 reaches only the 0xc4 blocks and mboundView7.
        if (fieldId == BR.allBindingId) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelDiscountTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelDiscountText, int fieldId) {
        // Bit 0x8 reaches only the 0xc8 blocks and mboundView8.
        if (fieldId == BR.allBindingId) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelTotalCountChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelTotalCount, int fieldId) {
        // Bit 0x10 reaches only the 0xd0 blocks and mboundView9.
        if (fieldId == BR.allBindingId) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelCouponTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelCouponText, int fieldId) {
        // Bit 0x20 reaches only the 0xe0 blocks and mboundView10.
        if (fieldId == BR.allBindingId) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under one lock means a change reported mid-pass sets a fresh bit for
        // the next pass instead of being wiped by this one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every field in this pass comes from the same object.
        com.ixrarex.riso.scanbuy.viewmodel.ScanBuyAffirmVM viewModel = mViewModel;
        // Each local stays null when the view model or its field is null, and that null is what
        // setText receives.
        androidx.databinding.ObservableField<java.lang.String> viewModelPageTitle = null;
        java.lang.String viewModelPageTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPayText = null;
        java.lang.String viewModelPayTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFreightText = null;
        java.lang.String viewModelFreightTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDiscountText = null;
        java.lang.String viewModelDiscountTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTotalCount = null;
        java.lang.String viewModelTotalCountGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCouponText = null;
        java.lang.String viewModelCouponTextGet = null;

        // 0xff spans all eight flag bits, so a pass with no bits set reads and writes nothing.
        if ((dirtyFlags & 0xffL) != 0) {
            // 0xc1 combines pageTitle's 0x1 with the view-model bit 0x40 and the invalidate bit
            // 0x80. Example: after only pageTitle changes, the flags are 0x1. Then 0x1 & 0xc1 =
            // 0x1 runs this block, while 0x1 & 0xc2 = 0 and the other masks skip theirs.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    // read viewModel.pageTitle
                    viewModelPageTitle = viewModel.pageTitle;
                }
                // updateRegistration moves slot 0's listener onto this observable, dropping any
                // left on a previous view model's field. With null it only unregisters, so later
                // changes are no longer heard.
                updateRegistration(0, viewModelPageTitle);
                if (viewModelPageTitle != null) {
                    // read viewModel.pageTitle.get()
                    viewModelPageTitleGet = viewModelPageTitle.get();
                }
            }
            // 0xc2 = payText's 0x2 | 0x40 | 0x80. This value feeds mboundView6.
            if ((dirtyFlags & 0xc2L) != 0) {
                if (viewModel != null) {
                    // read viewModel.payText
                    viewModelPayText = viewModel.payText;
                }
                updateRegistration(1, viewModelPayText);
                if (viewModelPayText != null) {
                    // read viewModel.payText.get()
                    viewModelPayTextGet = viewModelPayText.get();
                }
            }
            // 0xc4 = freightText's 0x4 | 0x40 | 0x80, using slot 2 and feeding mboundView7.
            if ((dirtyFlags & 0xc4L) != 0) {
                if (viewModel != null) {
                    // read viewModel.freightText
                    viewModelFreightText = viewModel.freightText;
                }
                updateRegistration(2, viewModelFreightText);
                if (viewModelFreightText != null) {
                    // read viewModel.freightText.get()
                    viewModelFreightTextGet = viewModelFreightText.get();
                }
            }
            // 0xc8 = discountText's 0x8 | 0x40 | 0x80, using slot 3 and feeding mboundView8.
            if ((dirtyFlags & 0xc8L) != 0) {
                if (viewModel != null) {
                    // read viewModel.discountText
                    viewModelDiscountText = viewModel.discountText;
                }
                updateRegistration(3, viewModelDiscountText);
                if (viewModelDiscountText != null) {
                    // read viewModel.discountText.get()
                    viewModelDiscountTextGet = viewModelDiscountText.get();
                }
            }
            // 0xd0 = totalCount's 0x10 | 0x40 | 0x80, using slot 4 and feeding mboundView9.
            if ((dirtyFlags & 0xd0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.totalCount
                    viewModelTotalCount = viewModel.totalCount;
                }
                updateRegistration(4, viewModelTotalCount);
                if (viewModelTotalCount != null) {
                    // read viewModel.totalCount.get()
                    viewModelTotalCountGet = viewModelTotalCount.get();
                }
            }
            // 0xe0 = couponText's 0x20 | 0x40 | 0x80, using slot 5 and feeding mboundView10.
            if ((dirtyFlags & 0xe0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.couponText
                    viewModelCouponText = viewModel.couponText;
                }
                updateRegistration(5, viewModelCouponText);
                if (viewModelCouponText != null) {
                    // read viewModel.couponText.get()
                    viewModelCouponTextGet = viewModelCouponText.get();
                }
            }
        }
        // Writes reuse the read masks, so a view is touched only in a pass that has just fetched
        // its value. TextViewBindingAdapter.setText skips the write when the text is unchanged,
        // and null leaves the view empty.
        if ((dirtyFlags & 0xc1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelPageTitleGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelPayTextGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelFreightTextGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelDiscountTextGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelTotalCountGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelCouponTextGet);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.pageTitle
        flag 1 (0x2L): viewModel.payText
        flag 2 (0x4L): viewModel.freightText
        flag 3 (0x8L): viewModel.discountText
        flag 4 (0x10L): viewModel.totalCount
        flag 5 (0x20L): viewModel.couponText
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
