/*
 * Connects one coupon row to a CouponSalesBean and sets the select view's selected state from that
 * bean. The bean sits in observation slot 0, so its property changes arrive in onFieldChange.
 * setCouponSales, invalidateAll and onFieldChange only set bits in mDirtyFlags, and the first two
 * also request a rebind. executeBindings later takes and clears those bits and applies the single
 * binding.
 */
package com.ixrarex.riso.coupon.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixrarex.riso.coupon.BR;
import com.ixrarex.riso.coupon.R;
import com.ixrarex.riso.coupon.bean.CouponSalesBean;

/**
 * Binds coupon_item_list.xml; the select mark follows couponSales.check.
 */
public class CouponItemListBindingImpl extends CouponItemListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 2 to 5 come from view ids; slots 0 and 1, the root and the select view, are not
     * listed, and the constructor clears their tags once mapping is done.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.value_layout, 2);
        sViewsWithIds.put(R.id.coupon_value_text, 3);
        sViewsWithIds.put(R.id.coupon_name_text, 4);
        sViewsWithIds.put(R.id.end_time_text, 5);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Bits: 0x1 means the bean was replaced or all its properties changed, 0x2 means its check
     * property changed, and 0x4 means a full invalidate. The value starts with every bit set.
     */
    private long mDirtyFlags = -1L;

    public CouponItemListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 to 5, cover the root, the select view and the four id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CouponItemListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which setCouponSales fills as slot 0.
        super(bindingComponent, root, 1
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.selectView.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the select view starts unselected even before any bean is set,
        // because the bean is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any earlier bits are dropped. 0x4 alone still
            // passes the 0x7 test in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The variable has no BR id, so it is set through its setter only.
        return false;
    }

    public void setCouponSales(@Nullable CouponSalesBean CouponSales) {
        // Registering in slot 0 routes the bean's change notices to onFieldChange. A null bean
        // removes the listener from the previous one.
        updateRegistration(0, CouponSales);
        this.mCouponSales = CouponSales;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so notices from any other slot are ignored.
        if (localFieldId != 0) {
            return false;
        }
        // A change to all properties is treated like replacing the bean. Returning true makes the
        // framework schedule a rebind.
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.check) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and zeroed under the lock, so a change that arrives during
            // binding sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CouponSalesBean couponSales = mCouponSales;
        // A null bean counts as unchecked. For example, setCouponSales with a bean whose check is
        // true leaves 0x1, so the view becomes selected.
        boolean check = couponSales != null && couponSales.isCheck();
        if ((dirtyFlags & 0x7L) != 0) {
            this.selectView.setSelected(check);
        }
    }

}
