/*
 * Binds the views of one layout and drives its rebinding. The static tables tell mapBindings which
 * array slot each view and the included title bar land in, and the private constructor casts those
 * slots into the superclass fields. State is a dirty bitmask: invalidateAll and title-bar changes
 * set bits, requestRebind schedules work, and executeBindings clears the mask and then runs the
 * title bar's own bindings. The layout binds no variables, so this class puts no data into any
 * view.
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

public class ActivityPaymentCodeBindingImpl extends ActivityPaymentCodeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: the root at 0, the included title bar at 1 and the five views with ids at 2
        // to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The title-bar layout is included directly under the root, index 0, and its binding goes
        // into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"payment_view_title_bar"},
            new int[] {1},
            new int[] {R.layout.payment_view_title_bar});
        // Each id maps to the slot read back in the private constructor; a number changed here
        // without the matching cast there puts the wrong view into a field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_pay_qrcode, 2);
        sViewsWithIds.put(R.id.tv_account, 3);
        sViewsWithIds.put(R.id.tv_change, 4);
        sViewsWithIds.put(R.id.img_code, 5);
        sViewsWithIds.put(R.id.btn_out_pay, 6);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public ActivityPaymentCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 7 must match the IncludedLayouts size and cover every slot number used
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityPaymentCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, the title bar as field 0, which onFieldChange matches; the
        // casts follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (com.ixrarex.riso.payment.databinding.PaymentViewTitleBarBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 0 is the root layout; its tag is cleared and this binding is stored as the root's
        // tag.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last because it reaches titleBar, which must already be set, and schedules the
        // first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the mask becomes exactly flag 1 (0x2) whatever bits
                // were set before.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the included binding too, so a full refresh reaches the title bar.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this mask has any bit or the title bar still has work; a mask of 0 with a
        // dirty title bar still returns true.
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
        // No variables exist in this layout, so every id and value is ignored and the result is
        // always true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar gets the same owner, so both bindings follow one lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title bar, is handled; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.ixrarex.riso.payment.databinding.PaymentViewTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(PaymentViewTitleBarBinding TitleBar, int fieldId) {
        // Only a whole-object change (BR._all) sets flag 0; after the constructor the mask is 0x2,
        // so such a change makes it 0x3.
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
            // Cleared under the lock before the work, so a change arriving during it sets fresh
            // bits for the next pass.
            mDirtyFlags = 0;
        }
        // No view of this binding is set; the only work is running the title bar's pending
        // bindings now.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
