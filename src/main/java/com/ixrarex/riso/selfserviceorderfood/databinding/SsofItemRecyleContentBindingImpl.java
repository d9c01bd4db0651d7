/*
 * Builds the recycler content item binding from an inflated view. mapBindings gathers the root and
 * thirteen views with ids into an array, and the private constructor casts and forwards them to
 * the superclass before attaching itself to the root. The dirtyFlags word, read and written only
 * under this object's lock, tracks whether a pass is pending between invalidateAll and
 * executeBindings. No variables or observable fields exist, so each pass only resets that flag.
 */
package com.ixrarex.riso.selfserviceorderfood.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ixrarex.riso.selfserviceorderfood.view.AutoSplitTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrarex.riso.selfserviceorderfood.R;

/**
 * Binds ssof_item_recyle_content.xml: the views with ids go to slots 1 to 13, the root to slot 0.
 */
public class SsofItemRecyleContentBindingImpl extends SsofItemRecyleContentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Each id maps to its constructor slot; for example, R.id.addButton at 13 becomes bindings[13]
     * and is cast to ImageView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.itemLayout, 1);
        sViewsWithIds.put(R.id.topSpace, 2);
        sViewsWithIds.put(R.id.productImage, 3);
        sViewsWithIds.put(R.id.nameText, 4);
        sViewsWithIds.put(R.id.briefText, 5);
        sViewsWithIds.put(R.id.firstLabel, 6);
        sViewsWithIds.put(R.id.secondLabel, 7);
        sViewsWithIds.put(R.id.thirdLabel, 8);
        sViewsWithIds.put(R.id.soldOutView, 9);
        sViewsWithIds.put(R.id.soldOutText, 10);
        sViewsWithIds.put(R.id.priceText, 11);
        sViewsWithIds.put(R.id.originalPriceText, 12);
        sViewsWithIds.put(R.id.addButton, 13);
    }

    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public SsofItemRecyleContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // The size 14 covers slot 0 for the root and indexes 1 to 13, the highest index in
        // sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds));
    }

    private SsofItemRecyleContentBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 0 matches onFieldChange returning false: no observable fields are registered.
        super(bindingComponent, view,
                0
                , (LinearLayout) bindings[1]
                , (View) bindings[2]
                , (SimpleDraweeView) bindings[3]
                , (TextView) bindings[4]
                , (AutoSplitTextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (View) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (ImageView) bindings[13]
        );

        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        // This runs last, after the tag work, so the first pass is scheduled only once the binding
        // is fully attached to its root.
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
            // Stays true from construction or invalidateAll until executeBindings resets the word.
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Accepts any variable id and keeps nothing, so the return value does not mean that any
        // view changed.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the word is the whole pass; no view property is written here.
            this.dirtyFlags = 0;
        }
    }
}
