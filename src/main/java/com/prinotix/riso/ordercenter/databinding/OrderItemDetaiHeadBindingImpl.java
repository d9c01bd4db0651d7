/*
 * Binds the order-detail header layout to an OrderDetailVM and hosts a nested step-view binding
 * from an included layout. Five string ObservableFields (orderStatus, receiverAddress,
 * receiverName, deliveryTime, receiverPhone) fill five TextViews. Changes set bits in mDirtyFlags
 * under a lock, and executeBindings takes and clears those bits, re-reads the flagged fields and
 * writes their text. The nested stepView is kept in step with this binding: invalidation,
 * pending-work checks, the lifecycle owner and each binding pass are forwarded to it.
 */
package com.prinotix.riso.ordercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prinotix.riso.ordercenter.BR;
import com.prinotix.riso.ordercenter.R;

/**
 * The view model lives in the inherited mViewModel. The included binding is reached through the
 * inherited stepView.
 */
public class OrderItemDetaiHeadBindingImpl extends OrderItemDetaiHeadBinding  {

    /**
     * Built in the static block below. It describes the one included layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewIndexes;
    static {
        // 17 is the total slot count, the same number passed to mapBindings.
        includes = new ViewDataBinding.IncludedLayouts(17);
        // The container at slot 2 includes order_detail_step_view, and mapBindings stores that
        // layout's binding object at slot 7.
        includes.setIncludes(2, 
            new String[] {"order_detail_step_view"},
            new int[] {7},
            new int[] {R.layout.order_detail_step_view});
        // Id-located views fill slots 8 to 16. Slots 0 to 6 are tag-located, and slot 7 comes from
        // the include.
        viewIndexes = new android.util.SparseIntArray();
        viewIndexes.put(R.id.lly_hint, 8);
        viewIndexes.put(R.id.tv_hint1, 9);
        viewIndexes.put(R.id.tv_hint2, 10);
        viewIndexes.put(R.id.tv_phone, 11);
        viewIndexes.put(R.id.tvStoreName, 12);
        viewIndexes.put(R.id.rly_parcels, 13);
        viewIndexes.put(R.id.lly_subscribe_delivery_time, 14);
        viewIndexes.put(R.id.tv_delivery_time_hint, 15);
        viewIndexes.put(R.id.lly_line_delivery_time, 16);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * The view at slot 2, the container of the included step view. It is held so its tag can be
     * cleared.
     */
    @NonNull
    private final android.widget.LinearLayout innerLayout;

