/*
 * Fills the pay result binding from the inflated tree and keeps four text views in step with four
 * ObservableField<String> values of the OrderResultVM. A 64-bit dirty mask, guarded by the
 * object's lock, drives the updates: bits 0 to 3 each stand for one observed field and bit 4
 * stands for the view model itself. setViewModel and onFieldChange set bits and request a rebind.
 * executeBindings takes and clears the mask in one locked step, then refreshes only the views
 * whose bits were set and re-registers listeners on the current fields.
 */
package com.prinotix.riso.ordercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prinotix.riso.ordercenter.BR;
import com.prinotix.riso.ordercenter.R;

public class ActivityOrderPayResultBindingImpl extends ActivityOrderPayResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No other layout is included, so mapBindings has no nested bindings to create.
        sIncludes = null;
        // Each view with an id takes a slot after the root, slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewStatusBar, 1);
        sViewsWithIds.put(R.id.banner, 2);
        sViewsWithIds.put(R.id.tvUser, 3);
        sViewsWithIds.put(R.id.tvStatus, 4);
        sViewsWithIds.put(R.id.tvAmount, 5);
        sViewsWithIds.put(R.id.tvConsignee, 6);
        sViewsWithIds.put(R.id.tvAddress, 7);
        sViewsWithIds.put(R.id.btnCheckOrder, 8);
        sViewsWithIds.put(R.id.ivInvitation, 9);
        sViewsWithIds.put(R.id.recommendView, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityOrderPayResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are eleven slots: the root at slot 0 and the ten ids listed above. mapBindings
        // walks root and puts each view into the slot its id maps to.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityOrderPayResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 4 is the number of observed fields and matches bits 0 to 3 of mDirtyFlags. The
        // views are passed in the superclass's parameter order, not in slot order, so banner comes
        // from slot 2 and viewStatusBar from slot 1.
        super(bindingComponent, root, 4
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.Button) bindings[8]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[9]
            , (com.prinotix.riso.common.view.RisoRecommendView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[1]
            );
        // Slot 0 is the layout root, and this cast fails unless the root is a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on root so that a later bind on the same view returns this binding.
        setRootTag(root);
        // This runs after the field initializer, so the mask becomes 0x1f and the first pass fills
        // every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1f sets bits 0 to 4, which covers the four observed fields and the view model.
                mDirtyFlags = 0x1fL;
        }
        // This schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.prinotix.riso.ordercenter.viewmodel.OrderResultVM) variable);
        }
        else {
            // Any other id is left unset and reported with false. Passing something other than an
            // OrderResultVM for viewModel fails at the cast above.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.prinotix.riso.ordercenter.viewmodel.OrderResultVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 4 appears in every mask that executeBindings tests, so a new view model
            // refreshes all four texts.
            mDirtyFlags |= 0x10L;
        }
        // Listeners on this binding's viewModel property hear of the change before the views are
        // rebound.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A whole-object change of a bound field marks its bit dirty.
        if (fieldId == BR._all && localFieldId >= 0 && localFieldId < 4) {
            synchronized(this) {
                // For example, a change on slot 2 gives 1L << 2, which is 0x04. Only the consignee
                // block tests for that bit, using 0x14.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        // A change to a single property id, or to a slot outside 0 to 3, is ignored and does not
        // trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and cleared together, so a change that arrives during this pass sets a
        // fresh bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x11 means bit 0 for statusText or bit 4 for the view model. For example, a statusText
        // change alone gives 0x01, which passes this test and fails 0x12, 0x14 and 0x18.
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.ObservableField<java.lang.String> field0 = mViewModel != null ? mViewModel.statusText : null;
            // Slot 0 now listens to the current field, so that field's later set calls come back
            // through onFieldChange with localFieldId 0. A null field removes the listener.
            updateRegistration(0, field0);
            // If the view model or the field is null, the view is left with no text.
            tvStatus.setText(field0 != null ? field0.get() : null);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.ObservableField<java.lang.String> field1 = mViewModel != null ? mViewModel.amountText : null;
            updateRegistration(1, field1);
            tvAmount.setText(field1 != null ? field1.get() : null);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.ObservableField<java.lang.String> field2 = mViewModel != null ? mViewModel.consigneeText : null;
            updateRegistration(2, field2);
            tvConsignee.setText(field2 != null ? field2.get() : null);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.ObservableField<java.lang.String> field3 = mViewModel != null ? mViewModel.addressText : null;
            updateRegistration(3, field3);
            tvAddress.setText(field3 != null ? field3.get() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
