/*
 * Turns an inflated goods row into the fourteen typed view fields of its superclass and keeps the
 * root LinearLayout privately. Construction ends by setting the dirty bit and requesting a rebind;
 * with no variables or observed fields, that rebind only clears the mask. The ids, such as
 * lly_content and sdv_pic, differ from the field names they feed, so the slot number is the only
 * link between them.
 */
package com.ixrarex.riso.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrarex.riso.R;

/**
 * Binds None.xml: the views with ids go to slots 1 to 14, the root to slot 0.
 */
public class TypeItemProductBindingImpl extends TypeItemProductBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.lly_content, 1);
        sViewsWithIds.put(R.id.sdv_pic, 2);
        // lly_goods_pic_masking in slot 3 becomes soldOutView and lly_delivery_nextday in slot 4
        // becomes nextDayView; both must be LinearLayouts.
        sViewsWithIds.put(R.id.lly_goods_pic_masking, 3);
        sViewsWithIds.put(R.id.lly_delivery_nextday, 4);
        sViewsWithIds.put(R.id.img_presale, 5);
        sViewsWithIds.put(R.id.tv_class_name, 6);
        sViewsWithIds.put(R.id.tv_goods_name, 7);
        sViewsWithIds.put(R.id.tv_goods_bef, 8);
        sViewsWithIds.put(R.id.lly_label, 9);
        sViewsWithIds.put(R.id.tv_price, 10);
        sViewsWithIds.put(R.id.tv_unit, 11);
        sViewsWithIds.put(R.id.tv_original_price, 12);
        // tv_presalse in slot 13 is cast to TextView and becomes preSaleButton; img_add in slot 14
        // becomes addButton.
        sViewsWithIds.put(R.id.tv_presalse, 13);
        sViewsWithIds.put(R.id.img_add, 14);
    }

    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public TypeItemProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Fifteen slots, indexes 0 to 14: one per id plus the root.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, sIncludes, sViewsWithIds));
    }

    private TypeItemProductBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                0
                , (LinearLayout) bindings[1]
                , (SimpleDraweeView) bindings[2]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[4]
                , (ImageView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (LinearLayout) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (ImageView) bindings[14]
        );

        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        // Called after every field is assigned, so the base class sees a complete binding when it
        // rebinds.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0X1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Accepts any id and drops its value, because there is no variable to update.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
