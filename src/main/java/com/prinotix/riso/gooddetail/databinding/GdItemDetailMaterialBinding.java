/*
 * Declares the three id-bearing views and the view-model slot of the material item layout; a
 * subclass supplies setViewModel and the binding logic.
 */
package com.prinotix.riso.gooddetail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of gd_item_detail_material.xml.
 */
public abstract class GdItemDetailMaterialBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout materialLayout;

    @NonNull
    public final android.widget.LinearLayout materialContainer;

    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView productIntroImage;

    /**
     * The bound GoodsDetailVM, null until set; the subclass reads it on each binding pass.
     */
    @Bindable
    protected com.prinotix.riso.goodsdetail.viewmodel.GoodsDetailVM mViewModel;

    /**
     * Takes views the subclass has already located; _localFieldCount is how many observables that
     * subclass may register.
     */
    protected GdItemDetailMaterialBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout materialLayout
        , android.widget.LinearLayout materialContainer
        , com.facebook.drawee.view.SimpleDraweeView productIntroImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.materialLayout = materialLayout;
        this.materialContainer = materialContainer;
        this.productIntroImage = productIntroImage;
    }

    public abstract void setViewModel(@Nullable com.prinotix.riso.goodsdetail.viewmodel.GoodsDetailVM viewModel);

    @Nullable
    public com.prinotix.riso.goodsdetail.viewmodel.GoodsDetailVM getViewModel() {
        return mViewModel;
    }
}
