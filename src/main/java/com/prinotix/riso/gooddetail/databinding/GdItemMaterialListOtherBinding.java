/*
 * Declares the views and view-model slot of a material cart row: the image and the minus and add
 * buttons. A subclass implements setViewModel and binds the cart texts.
 */
package com.prinotix.riso.gooddetail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of gd_item_material_list_other.xml.
 */
public abstract class GdItemMaterialListOtherBinding extends ViewDataBinding {
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView imgMaterial;

    @NonNull
    public final android.widget.ImageView btnMinus;

    @NonNull
    public final android.widget.ImageView btnAdd;

    /**
     * The bound GoodsDetailMaterialCartVM, null until set; the subclass reads its cart fields when
     * binding.
     */
    @Bindable
    protected com.prinotix.riso.goodsdetail.viewmodel.GoodsDetailMaterialCartVM mViewModel;

    /**
     * Takes the three id-bearing views already located by the subclass; _localFieldCount is how
     * many observables it may register.
     */
    protected GdItemMaterialListOtherBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView imgMaterial
        , android.widget.ImageView btnMinus
        , android.widget.ImageView btnAdd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgMaterial = imgMaterial;
        this.btnMinus = btnMinus;
        this.btnAdd = btnAdd;
    }

    public abstract void setViewModel(@Nullable com.prinotix.riso.goodsdetail.viewmodel.GoodsDetailMaterialCartVM viewModel);

    @Nullable
    public com.prinotix.riso.goodsdetail.viewmodel.GoodsDetailMaterialCartVM getViewModel() {
        return mViewModel;
    }
}
