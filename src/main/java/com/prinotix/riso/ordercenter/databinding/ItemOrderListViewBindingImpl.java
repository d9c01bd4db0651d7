/*
 * Builds the order list item binding by mapping twenty-two ids to slots and handing those views to
 * the abstract class. There are no variables and no observed fields, so the dirty mask has a
 * single bit. The constructor sets that bit, and executeBindings clears it without touching any
 * view. The binding pass therefore only resets the pending state.
 */
package com.prinotix.riso.ordercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prinotix.riso.ordercenter.BR;
import com.prinotix.riso.ordercenter.R;

public class ItemOrderListViewBindingImpl extends ItemOrderListViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view with an id takes a slot after the root, slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.orderItemLayout, 1);
        sViewsWithIds.put(R.id.tvStoreName, 2);
        sViewsWithIds.put(R.id.tvTradeCode, 3);
        sViewsWithIds.put(R.id.tvOrderStatus, 4);
        sViewsWithIds.put(R.id.singleGoodsLayout, 5);
        sViewsWithIds.put(R.id.sdvGoodsPic, 6);
        sViewsWithIds.put(R.id.tvSkuName, 7);
        sViewsWithIds.put(R.id.tvUnitPrice, 8);
        sViewsWithIds.put(R.id.tvQuantity, 9);
        sViewsWithIds.put(R.id.presaleTag, 10);
        sViewsWithIds.put(R.id.picListLayout, 11);
        sViewsWithIds.put(R.id.tvGoodsState, 12);
        sViewsWithIds.put(R.id.tvSortCode, 13);
        sViewsWithIds.put(R.id.deliveryTimeLayout, 14);
        sViewsWithIds.put(R.id.tvDeliveryTime, 15);
        sViewsWithIds.put(R.id.tvEstimateTime, 16);
        sViewsWithIds.put(R.id.tvFreight, 17);
        sViewsWithIds.put(R.id.tvPayAmount, 18);
        sViewsWithIds.put(R.id.countdownLayout, 19);
        sViewsWithIds.put(R.id.tvCountdown, 20);
        sViewsWithIds.put(R.id.btnPay, 21);
        sViewsWithIds.put(R.id.btnComment, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemOrderListViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 23 slots: the root at slot 0 and the twenty-two ids at slots 1 to 22.
        // mapBindings fills them all in a single walk of the tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ItemOrderListViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 observed fields, nothing is registered for change callbacks. The arguments follow
        // the field order, so btnComment comes first from slot 22 and orderItemLayout comes from
        // slot 1.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[21]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        // The root must be a LinearLayout. Its tag is cleared, and the binding is then stored on
        // root so that bind can find it later.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit, so hasPendingBindings returns true until the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only bit. It stands for the whole layout because there is nothing
                // finer to track.
                mDirtyFlags = 0x1L;
        }
        // The scheduled pass does no view work, but it still clears the bit.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true only between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing to mark, and returning false tells the base
        // class that no rebind is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the mask to 0 is what makes hasPendingBindings return false after the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
