package com.ixrarex.riso.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the head function row; it binds no views of its own.
 */
public abstract class HomeItemHeadFunctionViewBinding extends ViewDataBinding {

    protected HomeItemHeadFunctionViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
