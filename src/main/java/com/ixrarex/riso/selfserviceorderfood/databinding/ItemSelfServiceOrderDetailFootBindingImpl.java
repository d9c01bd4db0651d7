/*
 * Keeps fifteen text views in step with fifteen observable String fields of a SelfOrderDetailVM.
 * setViewModel and invalidateAll mark bits in a 17-bit dirty mask and request a rebind; once
 * registered, each field's observable marks only its own bit through onFieldChange.
 * executeBindings takes and clears the mask under the instance lock, then re-reads, re-registers
 * and re-displays every field whose own bit, the view-model bit or the invalidate-all bit is set.
 * Only the fields are observed, not the view model itself.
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
 * Binds item_self_service_order_detail_foot.xml: the views with ids go to slots 1 to 8, the root to
 * slot 0 and the order's values to slots 9 to 23. The view model's slots don't match their names;
 * SelfServiceOrderDetailActivity.onOrderDetailEvent fills orderStatus with the order number,
 * receiverPhone with the payment, orderPickupTime and orderRemark with the contact and phone, orderId
 * with the goods count, orderNo with the weight, receiverName with the goods amount, orderPayMethod
 * with the freight, tableNo, payAmount and couponAmount with the coupon, points and coin discounts,
 * and orderTotal with the amount paid.
 */
public class ItemSelfServiceOrderDetailFootBindingImpl extends ItemSelfServiceOrderDetailFootBinding {

