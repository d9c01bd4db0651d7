/*
 * Declares a binding for activity_selfserviceorderfood with no view fields. Its constructor only
 * passes the component, root and local field count to ViewDataBinding.
 */
package com.ixrarex.riso.selfserviceorderfood.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for activity_selfserviceorderfood.xml: its views with ids.
 */
public abstract class ActivitySelfserviceorderfoodBinding extends ViewDataBinding {

    protected ActivitySelfserviceorderfoodBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
