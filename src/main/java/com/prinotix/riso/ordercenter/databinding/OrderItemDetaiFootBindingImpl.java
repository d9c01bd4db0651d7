/*
 * Binds the order-detail footer layout to an OrderDetailVM. Thirteen string ObservableFields on
 * the view model feed thirteen TextViews, one field to each view. The remaining views are passed
 * to the superclass constructor and receive no values here. The constructor locates views through
 * mapBindings and then calls invalidateAll to schedule a first full pass. Replacing the view model
 * or changing a registered field sets bits in mDirtyFlags under a lock and requests a rebind.
 * executeBindings later takes and clears those bits, re-reads only the flagged fields,
 * re-registers listeners on them and pushes their values into the matching TextViews.
 */
package com.prinotix.riso.ordercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prinotix.riso.ordercenter.BR;
import com.prinotix.riso.ordercenter.R;

/**
 * The view-model reference lives in mViewModel, which is inherited because it is not declared
 * here. Every update to the views goes through the dirty-flag cycle, not through direct setText
 * calls.
 */
public class OrderItemDetaiFootBindingImpl extends OrderItemDetaiFootBinding  {

    /**
     * This layout has no included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps layout view ids to slots in the bindings array, filling slots 14 to 26. Slots 0 to 13
     * are absent here and are the views located by binding tag; the setTag(null) calls in the
     * constructor clear those tags.
     */
    @Nullable
    private static final android.util.SparseIntArray viewIndexes = new android.util.SparseIntArray();
    static {
        viewIndexes.put(R.id.rly_lunch_box_fee, 14);
        viewIndexes.put(R.id.tv_lunch_box_fee, 15);
        viewIndexes.put(R.id.lly_delivery, 16);
        viewIndexes.put(R.id.lly_invoice_info, 17);
        viewIndexes.put(R.id.rlyRemark, 18);
        viewIndexes.put(R.id.tvRemark, 19);
        viewIndexes.put(R.id.rly_freight, 20);
        viewIndexes.put(R.id.rly_coupon, 21);
        viewIndexes.put(R.id.rly_points, 22);
        viewIndexes.put(R.id.rly_ecp, 23);
        viewIndexes.put(R.id.rly_discount, 24);
        viewIndexes.put(R.id.llyStoreTel, 25);
        viewIndexes.put(R.id.tv_service_phoneno, 26);
    }
    /**
     * The root view, at slot 0. It is held privately so its tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * The TextView at slot 6, which shows payAmount. It has no entry in viewIndexes, so it is
     * reached only through its binding tag and this private field.
     */
    @NonNull
    private final android.widget.TextView mainText;