    public OrderItemDetaiHeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Returns a 17-element slot array that the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includes, viewIndexes));
    }
    private OrderItemDetaiHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument 6 is the local field count, matching onFieldChange cases 0 to 5. Slot 7
        // holds a binding object rather than a view.
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[16]
            , (com.prinotix.riso.ordercenter.databinding.OrderDetailStepViewBinding) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // innerLayout at slot 2 has no id entry in viewIndexes, so it is reached through its tag
        // and this field.
        this.innerLayout = (android.widget.LinearLayout) bindings[2];
        this.innerLayout.setTag(null);
        this.tvDeliveryTime.setTag(null);
        this.tvReceiverPhone.setTag(null);
        this.tvOrderStatus.setTag(null);
        this.tvReceiverAddress.setTag(null);
        this.tvReceiverName.setTag(null);
        // Stores this binding on the root view so it can be looked up from the root.
        setRootTag(root);
        // Runs after all fields are assigned, because it touches stepView and schedules writes
        // into the TextViews.
        invalidateAll();
    }

    /**
     * Sets only 0x80, which every mask in executeBindings contains. It also invalidates the nested
     * stepView so that binding rebinds fully when executeBindingsOn runs it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        stepView.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding or the nested one still has work. A caller that waits on this
     * also waits for the step view.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (stepView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted, and its value is cast to OrderDetailVM. Every other id
     * returns false without effect.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.prinotix.riso.ordercenter.viewmodel.OrderDetailVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 appears in every field mask (0xc1, 0xc2, 0xc8, 0xd0, 0xe0), so a new or null view
     * model re-reads all five fields.
     */
    @Override
    public void setViewModel(@Nullable com.prinotix.riso.ordercenter.viewmodel.OrderDetailVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Forwards the lifecycle owner so the included binding uses the same lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        stepView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local ids 0, 1, 3, 4 and 5 are string fields, and id 2 belongs to the stepView. Because of
     * that gap, receiverName is 3, deliveryTime 4 and receiverPhone 5, and each id must match its
     * updateRegistration call and bit.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onField0Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onField1Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onStepViewChanged((com.prinotix.riso.ordercenter.databinding.OrderDetailStepViewBinding) object, fieldId);
            case 3 :
                return onField3Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onField4Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onField5Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onField0Changed(androidx.databinding.ObservableField<java.lang.String> ViewModelField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onField1Changed(androidx.databinding.ObservableField<java.lang.String> ViewModelField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x4. That bit lies outside 0xfb, so on its own it re-reads no view-model field;
     * executeBindingsOn at the end of each pass still runs the nested binding.
     */
    private boolean onStepViewChanged(com.prinotix.riso.ordercenter.databinding.OrderDetailStepViewBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onField3Changed(androidx.databinding.ObservableField<java.lang.String> ViewModelField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onField4Changed(androidx.databinding.ObservableField<java.lang.String> ViewModelField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onField5Changed(androidx.databinding.ObservableField<java.lang.String> ViewModelField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock first, so changes arriving during the pass are
     * kept for the next one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelOrderStatusGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelOrderStatus = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelReceiverAddress = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelReceiverName = null;
        java.lang.String viewModelReceiverNameGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDeliveryTime = null;
        // The view model is read once, so all five fields come from the same object within a pass.
        com.prinotix.riso.ordercenter.viewmodel.OrderDetailVM viewModel = mViewModel;
        java.lang.String viewModelReceiverAddressGetValue = null;
        java.lang.String viewModelDeliveryTimeGetValue = null;
        java.lang.String viewModelReceiverPhoneGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelReceiverPhone = null;

        // 0xfb is every bit from 0x1 to 0x80 except 0x4. Example: after setViewModel only 0x40 is
        // set. Then 0x40 & 0xc1 = 0x40, and the same holds for each mask below, so all five blocks
        // run.
        if ((dirtyFlags & 0xfbL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.orderStatus
                        viewModelOrderStatus = viewModel.orderStatus;
                    }
                    // Registers orderStatus under id 0. A null reference drops any earlier
                    // listener for that id.
                    updateRegistration(0, viewModelOrderStatus);

                    if (viewModelOrderStatus != null) {
                        // read viewModel.orderStatus.get()
                        viewModelOrderStatusGetValue = viewModelOrderStatus.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.receiverAddress
                        viewModelReceiverAddress = viewModel.receiverAddress;
                    }
                    updateRegistration(1, viewModelReceiverAddress);

                    if (viewModelReceiverAddress != null) {
                        // read viewModel.receiverAddress.get()
                        viewModelReceiverAddressGetValue = viewModelReceiverAddress.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.receiverName
                        viewModelReceiverName = viewModel.receiverName;
                    }
                    // receiverName uses id 3 and bit 0x8, because id 2 belongs to the stepView.
                    updateRegistration(3, viewModelReceiverName);

                    if (viewModelReceiverName != null) {
                        // read viewModel.receiverName.get()
                        viewModelReceiverNameGetValue = viewModelReceiverName.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deliveryTime
                        viewModelDeliveryTime = viewModel.deliveryTime;
                    }
                    updateRegistration(4, viewModelDeliveryTime);

                    if (viewModelDeliveryTime != null) {
                        // read viewModel.deliveryTime.get()
                        viewModelDeliveryTimeGetValue = viewModelDeliveryTime.get();
                    }
            }
            // receiverPhone uses id 5 and bit 0x20, so its mask is 0xe0.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.receiverPhone
                        viewModelReceiverPhone = viewModel.receiverPhone;
                    }
                    updateRegistration(5, viewModelReceiverPhone);

                    if (viewModelReceiverPhone != null) {
                        // read viewModel.receiverPhone.get()
                        viewModelReceiverPhoneGetValue = viewModelReceiverPhone.get();
                    }
            }
        }
        // Each write uses the same mask as its read, so only re-read fields are pushed. Null
        // values empty the view.
        if ((dirtyFlags & 0xd0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeliveryTime, viewModelDeliveryTimeGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReceiverPhone, viewModelReceiverPhoneGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderStatus, viewModelOrderStatusGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReceiverAddress, viewModelReceiverAddressGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReceiverName, viewModelReceiverNameGetValue);
        }
        // Runs the nested binding's pending work after this binding's own views are updated. It
        // does so on every pass, whichever bits were set.
        executeBindingsOn(stepView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.orderStatus
        flag 1 (0x2L): viewModel.receiverAddress
        flag 2 (0x4L): stepView
        flag 3 (0x8L): viewModel.receiverName
        flag 4 (0x10L): viewModel.deliveryTime
        flag 5 (0x20L): viewModel.receiverPhone
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
