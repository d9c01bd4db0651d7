/*
 * Builds ScanbuyItemDetaiFootBinding for an inflated scanbuy_item_detai_foot view. The public
 * constructor has mapBindings walk the view tree into a 14-entry array using sViewsWithIds. The
 * private constructor then casts each entry to its field type and hands the views to the base
 * class. There are no variables or observables, so the dirty flag only records that an empty bind
 * pass is pending, and executeBindings clears it without writing any view.
 */
package com.ixrarex.riso.scanbuy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrarex.riso.scanbuy.R;

/**
 * Binds scanbuy_item_detai_foot.xml: the views with ids go to slots 1 to 13, the root to slot 0.
 */
public class ScanbuyItemDetaiFootBindingImpl extends ScanbuyItemDetaiFootBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvTotalCount, 1);
        sViewsWithIds.put(R.id.tvCommodityAmount, 2);
        sViewsWithIds.put(R.id.llyDiscountCoupon, 3);
        sViewsWithIds.put(R.id.tvDiscountCouponAmount, 4);
        sViewsWithIds.put(R.id.llyCoupon, 5);
        sViewsWithIds.put(R.id.tvCouponAmount, 6);
        sViewsWithIds.put(R.id.llyPoint, 7);
        sViewsWithIds.put(R.id.tvPointAmount, 8);
        sViewsWithIds.put(R.id.llyEcp, 9);
        sViewsWithIds.put(R.id.tvEcpAmount, 10);
        sViewsWithIds.put(R.id.tvTradeAmount, 11);
        sViewsWithIds.put(R.id.llyStoreTel, 12);
        sViewsWithIds.put(R.id.tvStoreTel, 13);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts at -1, but the constructor's invalidateAll overwrites it with 1, so any nonzero value
     * just means a pass is pending.
     */
    private long dirtyFlags = -1L;

    public ScanbuyItemDetaiFootBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 14 is the array size and must stay one more than the highest slot in sViewsWithIds. A
        // new view with an id needs both a map entry and a larger count.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds));
    }

    private ScanbuyItemDetaiFootBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 0 keeps no observable slots. Each cast must match the view's class in the layout, or
        // construction fails with ClassCastException.
        super(bindingComponent, view,
                0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[4]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[6]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[8]
                , (LinearLayout) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (LinearLayout) bindings[12]
                , (TextView) bindings[13]
        );

        rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings has already read from the root.
        rootLayout.setTag(null);
        // Records this binding on the root view so it can be fetched from that view later.
        setRootTag(view);
        // Leaves one pass pending, so hasPendingBindings reports true until the first bind runs.
        invalidateAll();
    }

    public void invalidateAll() {
        // The lock keeps this write from interleaving with the reads in hasPendingBindings and
        // executeBindings on other threads.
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

    /**
     * Nothing is registered, so no change reported here ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no variables, so nothing is stored, yet true is returned for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the entire bind. After it, hasPendingBindings is false until
        // invalidateAll runs again.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
