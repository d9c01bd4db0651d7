/*
 * Holds the two text views of one specification row, a name and a value, for a subclass to bind.
 * The constructor stores the views it receives and passes the root and field count up to
 * ViewDataBinding.
 */
package com.prinotix.riso.gooddetail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of gd_item_standard_detail_product.xml.
 */
public abstract class GdItemStandardDetailProductBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView specName;

    @NonNull
    public final android.widget.TextView specValue;

    protected GdItemStandardDetailProductBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView specName
        , android.widget.TextView specValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.specName = specName;
        this.specValue = specValue;
    }
}
