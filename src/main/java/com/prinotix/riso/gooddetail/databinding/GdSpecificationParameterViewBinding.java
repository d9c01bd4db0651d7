/*
 * Exposes the spec_container LinearLayout of the specification parameter layout, the parent into
 * which SpecificationParameterView adds one row per parameter. The constructor stores it and
 * passes the rest to ViewDataBinding.
 */
package com.prinotix.riso.gooddetail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of gd_specification_parameter_view.xml.
 */
public abstract class GdSpecificationParameterViewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout specContainer;

    protected GdSpecificationParameterViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout specContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.specContainer = specContainer;
    }
}
