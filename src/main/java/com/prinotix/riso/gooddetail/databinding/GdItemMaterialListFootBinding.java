/*
 * Holds the single tvOtherMaterial TextView of the material-list footer; no view-model variable is
 * declared.
 */
package com.prinotix.riso.gooddetail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of gd_item_material_list_foot.xml.
 */
public abstract class GdItemMaterialListFootBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvOtherMaterial;

    /**
     * _localFieldCount is passed straight to the superclass; the subclass uses zero.
     */
    protected GdItemMaterialListFootBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvOtherMaterial) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvOtherMaterial = tvOtherMaterial;
    }
}
