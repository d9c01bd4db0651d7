/*
 * Wraps an inflated product item view. The public constructor has mapBindings collect the root and
 * eighteen views with ids into one array, and the private constructor casts each slot and passes
 * it to the superclass's fields. A single dirtyFlags word, guarded by this object's lock, records
 * whether a binding pass is pending: construction and invalidateAll set it, hasPendingBindings
 * reads it, and executeBindings clears it. No variables or observable fields are bound, so a pass
 * writes nothing to the views.
 */
package com.ixrarex.riso.selfserviceorderfood.databinding;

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

import com.ixrarex.riso.selfserviceorderfood.R;

/**
 * Binds ssof_item_product.xml: the views with ids go to slots 1 to 18, the root to slot 0.
 */
public class SsofItemProductBindingImpl extends SsofItemProductBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Keys are layout view ids and values are indexes into the array that mapBindings fills; each
     * index must be unique and lower than the size passed in the public constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.itemLayout, 1);
        sViewsWithIds.put(R.id.contentLayout, 2);
        sViewsWithIds.put(R.id.productImage, 3);
        sViewsWithIds.put(R.id.soldOutView, 4);
        sViewsWithIds.put(R.id.imgAdd, 5);
        sViewsWithIds.put(R.id.addImage, 6);
        sViewsWithIds.put(R.id.classNameText, 7);
        sViewsWithIds.put(R.id.categoryText, 8);
        sViewsWithIds.put(R.id.productNameText, 9);
        sViewsWithIds.put(R.id.nameText, 10);
        sViewsWithIds.put(R.id.briefText, 11);
        sViewsWithIds.put(R.id.originalPriceText, 12);
        sViewsWithIds.put(R.id.salePriceText, 13);
        sViewsWithIds.put(R.id.priceText, 14);
        sViewsWithIds.put(R.id.unitText, 15);
        sViewsWithIds.put(R.id.areaNameText, 16);
        sViewsWithIds.put(R.id.areaText, 17);
        sViewsWithIds.put(R.id.labelLayout, 18);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set, so a pass counts as pending even before the constructor's
     * invalidateAll narrows it to the single bit 0x1.
     */
    private long dirtyFlags = -1L;

    public SsofItemProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // The size 19 is slot 0 for the root plus indexes 1 to 18 from sViewsWithIds, so an id
        // added there needs this size raised as well.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 19, sIncludes, sViewsWithIds));
    }

    private SsofItemProductBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 0 tells the base class that no observable fields are tracked. Each slot is cast to
        // its view's class in the layout, so a view of another type at that id throws
        // ClassCastException here.
        super(bindingComponent, view,
                0
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[2]
                , (SimpleDraweeView) bindings[3]
                , (View) bindings[4]
                , (ImageView) bindings[5]
                , (ImageView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[15]
                , (TextView) bindings[16]
                , (TextView) bindings[17]
                , (LinearLayout) bindings[18]
        );

        rootLayout = (LinearLayout) bindings[0];
        // The tag is cleared before setRootTag attaches this binding to the root, so the view can
        // lead back to its binding.
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The flag is set under the lock so it cannot interleave with executeBindings clearing
            // it, and requestRebind is called after the lock is released.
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
        // Stores nothing and reports every id as handled, so setting any variable leaves the views
        // unchanged.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only marks the pass done: hasPendingBindings turns false, and whatever callers set
            // on the views directly stays as it is.
            this.dirtyFlags = 0;
        }
    }
}
