/*
 * Binds the home page fragment layout: an id table assigns eleven views to slots 1 to 11,
 * ViewDataBinding.mapBindings fills a twelve-element array from it with the root at slot 0, and
 * the constructor casts each slot to the type its parent expects. Having no variables or observed
 * fields, it keeps only dirtyFlags, raised by invalidateAll and cleared by executeBindings.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prinotix.riso.common.view.DragView;
import com.bl.captcha.R;
import com.quasato.adsorbent.ParentRecyclerView;

/**
 * Binds the home page fragment. The ids come from com.bl.captcha.R, except tv_address_update,
 * which is read from com.ixrarex.riso.R.
 */
public class FragmentHomePageBindingImpl extends FragmentHomePageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Some keys are named resource ids and some are integer literals; either way the number
        // after the id is the array slot mapBindings writes that view into.
        sViewsWithIds.put(R.id.tvSearch, 1);
        sViewsWithIds.put(R.id.tvStoreName, 2);
        sViewsWithIds.put(R.id.tvStoreCn, 3);
        sViewsWithIds.put(R.id.tvStoreStatus, 4);
        sViewsWithIds.put(R.id.imgLocation, 5);
        sViewsWithIds.put(R.id.rlyAddr, 6);
        sViewsWithIds.put(com.ixrarex.riso.R.id.tv_address_update, 7);
        sViewsWithIds.put(2131297638, 8);
        sViewsWithIds.put(2131297362, 9);
        sViewsWithIds.put(2131296731, 10);
        sViewsWithIds.put(R.id.llyAddr, 11);
    }

    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public FragmentHomePageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
            // Twelve is one more than the highest slot, 11, used for llyAddr.
            this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    private FragmentHomePageBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots are read out of order to fit the parent's parameter list; for example the DragView
        // comes from slot 11, keyed by llyAddr, and tvStoreName from slot 2.
        super(bindingComponent, view,
                0
                , (DragView) bindings[11]
                , (ImageView) bindings[5]
                , (ImageView) bindings[10]
                , (ParentRecyclerView) bindings[9]
                , (LinearLayout) bindings[6]
                , (SwipeRefreshLayout) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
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

    /**
     * True from construction until the first executeBindings, because dirtyFlags starts at -1 and
     * invalidateAll leaves it at 1.
     */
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
