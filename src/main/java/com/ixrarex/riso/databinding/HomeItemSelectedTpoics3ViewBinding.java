package com.ixrarex.riso.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the three-picture topic row; it binds no views of its own.
 */
public abstract class HomeItemSelectedTpoics3ViewBinding extends ViewDataBinding {

    protected HomeItemSelectedTpoics3ViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