    public OrderItemDetaiFootBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns a 27-element array indexed by slot (0 to 26). The
        // private constructor then unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, includes, viewIndexes));
    }
    private OrderItemDetaiFootBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument 13 is the number of observable local fields. It matches onFieldChange cases
        // 0 to 12 and flag bits 0x1 to 0x1000. Each cast takes the view stored at that slot, so a
        // slot holding a view of another type fails here with ClassCastException.
        super(bindingComponent, root, 13
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find this view. The same is
        // done below for every tag-located TextView.
        this.rootLayout.setTag(null);
        this.mainText = (android.widget.TextView) bindings[6];
        this.mainText.setTag(null);
        this.tvCouponAmount.setTag(null);
        this.tvDeliveryAddress.setTag(null);
        this.tvDeliveryType.setTag(null);
        this.tvDiscountAmount.setTag(null);
        this.tvEcpAmount.setTag(null);
        this.tvFreightAmount.setTag(null);
        this.tvInvoiceInfo.setTag(null);
        this.tvOrderNo.setTag(null);
        this.tvPointsAmount.setTag(null);
        this.tvSendTime.setTag(null);
        this.tvStoreTel.setTag(null);
        this.tvTotalPrice.setTag(null);
        // Stores this binding on the root view so it can be looked up from the root later.
        setRootTag(root);
        // Must come after every view field is assigned, because the pass it schedules writes into
        // those views.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x4000 rather than OR-ing into them. Every mask used in
     * executeBindings (0x6001 to 0x6800, plus 0x7000) contains 0x4000. The next pass therefore
     * re-reads and re-registers all thirteen fields. Example: 0x4000 & 0x6001 = 0x4000, which is
     * non-zero, so invoiceInfo is read.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        // Defers executeBindings to a later frame instead of running it inline.
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, that is, between a change and the next
     * executeBindings, which zeros the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted. Its value is cast to OrderDetailVM, so another type under
     * that id throws ClassCastException. Any other id leaves state untouched and returns false.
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
     * Bit 0x2000 is part of every field mask. A new view model, including null, therefore makes
     * the next pass read all thirteen fields from it and move the listener registrations onto its
     * fields.
     */
    @Override
    public void setViewModel(@Nullable com.prinotix.riso.ordercenter.viewmodel.OrderDetailVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules the pass. Without this call, the set bit would wait until something else runs
        // the pending bindings.
        super.requestRebind();
    }

    /**
     * Receives the local id that updateRegistration was given in executeBindings. The ids are: 0
     * invoiceInfo, 1 deliveryType, 2 couponAmount, 3 payAmount, 4 pointsAmount, 5 orderNo, 6
     * totalPrice, 7 discountAmount, 8 ecpAmount, 9 freightAmount, 10 sendTime, 11 deliveryAddress,
     * 12 storeTel. The base class requests a rebind only when this method returns true.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onField0Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onField1Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onField2Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onField3Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onField4Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onField5Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onField6Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onField7Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onField8Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onField9Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onField10Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onField11Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onField12Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An id with no case marks nothing and reports no change.
        return false;
    }
    /**
     * Only a whole-value change (BR._all, the id a set on an ObservableField notifies with) marks
     * bit 0x1. The value is not taken from the parameter; executeBindings re-reads it from the
     * view model.
     */
    private boolean onField0Changed(androidx.databinding.ObservableField<java.lang.String> ViewModelField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, using bit 0x2. Each following handler differs only in its bit, and that bit
     * must stay equal to 1 << localFieldId for the masks in executeBindings to match.
     */
    private boolean onField1Changed(androidx.databinding.ObservableField<java.lang.String> ViewModelField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onField2Changed(androidx.databinding.ObservableField<java.lang.String> ViewModelField, int fieldId) {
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
    private boolean onField6Changed(androidx.databinding.ObservableField<java.lang.String> ViewModelField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onField7Changed(androidx.databinding.ObservableField<java.lang.String> ViewModelField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onField8Changed(androidx.databinding.ObservableField<java.lang.String> ViewModelField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onField9Changed(androidx.databinding.ObservableField<java.lang.String> ViewModelField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onField10Changed(androidx.databinding.ObservableField<java.lang.String> ViewModelField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onField11Changed(androidx.databinding.ObservableField<java.lang.String> ViewModelField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * The last field handler, with bit 0x1000. It is the only field bit that, OR-ed with 0x6000,
     * gives a mask starting with 0x7.
     */
    private boolean onField12Changed(androidx.databinding.ObservableField<java.lang.String> ViewModelField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeros mDirtyFlags under the lock before any work. A change that arrives while
     * this pass runs sets fresh bits, which lead to another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once into a local, so the whole pass uses one view model even if
        // setViewModel runs meanwhile; that call sets its own bit for the next pass.
        com.prinotix.riso.ordercenter.viewmodel.OrderDetailVM viewModel = mViewModel;
        // Every value starts as null. A field whose block is skipped keeps null, but its TextView
        // write is skipped too, because it uses the same mask.
        androidx.databinding.ObservableField<java.lang.String> viewModelInvoiceInfo = null;
        java.lang.String viewModelInvoiceInfoGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDeliveryType = null;
        java.lang.String viewModelDeliveryTypeGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCouponAmount = null;
        java.lang.String viewModelCouponAmountGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPayAmount = null;
        java.lang.String viewModelPayAmountGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPointsAmount = null;
        java.lang.String viewModelPointsAmountGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelOrderNo = null;
        java.lang.String viewModelOrderNoGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTotalPrice = null;
        java.lang.String viewModelTotalPriceGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDiscountAmount = null;
        java.lang.String viewModelDiscountAmountGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEcpAmount = null;
        java.lang.String viewModelEcpAmountGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFreightAmount = null;
        java.lang.String viewModelFreightAmountGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSendTime = null;
        java.lang.String viewModelSendTimeGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDeliveryAddress = null;
        java.lang.String viewModelDeliveryAddressGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStoreTel = null;
        java.lang.String viewModelStoreTelGetValue = null;

        // 0x7fff covers all fifteen bits, so with none set nothing is read.
        if ((dirtyFlags & 0x7fffL) != 0) {
            // Each block's mask is its own field bit plus 0x2000 (view model replaced) and 0x4000
            // (full invalidation). Example: after an invoiceInfo change, dirtyFlags is 0x1. Then
            // 0x1 & 0x6001 = 0x1, so this block runs, while 0x1 & 0x6002 = 0 skips the next block.
            if ((dirtyFlags & 0x6001L) != 0) {

                    // With a null view model the field reference stays null.
                    if (viewModel != null) {
                        // read viewModel.invoiceInfo
                        viewModelInvoiceInfo = viewModel.invoiceInfo;
                    }
                    // Ties local id 0 to this field. The listener moves if the view model now
                    // holds a different ObservableField and is dropped when the reference is null.
                    // The id must stay equal to case 0 in onFieldChange and to bit 0x1.
                    updateRegistration(0, viewModelInvoiceInfo);

                    // A null field, or a field holding null, yields null text, which empties the
                    // TextView.
                    if (viewModelInvoiceInfo != null) {
                        // read viewModel.invoiceInfo.get()
                        viewModelInvoiceInfoGetValue = viewModelInvoiceInfo.get();
                    }
            }
            if ((dirtyFlags & 0x6002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deliveryType
                        viewModelDeliveryType = viewModel.deliveryType;
                    }
                    updateRegistration(1, viewModelDeliveryType);

                    if (viewModelDeliveryType != null) {
                        // read viewModel.deliveryType.get()
                        viewModelDeliveryTypeGetValue = viewModelDeliveryType.get();
                    }
            }
            if ((dirtyFlags & 0x6004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.couponAmount
                        viewModelCouponAmount = viewModel.couponAmount;
                    }
                    updateRegistration(2, viewModelCouponAmount);

                    if (viewModelCouponAmount != null) {
                        // read viewModel.couponAmount.get()
                        viewModelCouponAmountGetValue = viewModelCouponAmount.get();
                    }
            }
            // payAmount is registered under id 3. It is written to mainText, the TextView held in
            // this class, rather than to one of the superclass views.
            if ((dirtyFlags & 0x6008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.payAmount
                        viewModelPayAmount = viewModel.payAmount;
                    }
                    updateRegistration(3, viewModelPayAmount);

                    if (viewModelPayAmount != null) {
                        // read viewModel.payAmount.get()
                        viewModelPayAmountGetValue = viewModelPayAmount.get();
                    }
            }
            if ((dirtyFlags & 0x6010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pointsAmount
                        viewModelPointsAmount = viewModel.pointsAmount;
                    }
                    updateRegistration(4, viewModelPointsAmount);

                    if (viewModelPointsAmount != null) {
                        // read viewModel.pointsAmount.get()
                        viewModelPointsAmountGetValue = viewModelPointsAmount.get();
                    }
            }
            if ((dirtyFlags & 0x6020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.orderNo
                        viewModelOrderNo = viewModel.orderNo;
                    }
                    updateRegistration(5, viewModelOrderNo);

                    if (viewModelOrderNo != null) {
                        // read viewModel.orderNo.get()
                        viewModelOrderNoGetValue = viewModelOrderNo.get();
                    }
            }
            // totalPrice uses id 6 and bit 0x40.
            if ((dirtyFlags & 0x6040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalPrice
                        viewModelTotalPrice = viewModel.totalPrice;
                    }
                    updateRegistration(6, viewModelTotalPrice);

                    if (viewModelTotalPrice != null) {
                        // read viewModel.totalPrice.get()
                        viewModelTotalPriceGetValue = viewModelTotalPrice.get();
                    }
            }
            if ((dirtyFlags & 0x6080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.discountAmount
                        viewModelDiscountAmount = viewModel.discountAmount;
                    }
                    updateRegistration(7, viewModelDiscountAmount);

                    if (viewModelDiscountAmount != null) {
                        // read viewModel.discountAmount.get()
                        viewModelDiscountAmountGetValue = viewModelDiscountAmount.get();
                    }
            }
            if ((dirtyFlags & 0x6100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ecpAmount
                        viewModelEcpAmount = viewModel.ecpAmount;
                    }
                    updateRegistration(8, viewModelEcpAmount);

                    if (viewModelEcpAmount != null) {
                        // read viewModel.ecpAmount.get()
                        viewModelEcpAmountGetValue = viewModelEcpAmount.get();
                    }
            }
            if ((dirtyFlags & 0x6200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.freightAmount
                        viewModelFreightAmount = viewModel.freightAmount;
                    }
                    updateRegistration(9, viewModelFreightAmount);

                    if (viewModelFreightAmount != null) {
                        // read viewModel.freightAmount.get()
                        viewModelFreightAmountGetValue = viewModelFreightAmount.get();
                    }
            }
            // sendTime uses id 10 and bit 0x400.
            if ((dirtyFlags & 0x6400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sendTime
                        viewModelSendTime = viewModel.sendTime;
                    }
                    updateRegistration(10, viewModelSendTime);

                    if (viewModelSendTime != null) {
                        // read viewModel.sendTime.get()
                        viewModelSendTimeGetValue = viewModelSendTime.get();
                    }
            }
            if ((dirtyFlags & 0x6800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deliveryAddress
                        viewModelDeliveryAddress = viewModel.deliveryAddress;
                    }
                    updateRegistration(11, viewModelDeliveryAddress);

                    if (viewModelDeliveryAddress != null) {
                        // read viewModel.deliveryAddress.get()
                        viewModelDeliveryAddressGetValue = viewModelDeliveryAddress.get();
                    }
            }
            // storeTel's bit 0x1000 plus 0x6000 gives mask 0x7000.
            if ((dirtyFlags & 0x7000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.storeTel
                        viewModelStoreTel = viewModel.storeTel;
                    }
                    // Id 12 is the highest local id and must stay below the 13 given to the
                    // superclass constructor.
                    updateRegistration(12, viewModelStoreTel);

                    if (viewModelStoreTel != null) {
                        // read viewModel.storeTel.get()
                        viewModelStoreTelGetValue = viewModelStoreTel.get();
                    }
            }
        }
        // All writes happen after all reads, and each is guarded by the same mask as its read, so
        // a view is touched only when its field was just re-read. The writes run in a different
        // order from the reads, but none depends on another.
        if ((dirtyFlags & 0x6008L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the new text matches what the
            // view already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mainText, viewModelPayAmountGetValue);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCouponAmount, viewModelCouponAmountGetValue);
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeliveryAddress, viewModelDeliveryAddressGetValue);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeliveryType, viewModelDeliveryTypeGetValue);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiscountAmount, viewModelDiscountAmountGetValue);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEcpAmount, viewModelEcpAmountGetValue);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFreightAmount, viewModelFreightAmountGetValue);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInvoiceInfo, viewModelInvoiceInfoGetValue);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderNo, viewModelOrderNoGetValue);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPointsAmount, viewModelPointsAmountGetValue);
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSendTime, viewModelSendTimeGetValue);
        }
        // Uses mask 0x7000 to match the storeTel read block.
        if ((dirtyFlags & 0x7000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoreTel, viewModelStoreTelGetValue);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            // totalPrice is written last. Its mask, 0x6040, pairs with the id-6 read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalPrice, viewModelTotalPriceGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.invoiceInfo
        flag 1 (0x2L): viewModel.deliveryType
        flag 2 (0x4L): viewModel.couponAmount
        flag 3 (0x8L): viewModel.payAmount
        flag 4 (0x10L): viewModel.pointsAmount
        flag 5 (0x20L): viewModel.orderNo
        flag 6 (0x40L): viewModel.totalPrice
        flag 7 (0x80L): viewModel.discountAmount
        flag 8 (0x100L): viewModel.ecpAmount
        flag 9 (0x200L): viewModel.freightAmount
        flag 10 (0x400L): viewModel.sendTime
        flag 11 (0x800L): viewModel.deliveryAddress
        flag 12 (0x1000L): viewModel.storeTel
        flag 13 (0x2000L): viewModel
        flag 14 (0x4000L): null
    flag mapping end*/
}
