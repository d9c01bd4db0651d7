/*
 * Holds no view fields and only passes the binding component, root and local field count to
 * ViewDataBinding, so the shopping cart view layout is reached through its root.
 */
package com.ixrarex.riso.selfserviceorderfood.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for ssof_item_shopping_cart_view.xml: its views with ids.
 */
public abstract class SsofItemShoppingCartViewBinding extends ViewDataBinding {

    protected SsofItemShoppingCartViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
