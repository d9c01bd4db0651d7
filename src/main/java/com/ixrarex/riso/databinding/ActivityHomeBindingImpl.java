/*
 * Binds the home activity layout: a static id table tells ViewDataBinding.mapBindings which slot
 * of a three-element array each view fills, and the private constructor casts those slots into the
 * parent's fields. With no variables or observed fields, the dirty flag is the only state;
 * invalidateAll raises it and requestRebind schedules executeBindings, which just clears it.
 */
package com.ixrarex.riso.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrarex.riso.R;
import com.ixrarex.riso.shell.view.TabbarView;
import com.prinotix.riso.common.view.CustomViewPager;

public class ActivityHomeBindingImpl extends ActivityHomeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root, slot 1 the view pager and slot 2 the tab bar, which is why the
        // constructor reads bindings[2] for the TabbarView.
        sViewsWithIds.put(R.id.vp_list, 1);
        sViewsWithIds.put(R.id.tabbar_view, 2);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts at -1, all bits set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 1.
     */
    private long dirtyFlags = -1L;

    public ActivityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
            this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                0
                , (TabbarView) bindings[2]
                , (CustomViewPager) bindings[1]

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
