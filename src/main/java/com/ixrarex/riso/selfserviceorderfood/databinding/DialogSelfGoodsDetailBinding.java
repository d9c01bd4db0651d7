/*
 * Adds no view fields or variables to ViewDataBinding; its constructor passes its arguments
 * straight through, so only the root and the base class's methods are available.
 */
package com.ixrarex.riso.selfserviceorderfood.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for dialog_self_goods_detail.xml: its views with ids.
 */
public abstract class DialogSelfGoodsDetailBinding extends ViewDataBinding {

    protected DialogSelfGoodsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
