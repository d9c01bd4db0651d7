/*
 * Keeps the single list view of a step screen in a final field set once by the constructor. There
 * is no bound variable, so nothing here fills the list.
 */
package com.prinotix.riso.gooddetail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_goods_detail_step.xml.
 */
public abstract class ActivityGoodsDetailStepBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ListView listView;

    protected ActivityGoodsDetailStepBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ListView listView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
    }
}
