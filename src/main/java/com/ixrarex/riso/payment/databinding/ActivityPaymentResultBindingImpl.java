/*
 * Binds the views of one layout and drives its rebinding, with the same structure as the payment
 * code binding. Static tables place the root at slot 0, the included title bar at slot 1 and four
 * id views at slots 2 to 5; the private constructor casts them into the superclass fields. A dirty
 * bitmask records work: invalidateAll and whole-object title-bar changes set bits, and
 * executeBindings clears them and runs only the title bar's bindings.
 */
package com.ixrarex.riso.payment.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixrarex.riso.payment.BR;
import com.ixrarex.riso.payment.R;

public class ActivityPaymentResultBindingImpl extends ActivityPaymentResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots in all: root, title bar and four views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The included title bar sits under the root at index 0 and fills slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"payment_view_title_bar"},
            new int[] {1},
            new int[] {R.layout.payment_view_title_bar});
        // These slot numbers must match the casts in the private constructor; for example,
        // rv_goods at slot 5 becomes rvGoods.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_pay_result, 2);
        sViewsWithIds.put(R.id.tv_pay_money, 3);
        sViewsWithIds.put(R.id.sd_activity, 4);
        sViewsWithIds.put(R.id.rv_goods, 5);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public ActivityPaymentResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 must equal the IncludedLayouts size, or a slot would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityPaymentResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, only the title bar; arguments follow the
        // superclass order, so slot 2 ends up last, as tvPayResult.
        super(bindingComponent, root, 1
            , (com.ixrarex.riso.payment.databinding.PaymentViewTitleBarBinding) bindings[1]
            , (com.prinotix.riso.common.view.RisoRecommendView) bindings[5]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is the root layout; its tag is cleared and this binding becomes the root's tag.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, once titleBar is assigned, to schedule the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask with flag 1 (0x2), discarding any earlier bits.
                mDirtyFlags = 0x2L;
        }
        // The title bar is invalidated as well, so its bindings also rerun.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True when either this mask or the title bar has pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables; any id and value are dropped and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to the title bar after setting it here.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title bar, can mark this binding dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.ixrarex.riso.payment.databinding.PaymentViewTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(PaymentViewTitleBarBinding TitleBar, int fieldId) {
        // A whole-object change ORs in flag 0 and returns true; for example, a mask of 0 becomes
        // 0x1. Other field ids change nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the nested work, so changes made meanwhile are kept for the next
            // pass.
            mDirtyFlags = 0;
        }
        // The title bar's bindings run here; no view of this layout is set by this class.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
