/*
 * Holds the views of a material sheet (a close area, a list and a buy button) together with the
 * GoodsDetailMaterialVM that drives the sheet's name text. The view model sits in a protected
 * field. A subclass fills it through setViewModel, and getViewModel returns it as is, possibly
 * null.
 */
package com.prinotix.riso.gooddetail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_goods_detail_material.xml.
 */
public abstract class ActivityGoodsDetailMaterialBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout closeLayout;

    @NonNull
    public final android.widget.ListView materialList;

    @NonNull
    public final android.widget.Button buyButton;

    @Bindable
    protected com.prinotix.riso.goodsdetail.viewmodel.GoodsDetailMaterialVM mViewModel;

    protected ActivityGoodsDetailMaterialBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout closeLayout
        , android.widget.ListView materialList
        , android.widget.Button buyButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeLayout = closeLayout;
        this.materialList = materialList;
        this.buyButton = buyButton;
    }

    /**
     * Implementations store the model and schedule a rebind. Passing null is allowed and leaves
     * the bound name text empty.
     */
    public abstract void setViewModel(@Nullable com.prinotix.riso.goodsdetail.viewmodel.GoodsDetailMaterialVM viewModel);

    @Nullable
    public com.prinotix.riso.goodsdetail.viewmodel.GoodsDetailMaterialVM getViewModel() {
        return mViewModel;
    }
}
