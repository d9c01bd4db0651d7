package com.ixrarex.riso.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the head of the home goods list; it binds no views of its own.
 */
public abstract class HomeGoodsListHeadViewBinding extends ViewDataBinding {

    protected HomeGoodsListHeadViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
