/*
 * Builds the binding by asking ViewDataBinding.mapBindings for a 10-slot array of the inflated
 * tree, casting the slots into the base class's fields and then storing the binding on the root.
 * There are no variables and no observable slots, so the bind cycle only sets and clears one dirty
 * bit. invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports which of the two ran last.
 */
package com.ixrarex.riso.selfserviceorderfood.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.prinotix.riso.common.view.RisoTitleBarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrarex.riso.selfserviceorderfood.R;

/**
 * Binds activity_selfserviceorderfood_paysucces.xml: the views with ids go to slots 1 to 9, the root to slot 0.
 */
public class ActivitySelfserviceorderfoodPaysuccesBindingImpl extends ActivitySelfserviceorderfoodPaysuccesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Keys are view ids and values are indices into the array that mapBindings returns; the casts
     * in the private constructor depend on exactly these indices.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.tvSortCode, 2);
        sViewsWithIds.put(R.id.tvTakeMealTip, 3);
        sViewsWithIds.put(R.id.ivQrCode, 4);
        sViewsWithIds.put(R.id.tvHintFirst, 5);
        sViewsWithIds.put(R.id.tvHintSecond, 6);
        sViewsWithIds.put(R.id.tvSaveQrCode, 7);
        sViewsWithIds.put(R.id.tvOrderDetail, 8);
        sViewsWithIds.put(R.id.tvBackHome, 9);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * The constructor's invalidateAll replaces the -1 start, so from then on the value is either
     * 0x1 or 0.
     */
    private long dirtyFlags = -1L;

    public ActivitySelfserviceorderfoodPaysuccesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // A size of 10 gives slot 0 to the root and slots 1 to 9 to the mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private ActivitySelfserviceorderfoodPaysuccesBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                0
                , (RisoTitleBarView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (SimpleDraweeView) bindings[4]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
        );

        // Throws ClassCastException unless the inflated root is a LinearLayout.
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Reports any id as set but stores nothing, since this class has no variable field.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the bit is the only work, so hasPendingBindings turns false after the first
            // pass.
            this.dirtyFlags = 0;
        }
    }
}
