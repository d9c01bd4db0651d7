/*
 * Defines a binding for a layout without id'd views, so it adds no fields and only passes the
 * component, root and local field count up to ViewDataBinding.
 */
package com.ixrarex.riso.scanbuy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for scanbuy_other_promotion.xml: its views with ids.
 */
public abstract class ScanbuyOtherPromotionBinding extends ViewDataBinding {

    protected ScanbuyOtherPromotionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
