/*
 * Binds the fine tea floor layout, which has no variables. mapBindings fills a six-slot array: the
 * root at 0 and the five views from sViewsWithIds at 1 to 5, which the constructor casts and hands
 * to the base class in slot order. After that the only state is dirtyFlags, set by invalidateAll
 * and cleared by executeBindings, and a rebind does not touch any view.
 */
package com.ixrarex.riso.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.drawee.view.SimpleDraweeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrarex.riso.R;

/**
 * Binds home_finetrean_view.xml: the views with ids go to slots 1 to 5, the root to slot 0.
 */
public class HomeFinetreanViewBindingImpl extends HomeFinetreanViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Ids map to slots 1 to 5 in the same order as the base constructor's view parameters.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.finetea_title_layout, 1);
        sViewsWithIds.put(R.id.finetea_title_image, 2);
        sViewsWithIds.put(R.id.finetea_name, 3);
        sViewsWithIds.put(R.id.finetea_subtitle, 4);
        sViewsWithIds.put(R.id.finetea_recycler_view, 5);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0X1.
     */
    private long dirtyFlags = -1L;

    public HomeFinetreanViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Six slots: the root at 0 and five id'd views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private HomeFinetreanViewBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Zero observable slots. Slot 1 becomes titleLayout, and slots 3 and 4 are both TextViews
        // whose order fixes nameView versus subtitleView.
        super(bindingComponent, view,
                0
                , (LinearLayout) bindings[1]
                , (SimpleDraweeView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (RecyclerView) bindings[5]
        );

        rootLayout = (LinearLayout) bindings[0];
        // Removes the root's mapping tag.
        rootLayout.setTag(null);
        setRootTag(view);
        // Schedules the first pass so the binding starts pending.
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
            // Stays true until executeBindings has run once after construction or invalidateAll.
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns true for every id and ignores the value.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so the flags are simply zeroed.
            this.dirtyFlags = 0;
        }
    }
}
