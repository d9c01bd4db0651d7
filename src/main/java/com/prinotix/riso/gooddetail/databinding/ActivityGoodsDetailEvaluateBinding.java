/*
 * Abstract binding that holds the three id-marked views of the evaluate screen, a title bar, a
 * refresh layout and a list, as final fields set once by the protected constructor, with no
 * bindable variables.
 */
package com.prinotix.riso.gooddetail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_goods_detail_evaluate.xml.
 */
public abstract class ActivityGoodsDetailEvaluateBinding extends ViewDataBinding {
    @NonNull
    public final com.prinotix.riso.goodsdetail.view.TitleBarView titleBar;

    @NonNull
    public final com.prinotix.riso.common.view.RefreshLayout refreshLayout;

    @NonNull
    public final android.widget.ListView listView;

    protected ActivityGoodsDetailEvaluateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.prinotix.riso.goodsdetail.view.TitleBarView titleBar
        , com.prinotix.riso.common.view.RefreshLayout refreshLayout
        , android.widget.ListView listView) {
        // Views are stored as passed; ActivityGoodsDetailEvaluateBindingImpl supplies them from
        // its bindings array.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.refreshLayout = refreshLayout;
        this.listView = listView;
    }
}
