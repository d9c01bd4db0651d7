/*
 * Finds the four tab layouts and the cart number text, then keeps each tab's selected state in
 * step with mSelectedTab. setSelectedTab stores the index, sets the dirty bit and requests a
 * rebind. executeBindings clears the bit and marks exactly one tab selected when the index is from
 * 0 to 3.
 */
package com.ixrarex.riso.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrarex.riso.R;

/**
 * Binds navigation_tabbar.xml: the views with ids go to slots 1 to 5, the root to slot 0.
 */
public class NavigationTabbarBindingImpl extends NavigationTabbarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.lly_home, 1);
        sViewsWithIds.put(R.id.lly_supermarket, 2);
        sViewsWithIds.put(R.id.lly_shoppingcart, 3);
        sViewsWithIds.put(R.id.lly_mine, 4);
        sViewsWithIds.put(R.id.tv_cart_num, 5);
    }

    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public NavigationTabbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Six slots: the root and five ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private NavigationTabbarBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                0
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[5]
        );

        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        // The first rebind this requests reads mSelectedTab while it is still 0, so homeTab starts
        // selected.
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
        // Returns true for every id without storing anything; mSelectedTab changes only through
        // setSelectedTab.
        return true;
    }

    @Override
    public void setSelectedTab(int selectedTab) {
        // The index is stored before the dirty bit is set, so the rebind that follows reads the
        // new value.
        this.mSelectedTab = selectedTab;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Copied once after the mask is cleared. A setSelectedTab call after that point sets the
        // bit again, so hasPendingBindings reports it.
        int selectedTab = mSelectedTab;
        // Each tab compares the index with its own number: selectedTab 2 selects only
        // shoppingCartTab, and a value such as -1 or 4 leaves all four unselected.
        homeTab.setSelected(selectedTab == 0);
        supermarketTab.setSelected(selectedTab == 1);
        shoppingCartTab.setSelected(selectedTab == 2);
        mineTab.setSelected(selectedTab == 3);
    }
}
