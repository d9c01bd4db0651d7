/*
 * Looks up eight views of a fine tea cell by id and gives them to the superclass, keeping the
 * LinearLayout root in slot 0. After construction it asks once for a rebind. Because it has no
 * variables and watches no fields, every rebind only clears the dirty mask.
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
 * Binds item_list_finetea_view.xml: the views with ids go to slots 1 to 8, the root to slot 0.
 */
public class ItemListFineteaViewBindingImpl extends ItemListFineteaViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // finetea_item_price, finetea_item_unit and finetea_item_original_price sit in slots 6, 7
        // and 8, which the constructor casts to TextViews in that order.
        sViewsWithIds.put(R.id.finetea_item_layout, 1);
        sViewsWithIds.put(R.id.finetea_item_icon, 2);
        sViewsWithIds.put(R.id.finetea_item_presale, 3);
        sViewsWithIds.put(R.id.finetea_item_name, 4);
        sViewsWithIds.put(R.id.finetea_item_labels, 5);
        sViewsWithIds.put(R.id.finetea_item_price, 6);
        sViewsWithIds.put(R.id.finetea_item_unit, 7);
        sViewsWithIds.put(R.id.finetea_item_original_price, 8);
    }

    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public ItemListFineteaViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Nine slots: eight ids plus the root.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private ItemListFineteaViewBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                0
                , (LinearLayout) bindings[1]
                , (SimpleDraweeView) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
        );

        // Slot 0 is the root that mapBindings recorded; the cast needs the root to be a
        // LinearLayout.
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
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
        // Nothing is observed, so a field change never marks the binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the mask is reset and no view is written. hasPendingBindings then returns false
            // until the next invalidateAll.
            this.dirtyFlags = 0;
        }
    }
}
