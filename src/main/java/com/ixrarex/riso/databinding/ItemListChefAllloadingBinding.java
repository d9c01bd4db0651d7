/*
 * Holds loadingLayout, the one LinearLayout that its subclass looks up in the cell's view tree.
 * The superclass keeps the root and the count of observed fields.
 */
package com.ixrarex.riso.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import android.widget.LinearLayout;

/**
 * Base for the "see all" cell closing the chef list.
 */
public abstract class ItemListChefAllloadingBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout loadingLayout;

    protected ItemListChefAllloadingBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout loadingLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingLayout = loadingLayout;
    }
}