    /**
     * No included layouts, so mapBindings resolves no include slots.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only the eight id views are keyed here. Slots 9 to 23 are absent, so mapBindings fills them
     * from the views' binding tags, and the constructor clears those tags afterwards.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.discountLayout, 1);
        sViewsWithIds.put(R.id.couponLayout, 2);
        sViewsWithIds.put(R.id.pointLayout, 3);
        sViewsWithIds.put(R.id.ecpLayout, 4);
        sViewsWithIds.put(R.id.packingBoxLayout, 5);
        sViewsWithIds.put(R.id.packingBoxText, 6);
        sViewsWithIds.put(R.id.storeTelLayout, 7);
        sViewsWithIds.put(R.id.storeTelText, 8);
    }

    /**
     * The cast below requires the inflated root to be a LinearLayout.
     */
    @NonNull
    private final android.widget.LinearLayout mRootView;
    /**
     * mboundView9 to mboundView23 each show one view-model field in flag order: bit 0 (shopName)
     * goes to view 9, bit 1 (orderStatus) to view 10, and so on up to bit 14 (orderTotal) in view
     * 23. The view number is always the bit number plus 9.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.TextView mboundView23;

    public ItemSelfServiceOrderDetailFootBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 24 slots: 0 for the root, 1 to 8 for the id views, 9 to 23 for the bound text views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 24, sIncludes, sViewsWithIds));
    }

    private ItemSelfServiceOrderDetailFootBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 15 local observable slots, numbered 0 to 14, one per view-model field.
        // updateRegistration and onFieldChange use the same numbers, so a sixteenth field would
        // need this count raised.
        super(bindingComponent, view,
                15
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.TextView) bindings[8]
        );

        mRootView = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to locate the view; each bound view below gets the same
        // treatment.
        mRootView.setTag(null);
        mboundView9 = (android.widget.TextView) bindings[9];
        mboundView9.setTag(null);
        mboundView10 = (android.widget.TextView) bindings[10];
        mboundView10.setTag(null);
        mboundView11 = (android.widget.TextView) bindings[11];
        mboundView11.setTag(null);
        mboundView12 = (android.widget.TextView) bindings[12];
        mboundView12.setTag(null);
        mboundView13 = (android.widget.TextView) bindings[13];
        mboundView13.setTag(null);
        mboundView14 = (android.widget.TextView) bindings[14];
        mboundView14.setTag(null);
        mboundView15 = (android.widget.TextView) bindings[15];
        mboundView15.setTag(null);
        mboundView16 = (android.widget.TextView) bindings[16];
        mboundView16.setTag(null);
        mboundView17 = (android.widget.TextView) bindings[17];
        mboundView17.setTag(null);
        mboundView18 = (android.widget.TextView) bindings[18];
        mboundView18.setTag(null);
        mboundView19 = (android.widget.TextView) bindings[19];
        mboundView19.setTag(null);
        mboundView20 = (android.widget.TextView) bindings[20];
        mboundView20.setTag(null);
        mboundView21 = (android.widget.TextView) bindings[21];
        mboundView21.setTag(null);
        mboundView22 = (android.widget.TextView) bindings[22];
        mboundView22.setTag(null);
        mboundView23 = (android.widget.TextView) bindings[23];
        mboundView23.setTag(null);
        setRootTag(view);
        // The all-ones initializer of mDirtyFlags runs before this body even though it is declared
        // at the end of the class; invalidateAll then narrows it to 0x10000. The first pass
        // therefore refreshes all fifteen texts, with null values while no view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10000 is flag 16, which every per-field mask includes (0x18000 plus the field's
            // bit). For example, 0x10000 & 0x18001 is nonzero, so this one bit refreshes every
            // view.
            mDirtyFlags = 0x10000L;
        }
        // Schedules executeBindings rather than running it now, so repeated requests before the
        // pass runs cost a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any of the 17 bits counts, and the value stays nonzero until executeBindings takes
            // the mask.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.orderDetailVM is handled here. Any other id returns false so the caller can tell
        // the variable does not belong to this layout. A value of the wrong type throws
        // ClassCastException in the cast.
        if (BR.orderDetailVM == variableId) {
            setViewModel((com.ixrarex.riso.selfserviceorderfood.viewmodel.SelfOrderDetailVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixrarex.riso.selfserviceorderfood.viewmodel.SelfOrderDetailVM ViewModel) {
        // Assigned before the flag is set, so the scheduled pass reads the new model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Flag 15 appears in every field mask, so a new model, or null, refreshes all fifteen
            // texts. OR keeps any bits already pending.
            mDirtyFlags |= 0x8000L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration, from 0 to 14. Any other id
        // returns false and no rebind follows. Each cast assumes its slot only ever holds an
        // ObservableField<String>, which executeBindings ensures.
        switch (localFieldId) {
            case 0 :
                return onViewModelShopNameChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onViewModelOrderStatusChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onViewModelOrderTimeChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onViewModelReceiverPhoneChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onViewModelOrderPickupTimeChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onViewModelOrderRemarkChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onViewModelOrderIdChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onViewModelOrderNoChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onViewModelReceiverNameChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onViewModelOrderPayMethodChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onViewModelDiscountAmountChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onViewModelTableNoChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onViewModelPayAmountChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onViewModelCouponAmountChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onViewModelOrderTotalChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 handler. Only a notification whose fieldId equals BR.ALL sets bit 0x1; any other id
     * returns false and the text stays as it is. A true result makes the base class request a
     * rebind, which then refreshes only mboundView9.
     */
    private boolean onViewModelShopNameChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelShopName, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 sets bit 0x2. Only the 0x18002 checks include that bit, so only mboundView10 is
     * re-read and re-set.
     */
    private boolean onViewModelOrderStatusChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelOrderStatus, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets bit 0x4, which the 0x18004 checks pick up for mboundView11.
     */
    private boolean onViewModelOrderTimeChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelOrderTime, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets bit 0x8, which feeds mboundView12 through the 0x18008 checks.
     */
    private boolean onViewModelReceiverPhoneChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelReceiverPhone, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 sets bit 0x10; the 0x18010 checks route it to mboundView13.
     */
    private boolean onViewModelOrderPickupTimeChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelOrderPickupTime, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 sets bit 0x20, which refreshes mboundView14 alone.
     */
    private boolean onViewModelOrderRemarkChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelOrderRemark, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 sets bit 0x40, picked up by the 0x18040 checks for mboundView15.
     */
    private boolean onViewModelOrderIdChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelOrderId, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 sets bit 0x80, which feeds mboundView16.
     */
    private boolean onViewModelOrderNoChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelOrderNo, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 sets bit 0x100; the 0x18100 checks send it to mboundView17.
     */
    private boolean onViewModelReceiverNameChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelReceiverName, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 sets bit 0x200, which refreshes mboundView18.
     */
    private boolean onViewModelOrderPayMethodChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelOrderPayMethod, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 sets bit 0x400. The 0x18400 checks read it for mboundView19, and like every handler
     * here it ignores ids other than BR.ALL.
     */
    private boolean onViewModelDiscountAmountChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelDiscountAmount, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 sets bit 0x800, which drives mboundView20.
     */
    private boolean onViewModelTableNoChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelTableNo, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 sets bit 0x1000; the 0x19000 checks route it to mboundView21.
     */
    private boolean onViewModelPayAmountChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelPayAmount, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 sets bit 0x2000, which drives mboundView22 through the 0x1a000 checks.
     */
    private boolean onViewModelCouponAmountChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelCouponAmount, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14 sets bit 0x4000, the highest field bit, read by the 0x1c000 checks for mboundView23.
     */
    private boolean onViewModelOrderTotalChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelOrderTotal, int fieldId) {
        if (fieldId == BR.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared in one locked step. A field change that arrives mid-pass
        // therefore sets a fresh bit and causes another pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every block in this pass uses the same model even if setViewModel runs
        // meanwhile.
        com.ixrarex.riso.selfserviceorderfood.viewmodel.SelfOrderDetailVM viewModel = mViewModel;
        // Every local starts null. A field whose bit is clear keeps null, but the matching setText
        // below is skipped under the same mask, so that null never reaches a view.
        androidx.databinding.ObservableField<java.lang.String> viewModelShopName = null;
        java.lang.String viewModelShopNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelOrderStatus = null;
        java.lang.String viewModelOrderStatusGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelOrderTime = null;
        java.lang.String viewModelOrderTimeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelReceiverPhone = null;
        java.lang.String viewModelReceiverPhoneGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelOrderPickupTime = null;
        java.lang.String viewModelOrderPickupTimeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelOrderRemark = null;
        java.lang.String viewModelOrderRemarkGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelOrderId = null;
        java.lang.String viewModelOrderIdGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelOrderNo = null;
        java.lang.String viewModelOrderNoGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelReceiverName = null;
        java.lang.String viewModelReceiverNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelOrderPayMethod = null;
        java.lang.String viewModelOrderPayMethodGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDiscountAmount = null;
        java.lang.String viewModelDiscountAmountGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTableNo = null;
        java.lang.String viewModelTableNoGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPayAmount = null;
        java.lang.String viewModelPayAmountGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCouponAmount = null;
        java.lang.String viewModelCouponAmountGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelOrderTotal = null;
        java.lang.String viewModelOrderTotalGet = null;

        // 0x1ffff covers bits 0 to 16; if none is set, the pass reads and writes nothing.
        if ((dirtyFlags & 0x1ffffL) != 0) {
            // 0x18001 is 0x10000 (invalidate all) plus 0x8000 (new view model) plus 0x1 (shopName
            // changed); any one of them triggers this block.
            if ((dirtyFlags & 0x18001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.shopName
                    viewModelShopName = viewModel.shopName;
                }
                // Moves slot 0's listener to the current observable. With a null model this passes
                // null, which drops the old listener, so a replaced model's field no longer marks
                // this binding dirty.
                updateRegistration(0, viewModelShopName);
                if (viewModelShopName != null) {
                    // read viewModel.shopName.get()
                    viewModelShopNameGet = viewModelShopName.get();
                }
            }
            // 0x18002 is the shared 0x18000 plus orderStatus's bit 0x2.
            if ((dirtyFlags & 0x18002L) != 0) {
                if (viewModel != null) {
                    // read viewModel.orderStatus
                    viewModelOrderStatus = viewModel.orderStatus;
                }
                // The slot number must match case 1 in onFieldChange; otherwise a change here
                // would set another field's bit and refresh the wrong view.
                updateRegistration(1, viewModelOrderStatus);
                if (viewModelOrderStatus != null) {
                    // read viewModel.orderStatus.get()
                    viewModelOrderStatusGet = viewModelOrderStatus.get();
                }
            }
            if ((dirtyFlags & 0x18004L) != 0) {
                if (viewModel != null) {
                    // read viewModel.orderTime
                    viewModelOrderTime = viewModel.orderTime;
                }
                updateRegistration(2, viewModelOrderTime);
                if (viewModelOrderTime != null) {
                    // read viewModel.orderTime.get()
                    viewModelOrderTimeGet = viewModelOrderTime.get();
                }
            }
            if ((dirtyFlags & 0x18008L) != 0) {
                if (viewModel != null) {
                    // read viewModel.receiverPhone
                    viewModelReceiverPhone = viewModel.receiverPhone;
                }
                updateRegistration(3, viewModelReceiverPhone);
                if (viewModelReceiverPhone != null) {
                    // read viewModel.receiverPhone.get()
                    viewModelReceiverPhoneGet = viewModelReceiverPhone.get();
                }
            }
            if ((dirtyFlags & 0x18010L) != 0) {
                if (viewModel != null) {
                    // read viewModel.orderPickupTime
                    viewModelOrderPickupTime = viewModel.orderPickupTime;
                }
                updateRegistration(4, viewModelOrderPickupTime);
                if (viewModelOrderPickupTime != null) {
                    // read viewModel.orderPickupTime.get()
                    viewModelOrderPickupTimeGet = viewModelOrderPickupTime.get();
                }
            }
            if ((dirtyFlags & 0x18020L) != 0) {
                if (viewModel != null) {
                    // read viewModel.orderRemark
                    viewModelOrderRemark = viewModel.orderRemark;
                }
                updateRegistration(5, viewModelOrderRemark);
                if (viewModelOrderRemark != null) {
                    // read viewModel.orderRemark.get()
                    viewModelOrderRemarkGet = viewModelOrderRemark.get();
                }
            }
            if ((dirtyFlags & 0x18040L) != 0) {
                if (viewModel != null) {
                    // read viewModel.orderId
                    viewModelOrderId = viewModel.orderId;
                }
                // Slot 6 here pairs with bit 0x40 in onViewModelOrderIdChanged.
                updateRegistration(6, viewModelOrderId);
                if (viewModelOrderId != null) {
                    // read viewModel.orderId.get()
                    viewModelOrderIdGet = viewModelOrderId.get();
                }
            }
            if ((dirtyFlags & 0x18080L) != 0) {
                if (viewModel != null) {
                    // read viewModel.orderNo
                    viewModelOrderNo = viewModel.orderNo;
                }
                updateRegistration(7, viewModelOrderNo);
                if (viewModelOrderNo != null) {
                    // read viewModel.orderNo.get()
                    viewModelOrderNoGet = viewModelOrderNo.get();
                }
            }
            if ((dirtyFlags & 0x18100L) != 0) {
                if (viewModel != null) {
                    // read viewModel.receiverName
                    viewModelReceiverName = viewModel.receiverName;
                }
                updateRegistration(8, viewModelReceiverName);
                if (viewModelReceiverName != null) {
                    // read viewModel.receiverName.get()
                    viewModelReceiverNameGet = viewModelReceiverName.get();
                }
            }
            if ((dirtyFlags & 0x18200L) != 0) {
                if (viewModel != null) {
                    // read viewModel.orderPayMethod
                    viewModelOrderPayMethod = viewModel.orderPayMethod;
                }
                updateRegistration(9, viewModelOrderPayMethod);
                if (viewModelOrderPayMethod != null) {
                    // read viewModel.orderPayMethod.get()
                    viewModelOrderPayMethodGet = viewModelOrderPayMethod.get();
                }
            }
            if ((dirtyFlags & 0x18400L) != 0) {
                if (viewModel != null) {
                    // read viewModel.discountAmount
                    viewModelDiscountAmount = viewModel.discountAmount;
                }
                updateRegistration(10, viewModelDiscountAmount);
                if (viewModelDiscountAmount != null) {
                    // read viewModel.discountAmount.get()
                    viewModelDiscountAmountGet = viewModelDiscountAmount.get();
                }
            }
            if ((dirtyFlags & 0x18800L) != 0) {
                if (viewModel != null) {
                    // read viewModel.tableNo
                    viewModelTableNo = viewModel.tableNo;
                }
                updateRegistration(11, viewModelTableNo);
                if (viewModelTableNo != null) {
                    // read viewModel.tableNo.get()
                    viewModelTableNoGet = viewModelTableNo.get();
                }
            }
            // 0x19000 is 0x18000 plus payAmount's bit 0x1000; the hex addition carries into the
            // 0x10000 digit.
            if ((dirtyFlags & 0x19000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.payAmount
                    viewModelPayAmount = viewModel.payAmount;
                }
                updateRegistration(12, viewModelPayAmount);
                if (viewModelPayAmount != null) {
                    // read viewModel.payAmount.get()
                    viewModelPayAmountGet = viewModelPayAmount.get();
                }
            }
            // 0x1a000 is 0x18000 plus couponAmount's bit 0x2000.
            if ((dirtyFlags & 0x1a000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.couponAmount
                    viewModelCouponAmount = viewModel.couponAmount;
                }
                updateRegistration(13, viewModelCouponAmount);
                if (viewModelCouponAmount != null) {
                    // read viewModel.couponAmount.get()
                    viewModelCouponAmountGet = viewModelCouponAmount.get();
                }
            }
            // 0x1c000 is 0x18000 plus orderTotal's bit 0x4000.
            if ((dirtyFlags & 0x1c000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.orderTotal
                    viewModelOrderTotal = viewModel.orderTotal;
                }
                updateRegistration(14, viewModelOrderTotal);
                if (viewModelOrderTotal != null) {
                    // read viewModel.orderTotal.get()
                    viewModelOrderTotalGet = viewModelOrderTotal.get();
                }
            }
        }
        // Writes start only after every read, and each uses its read's mask, so a view is written
        // only in a pass where its value was just read. TextViewBindingAdapter.setText leaves a
        // view untouched when its text has not changed.
        if ((dirtyFlags & 0x18001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelShopNameGet);
        }
        if ((dirtyFlags & 0x18002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelOrderStatusGet);
        }
        if ((dirtyFlags & 0x18004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelOrderTimeGet);
        }
        if ((dirtyFlags & 0x18008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelReceiverPhoneGet);
        }
        if ((dirtyFlags & 0x18010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelOrderPickupTimeGet);
        }
        if ((dirtyFlags & 0x18020L) != 0) {
            // Trace: after orderRemark's observable is set, onFieldChange case 5 sets bit 0x20.
            // This pass then sees 0x20 & 0x1ffff nonzero, and only the 0x18020 blocks match, so
            // orderRemark is re-read, slot 5 is re-registered and only mboundView14 gets new text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, viewModelOrderRemarkGet);
        }
        if ((dirtyFlags & 0x18040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, viewModelOrderIdGet);
        }
        if ((dirtyFlags & 0x18080L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, viewModelOrderNoGet);
        }
        if ((dirtyFlags & 0x18100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, viewModelReceiverNameGet);
        }
        if ((dirtyFlags & 0x18200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, viewModelOrderPayMethodGet);
        }
        if ((dirtyFlags & 0x18400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, viewModelDiscountAmountGet);
        }
        if ((dirtyFlags & 0x18800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, viewModelTableNoGet);
        }
        if ((dirtyFlags & 0x19000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, viewModelPayAmountGet);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, viewModelCouponAmountGet);
        }
        if ((dirtyFlags & 0x1c000L) != 0) {
            // The last of the fifteen writes; orderTotal's text goes to the view with the highest
            // slot, 23.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, viewModelOrderTotalGet);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.shopName
        flag 1 (0x2L): viewModel.orderStatus
        flag 2 (0x4L): viewModel.orderTime
        flag 3 (0x8L): viewModel.receiverPhone
        flag 4 (0x10L): viewModel.orderPickupTime
        flag 5 (0x20L): viewModel.orderRemark
        flag 6 (0x40L): viewModel.orderId
        flag 7 (0x80L): viewModel.orderNo
        flag 8 (0x100L): viewModel.receiverName
        flag 9 (0x200L): viewModel.orderPayMethod
        flag 10 (0x400L): viewModel.discountAmount
        flag 11 (0x800L): viewModel.tableNo
        flag 12 (0x1000L): viewModel.payAmount
        flag 13 (0x2000L): viewModel.couponAmount
        flag 14 (0x4000L): viewModel.orderTotal
        flag 15 (0x8000L): viewModel
        flag 16 (0x10000L): null
    flag mapping end*/
}
