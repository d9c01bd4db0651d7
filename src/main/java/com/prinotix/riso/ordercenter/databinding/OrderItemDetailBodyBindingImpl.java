/*
 * Backs the order-line body layout, which has no data variables. It locates twelve views by id,
 * hands them to the superclass and keeps the root. The flag cycle is present but has nothing to
 * write, so executeBindings only clears the flag that invalidateAll sets.
 */
package com.prinotix.riso.ordercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prinotix.riso.ordercenter.R;

public class OrderItemDetailBodyBindingImpl extends OrderItemDetailBodyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Every non-root view, slots 1 to 12, is located by id. Only the root at slot 0 is
     * tag-located.
     */
    @Nullable
    private static final android.util.SparseIntArray viewIndexes = new android.util.SparseIntArray();
    static {
        viewIndexes.put(R.id.img_goods_pic, 1);
        viewIndexes.put(R.id.img_presale, 2);
        viewIndexes.put(R.id.tv_good_name, 3);
        viewIndexes.put(R.id.tv_sku_spec, 4);
        viewIndexes.put(R.id.tv_gift, 5);
        viewIndexes.put(R.id.tv_price, 6);
        viewIndexes.put(R.id.tv_goods_num, 7);
        viewIndexes.put(R.id.tv_fall, 8);
        viewIndexes.put(R.id.tv_goods_label, 9);
        viewIndexes.put(R.id.tv_price_all, 10);
        viewIndexes.put(R.id.tv_priginal_pice, 11);
        viewIndexes.put(R.id.tv_discrepancy_pice, 12);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public OrderItemDetailBodyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count: the root plus twelve id-located views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewIndexes));
    }
    private OrderItemDetailBodyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument 0 means no observable local fields. No registration is made, and
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, before setRootTag stores this
        // binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x1 is the only flag and stands for full invalidation.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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

    /**
     * This layout declares no variables. The method returns true for any id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable is ever registered here, so this method reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is bound, so a pass only resets the flags, after which hasPendingBindings returns
     * false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
