/*
 * Binds the selected-topics list activity layout: mapBindings fills a four-slot array, slot 0 with
 * the root LinearLayout and slots 1 to 3 with the views keyed in sViewsWithIds, and the
 * constructor hands them to the parent in its parameter order. With no variables or observed
 * fields, the only state is dirtyFlags, set by invalidateAll and cleared by executeBindings.
 */
package com.ixrarex.riso.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrarex.riso.R;
import com.prinotix.riso.common.view.RefreshLayout;
import com.prinotix.riso.common.view.RisoTitleBarView;

public class ActivitySelectedTopicsListBindingImpl extends ActivitySelectedTopicsListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot order differs from the constructor's argument order: the ListView is read from slot
        // 3, the title bar from slot 1 and the refresh layout from slot 2.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.rly_refresh, 2);
        sViewsWithIds.put(R.id.lv_data, 3);
    }

    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public ActivitySelectedTopicsListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
            // The count 4 must exceed the highest slot used here, 3, or reading bindings[3] would
            // fall outside the array.
            this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ActivitySelectedTopicsListBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                0
                , (ListView) bindings[3]
                , (RisoTitleBarView) bindings[1]
                , (RefreshLayout) bindings[2]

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
