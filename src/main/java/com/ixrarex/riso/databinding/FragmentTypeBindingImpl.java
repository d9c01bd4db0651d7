/*
 * Binds the type fragment layout, which has no variables. mapBindings fills a fourteen-slot array
 * from the view tree, and the constructor passes thirteen of those slots, cast to widget types, to
 * the FragmentTypeBinding constructor. The argument order differs from slot order: for example,
 * slot 2 (the app bar) goes first and slot 1 (the title bar) tenth. Apart from dirtyFlags, which
 * invalidateAll sets and executeBindings clears, the class keeps no state, and a rebind changes no
 * view.
 */
package com.ixrarex.riso.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrarex.riso.R;
import com.prinotix.riso.common.view.RefreshLayout;
import com.prinotix.riso.common.view.RisoTitleBarView;
import com.prinotix.riso.common.view.SuperRecyclerView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binds fragment_type.xml: thirteen views with ids in slots 1 to 13, the root in slot 0.
 */
public class FragmentTypeBindingImpl extends FragmentTypeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Keys are view ids; values are the slot each view gets in the bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.type_title_bar, 1);
        sViewsWithIds.put(R.id.type_app_bar, 2);
        sViewsWithIds.put(R.id.type_banner, 3);
        sViewsWithIds.put(R.id.type_second_level_layout, 4);
        sViewsWithIds.put(R.id.type_second_level_list, 5);
        sViewsWithIds.put(R.id.type_more_types, 6);
        sViewsWithIds.put(R.id.type_arrow, 7);
        sViewsWithIds.put(R.id.type_second_level_divider, 8);
        sViewsWithIds.put(R.id.type_first_level_list, 9);
        sViewsWithIds.put(R.id.type_refresh, 10);
        sViewsWithIds.put(R.id.type_goods_list, 11);
        sViewsWithIds.put(R.id.type_types_panel, 12);
        sViewsWithIds.put(R.id.type_types_grid, 13);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * -1 means every bit is set; the constructor resets it to 0X1.
     */
    private long dirtyFlags = -1L;

    public FragmentTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Fourteen slots: 0 for the root and 1 to 13 for the id'd views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds));
    }

    private FragmentTypeBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Passes 0 observable slots. Slots 4 and 12 are both cast to LinearLayout, so swapping
        // them would still compile, yet it would exchange the two fields.
        super(bindingComponent, view,
                0
                , (AppBarLayout) bindings[2]
                , (FrameLayout) bindings[6]
                , (GridView) bindings[13]
                , (ImageView) bindings[7]
                , (View) bindings[8]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[12]
                , (ListView) bindings[9]
                , (SuperRecyclerView) bindings[11]
                , (RisoTitleBarView) bindings[1]
                , (RefreshLayout) bindings[10]
                , (RecyclerView) bindings[5]
                , (SimpleDraweeView) bindings[3]
        );

        rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that marked the root during mapping.
        rootLayout.setTag(null);
        setRootTag(view);
        // Schedules the first pass so the binding starts out pending.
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
            // True from construction until the first executeBindings runs.
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns true for any id and keeps nothing; the value is ignored.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flags; no view is touched.
            this.dirtyFlags = 0;
        }
    }
}
