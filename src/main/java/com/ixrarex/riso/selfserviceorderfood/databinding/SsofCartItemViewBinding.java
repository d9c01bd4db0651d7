/*
 * Abstract binding for the cart item layout with no view fields and no variables; it only forwards
 * the binding component, root view and local field count to ViewDataBinding.
 */
package com.ixrarex.riso.selfserviceorderfood.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for ssof_cart_item_view.xml: its views with ids.
 */
public abstract class SsofCartItemViewBinding extends ViewDataBinding {

    protected SsofCartItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
