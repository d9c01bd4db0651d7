/*
 * Holds the four tab layouts and the cart count text as public fields, plus the selected tab
 * index. A subclass implements setSelectedTab to store the index and mark the binding for a
 * rebind. getSelectedTab only reads the stored value.
 */
package com.ixrarex.riso.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Base for the bottom tab bar. Its one variable, selectedTab, marks which of the four tabs is selected.
 */
public abstract class NavigationTabbarBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout homeTab;

    @NonNull
    public final LinearLayout supermarketTab;

    @NonNull
    public final LinearLayout shoppingCartTab;

    @NonNull
    public final LinearLayout mineTab;

    @NonNull
    public final TextView cartNumText;

    protected NavigationTabbarBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout homeTab, LinearLayout supermarketTab, LinearLayout shoppingCartTab, LinearLayout mineTab, TextView cartNumText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.homeTab = homeTab;
        this.supermarketTab = supermarketTab;
        this.shoppingCartTab = shoppingCartTab;
        this.mineTab = mineTab;
        this.cartNumText = cartNumText;
    }

    /**
     * Has no initializer, so it is 0 until setSelectedTab is called, and getSelectedTab returns 0
     * on a fresh binding.
     */
    protected int mSelectedTab;

    public abstract void setSelectedTab(int selectedTab);

    public int getSelectedTab() {
        return mSelectedTab;
    }
}
