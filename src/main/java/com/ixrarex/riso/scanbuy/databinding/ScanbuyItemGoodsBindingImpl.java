/*
 * Keeps four string fields of a ScanBuyItemVM in step with four TextViews and refreshes only the
 * views whose source changed. setVm and the field listeners each OR a bit into mDirtyFlags and
 * request a rebind; executeBindings later takes and clears those bits, rereads only the matching
 * fields and moves its listeners to the current model. Bits 0 to 3 follow the four observable
 * fields, bit 4 a new model and bit 5 a full invalidate, so bits 4 and 5 refresh every view. Every
 * read and write of mDirtyFlags happens under this object's lock.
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
 * Binds scanbuy_item_goods.xml: the views with ids go to slots 1 to 15, the root to slot 0, the
 * name, price and unit to slots 16 to 18. The row's view model slots don't match their names
 * (ScanBuyCartAdapter.GeneralViewHolder.bind): itemPrice holds the name, itemCount the price,
 * itemSubtotal the unit and itemImage the count or the delete word, shown in tvCount.
 */
public class ScanbuyItemGoodsBindingImpl extends ScanbuyItemGoodsBinding {

    /**
     * No included layouts, so mapBindings creates no nested bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Gives each view id its index in the array mapBindings returns; these indices must match the
     * casts in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.swipeLayout, 1);
        sViewsWithIds.put(R.id.contentLayout, 2);
        sViewsWithIds.put(R.id.normalLayout, 3);
        sViewsWithIds.put(R.id.ivProduct, 4);
        sViewsWithIds.put(R.id.tvPeriod, 5);
        sViewsWithIds.put(R.id.tvDiscount, 6);
        sViewsWithIds.put(R.id.tvQuantity, 7);
        sViewsWithIds.put(R.id.tvUnitPrice, 8);
        sViewsWithIds.put(R.id.ivReduce, 9);
        sViewsWithIds.put(R.id.tvCount, 10);
        sViewsWithIds.put(R.id.ivAdd, 11);
        sViewsWithIds.put(R.id.llOtherPromotion, 12);
        sViewsWithIds.put(R.id.vEndLine, 13);
        sViewsWithIds.put(R.id.deleteArea, 14);
        sViewsWithIds.put(R.id.btnDelete, 15);
    }

    @NonNull
    private final android.widget.LinearLayout mRootView;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;

    /**
     * 19 slots: the root at 0, the fifteen id views at 1 to 15 and the three bound TextViews at 16
     * to 18, which mapBindings finds by their binding tags.
     */
    public ScanbuyItemGoodsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 19, sIncludes, sViewsWithIds));
    }

    private ScanbuyItemGoodsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 4 observable slots; updateRegistration uses ids 0 to 3 and onFieldChange switches on the
        // same ids.
        super(bindingComponent, view,
                4
                , (com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.LinearLayout) bindings[12]
                , (android.view.View) bindings[13]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.TextView) bindings[15]
        );

        mRootView = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to locate the view.
        mRootView.setTag(null);
        mboundView16 = (android.widget.TextView) bindings[16];
        mboundView16.setTag(null);
        mboundView17 = (android.widget.TextView) bindings[17];
        mboundView17.setTag(null);
        mboundView18 = (android.widget.TextView) bindings[18];
        mboundView18.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(view);
        // Sets the full-refresh bit, so the first executeBindings fills all four views even before
        // a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing the all-ones starting value; 0x20 alone still
            // matches all four masks in executeBindings.
            mDirtyFlags = 0x20L;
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
        // Only BR.bindingIdTwentyFour is accepted; for any other id the value is not stored and
        // false is returned.
        if (BR.bindingIdTwentyFour == variableId) {
            setVm((com.ixrarex.riso.scanbuy.viewmodel.ScanBuyItemVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.ixrarex.riso.scanbuy.viewmodel.ScanBuyItemVM Vm) {
        // The model is stored before bit 4 is set, so a pass that sees the bit reads the new
        // model.
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a watched observable notifies; localFieldId is the slot given to
        // updateRegistration. Returning true asks for a rebind, and false ignores the event.
        switch (localFieldId) {
            case 0 :
                return onVmItemPriceChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onVmItemCountChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onVmItemSubtotalChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onVmItemImageChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onVmItemPriceChanged(androidx.databinding.ObservableField<java.lang.String> VmItemPrice, int fieldId) {
        // Only a notification carrying BR.allBindingId marks bit 0; any other field id leaves the
        // flags alone and returns false. The three handlers below work the same way for bits 1, 2
        // and 3.
        if (fieldId == BR.allBindingId) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onVmItemCountChanged(androidx.databinding.ObservableField<java.lang.String> VmItemCount, int fieldId) {
        if (fieldId == BR.allBindingId) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onVmItemSubtotalChanged(androidx.databinding.ObservableField<java.lang.String> VmItemSubtotal, int fieldId) {
        if (fieldId == BR.allBindingId) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onVmItemImageChanged(androidx.databinding.ObservableField<java.lang.String> VmItemImage, int fieldId) {
        if (fieldId == BR.allBindingId) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are copied and cleared in one locked step, so a change that arrives while
            // views are being written sets fresh bits for another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixrarex.riso.scanbuy.viewmodel.ScanBuyItemVM vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmItemPrice = null;
        java.lang.String vmItemPriceGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmItemCount = null;
        java.lang.String vmItemCountGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmItemSubtotal = null;
        java.lang.String vmItemSubtotalGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmItemImage = null;
        java.lang.String vmItemImageGet = null;

        // 0x3f covers all six bits; with none set, no field is read.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 is bits 0, 4 and 5: itemPrice changed, a new model, or a full refresh. Example:
            // if only itemCount fired, dirtyFlags is 0x2, 0x2 & 0x31 is 0 and this block is
            // skipped, while 0x2 & 0x32 is 0x2, so only the count text is reread.
            if ((dirtyFlags & 0x31L) != 0) {
                if (vm != null) {
                    // read vm.itemPrice
                    vmItemPrice = vm.itemPrice;
                }
                // Runs even when the field is null: it moves the slot 0 listener to the current
                // model's field, or drops it when there is none, so an old model's changes stop
                // reaching this row.
                updateRegistration(0, vmItemPrice);
                if (vmItemPrice != null) {
                    // read vm.itemPrice.get()
                    vmItemPriceGet = vmItemPrice.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (vm != null) {
                    // read vm.itemCount
                    vmItemCount = vm.itemCount;
                }
                updateRegistration(1, vmItemCount);
                if (vmItemCount != null) {
                    // read vm.itemCount.get()
                    vmItemCountGet = vmItemCount.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (vm != null) {
                    // read vm.itemSubtotal
                    vmItemSubtotal = vm.itemSubtotal;
                }
                updateRegistration(2, vmItemSubtotal);
                if (vmItemSubtotal != null) {
                    // read vm.itemSubtotal.get()
                    vmItemSubtotalGet = vmItemSubtotal.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (vm != null) {
                    // read vm.itemImage
                    vmItemImage = vm.itemImage;
                }
                updateRegistration(3, vmItemImage);
                if (vmItemImage != null) {
                    // read vm.itemImage.get()
                    vmItemImageGet = vmItemImage.get();
                }
            }
        }
        // Uses the same mask as the read above, so a view is written only when its value was just
        // reread; a null model or field passes null as the text.
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, vmItemPriceGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, vmItemCountGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, vmItemSubtotalGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // tvCount is the one view with an id that is filled here, so it is reachable both as a
            // public field and through vm.itemImage.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, vmItemImageGet);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.itemPrice
        flag 1 (0x2L): vm.itemCount
        flag 2 (0x4L): vm.itemSubtotal
        flag 3 (0x8L): vm.itemImage
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
    flag mapping end*/
}
