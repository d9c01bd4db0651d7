/*
 * Binds the order header layout: the static table gives each of its 32 id'd views a slot from 1 to
 * 32, the constructor hands those views to OrderItemHeadBinding, and the only data shown is the
 * view model's deliveryTimeText written into tvDeliveryTime. setViewModel and invalidateAll raise
 * bits in mDirtyFlags and ask for a rebind, and onFieldChange raises a bit and returns true so the
 * base class can do the same. executeBindings later takes and clears all bits under the object
 * lock and rewrites the text if any was set. Bit 0x1 marks a change inside deliveryTimeText, 0x2 a
 * new view model and 0x4 a full refresh, so 0x7 covers all three.
 */
package com.prinotix.riso.ordercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prinotix.riso.ordercenter.BR;
import com.prinotix.riso.ordercenter.R;

public class OrderItemHeadBindingImpl extends OrderItemHeadBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view with an id takes a slot after the root, slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlAddress, 1);
        sViewsWithIds.put(R.id.tvChooseAddress, 2);
        sViewsWithIds.put(R.id.tvLocation, 3);
        sViewsWithIds.put(R.id.llReceiver, 4);
        sViewsWithIds.put(R.id.tvReceiverName, 5);
        sViewsWithIds.put(R.id.tvReceiverPhone, 6);
        sViewsWithIds.put(R.id.tvAddress, 7);
        sViewsWithIds.put(R.id.rlContact, 8);
        sViewsWithIds.put(R.id.tvContact, 9);
        sViewsWithIds.put(R.id.rlDeliveryTime, 10);
        sViewsWithIds.put(R.id.llDeliveryTime, 11);
        // Slot numbers must agree with the bindings[] indexes the private constructor casts; for
        // example tvDeliveryTime is put at 12 and bindings[12] is cast to TextView.
        sViewsWithIds.put(R.id.tvDeliveryTime, 12);
        sViewsWithIds.put(R.id.llPresale, 13);
        sViewsWithIds.put(R.id.tvPresaleDay, 14);
        sViewsWithIds.put(R.id.llDisplayMessage, 15);
        sViewsWithIds.put(R.id.rvParcel, 16);
        sViewsWithIds.put(R.id.cbPayOnline, 17);
        sViewsWithIds.put(R.id.cbPayOffline, 18);
        sViewsWithIds.put(R.id.rlCoupon, 19);
        sViewsWithIds.put(R.id.tvCoupon, 20);
        sViewsWithIds.put(R.id.tvCouponCount, 21);
        sViewsWithIds.put(R.id.llPoints, 22);
        sViewsWithIds.put(R.id.cbPoints, 23);
        sViewsWithIds.put(R.id.tvPointsHint, 24);
        sViewsWithIds.put(R.id.etPoints, 25);
        sViewsWithIds.put(R.id.llPointsMoney, 26);
        sViewsWithIds.put(R.id.tvPointsMoney, 27);
        sViewsWithIds.put(R.id.llEcp, 28);
        sViewsWithIds.put(R.id.cbEcp, 29);
        sViewsWithIds.put(R.id.tvEcpHint, 30);
        sViewsWithIds.put(R.id.tvEcpMoney, 31);
        sViewsWithIds.put(R.id.llRebates, 32);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public OrderItemHeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is the array size mapBindings fills: the root in slot 0 plus the 32 ids above; a slot
        // number of 33 or more would fall outside it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private OrderItemHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observables this binding may watch, matching the single local id 0
        // used for deliveryTimeText; each cast requires the layout view in that slot to have that
        // class, or construction fails with ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[29]
            , (android.widget.CheckBox) bindings[18]
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.CheckBox) bindings[23]
            , (android.widget.EditText) bindings[25]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag that marked the root for mapBindings, and then storing this binding on
        // root, lets a later bind on the same view return this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so every view field is set before the first binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone already passes the 0x7 test in
                // executeBindings, so older bits need not be kept.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any raised bit, even one only from invalidateAll, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; other ids return false so a caller can tell the variable
        // does not belong to this layout, and a value of another type fails the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.prinotix.riso.ordercenter.viewmodel.OrderAffirmVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.prinotix.riso.ordercenter.viewmodel.OrderAffirmVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps bits already raised, e.g. 0x1 from a field change plus 0x2 gives 0x3 for
            // the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A whole-object change of a bound field marks its bit dirty.
        if (fieldId == BR._all && localFieldId >= 0 && localFieldId < 1) {
            synchronized(this) {
                // With localFieldId 0 this ORs in 0x1; other local ids and property-specific
                // changes return false and raise nothing.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a change that lands while the
            // views are being written raises fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.ObservableField<java.lang.String> field0 = mViewModel != null ? mViewModel.deliveryTimeText : null;
            // Re-registering on each pass moves the listener at local id 0 to the current view
            // model's field, so changes to a replaced field stop marking this binding dirty;
            // passing null drops the registration.
            updateRegistration(0, field0);
            // A null view model or null field gives null text, which the TextView shows as empty.
            tvDeliveryTime.setText(field0 != null ? field0.get() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
