/*
 * Binds the home fragment layout by mapping ten view ids to array slots, letting
 * ViewDataBinding.mapBindings collect the views, and passing them to the parent constructor. It
 * has no variables, so rebinding only clears dirtyFlags.
 */
package com.ixrarex.riso.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrarex.riso.R;
import com.prinotix.riso.common.view.BetterSwipeRefreshLayout;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers follow this table, not the parent's parameter order, which runs
        // alphabetically by view name.
        sViewsWithIds.put(R.id.img_location, 1);
        sViewsWithIds.put(R.id.tv_search, 2);
        sViewsWithIds.put(R.id.home_scan, 3);
        sViewsWithIds.put(R.id.rly_hint, 4);
        sViewsWithIds.put(R.id.tv_address_update, 5);
        sViewsWithIds.put(R.id.srl_refresh, 6);
        sViewsWithIds.put(R.id.rv_data, 7);
        sViewsWithIds.put(R.id.lly_addr, 8);
        sViewsWithIds.put(R.id.tv_addr, 9);
        sViewsWithIds.put(R.id.img_up, 10);
    }

    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
            // Eleven slots: 0 for the root and 1 to 10 for the ids above.
            this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each cast picks the slot of the matching id; for example homeScan, the first view
        // parameter, is bindings[3] because home_scan was put at 3, and tvSearch, the last, is
        // bindings[2].
        super(bindingComponent, view,
                0
                , (ImageView) bindings[3]
                , (ImageView) bindings[1]
                , (ImageView) bindings[10]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[4]
                , (RecyclerView) bindings[7]
                , (BetterSwipeRefreshLayout) bindings[6]
                , (TextView) bindings[9]
                , (TextView) bindings[5]
                , (TextView) bindings[2]

        );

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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId
    ) {
        return false;
    }

    /**
     * Returns true for any id without storing the value, since this binding has no variable fields
     * to set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {

        return true;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
