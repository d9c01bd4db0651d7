/*
 * Keeps two unnamed text views of the order-detail header in step with the view model's pickupCode
 * and pickupCodeHint observable strings. Setting the view model, a field change or invalidateAll
 * raises bits in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits, re-registers listeners for the raised fields and writes only the views whose bits were
 * raised. The four views with ids go to the base class, while the root and the two text views stay
 * private here.
 */
package com.ixrarex.riso.selfserviceorderfood.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrarex.riso.selfserviceorderfood.BR;
import com.ixrarex.riso.selfserviceorderfood.R;

/**
 * Binds item_self_service_order_detail_header.xml: the views with ids go to slots 1 to 4, the root
 * to slot 0, the order's state (viewModel.pickupCode) to slot 5 and the pickup code
 * (viewModel.pickupCodeHint, inside rootLayout) to slot 6.
 */
public class ItemSelfServiceOrderDetailHeaderBindingImpl extends ItemSelfServiceOrderDetailHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each layout id to its slot in the array that mapBindings returns; views with no id are
     * not listed here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rootLayout, 1);
        sViewsWithIds.put(R.id.iconImage, 2);
        sViewsWithIds.put(R.id.titleText, 3);
        sViewsWithIds.put(R.id.valueText, 4);
    }

    @NonNull
    private final android.widget.LinearLayout mRootView;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public ItemSelfServiceOrderDetailHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Seven slots: the root at 0, the views with ids at 1 to 4, and the two bound text views
        // at 5 and 6.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private ItemSelfServiceOrderDetailHeaderBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Two local fields, matching onFieldChange's ids 0 (pickupCode) and 1 (pickupCodeHint).
        super(bindingComponent, view,
                2
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
        );

        mRootView = (android.widget.LinearLayout) bindings[0];
        // Clears the tags used while mapping; setRootTag then links the root view to this binding,
        // and invalidateAll queues the first full bind.
        mRootView.setTag(null);
        mboundView5 = (android.widget.TextView) bindings[5];
        mboundView5.setTag(null);
        mboundView6 = (android.widget.TextView) bindings[6];
        mboundView6.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-refresh bit and lies inside both 0xd and 0xe, so the next pass
            // rewrites both text views.
            mDirtyFlags = 0x8L;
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
        // Only the orderDetailVM variable id is accepted; any other id returns false and leaves
        // the binding unchanged.
        if (BR.orderDetailVM == variableId) {
            setViewModel((com.ixrarex.riso.selfserviceorderfood.viewmodel.SelfOrderDetailVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixrarex.riso.selfserviceorderfood.viewmodel.SelfOrderDetailVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x4 lies in both update masks, so a new model refreshes both texts and moves both
            // observable registrations.
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelPickupCodeChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onViewModelPickupCodeHintChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelPickupCodeChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelPickupCode, int fieldId) {
        // Only a whole-object change (BR.ALL) marks pickupCode dirty; other property ids return
        // false and request no rebind.
        if (fieldId == BR.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelPickupCodeHintChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelPickupCodeHint, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a change that arrives while views are
        // being written sets fresh bits and gets its own later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixrarex.riso.selfserviceorderfood.viewmodel.SelfOrderDetailVM viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelPickupCode = null;
        java.lang.String viewModelPickupCodeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPickupCodeHint = null;
        java.lang.String viewModelPickupCodeHintGet = null;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                // Example: pickupCode changes, so the flags are 0x1; 0x1 & 0xd is nonzero and this
                // branch runs, while 0x1 & 0xe is zero, so the hint view is left alone.
                if (viewModel != null) {
                    // read viewModel.pickupCode
                    viewModelPickupCode = viewModel.pickupCode;
                }
                // Runs even when the model is null, so registering null drops the listener on the
                // previous model's field.
                updateRegistration(0, viewModelPickupCode);
                if (viewModelPickupCode != null) {
                    // read viewModel.pickupCode.get()
                    viewModelPickupCodeGet = viewModelPickupCode.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.pickupCodeHint
                    viewModelPickupCodeHint = viewModel.pickupCodeHint;
                }
                updateRegistration(1, viewModelPickupCodeHint);
                if (viewModelPickupCodeHint != null) {
                    // read viewModel.pickupCodeHint.get()
                    viewModelPickupCodeHintGet = viewModelPickupCodeHint.get();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // With a null model or a null field the text is set to null, which clears the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelPickupCodeGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelPickupCodeHintGet);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.pickupCode
        flag 1 (0x2L): viewModel.pickupCodeHint
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
