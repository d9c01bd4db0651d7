/*
 * Abstract data binding for the goods detail screen. It exposes the sixteen id-marked views of the
 * layout as final fields, set once by the protected constructor, plus a bindable view model slot.
 * ActivityGoodsDetailBindingImpl supplies the constructor arguments from mapBindings and
 * implements setViewModel.
 */
package com.prinotix.riso.gooddetail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Food or standard goods detail: tabs, the detail list and the bottom buttons.
 */
public abstract class ActivityGoodsDetailBinding extends ViewDataBinding {
    /**
     * Title row; the next nine fields form three tab groups, each a container, its label and an
     * indicator view.
     */
    @NonNull
    public final android.widget.LinearLayout titleLayout;

    @NonNull
    public final android.widget.LinearLayout tabLayout;

    @NonNull
    public final android.widget.TextView foodTab;

    @NonNull
    public final android.view.View foodIndicator;

    @NonNull
    public final android.widget.LinearLayout stepTabLayout;

    @NonNull
    public final android.widget.TextView stepTab;

    @NonNull
    public final android.view.View stepIndicator;

    @NonNull
    public final android.widget.LinearLayout rawMaterialTabLayout;

    @NonNull
    public final android.widget.TextView rawMaterialTab;

    @NonNull
    public final android.view.View rawMaterialIndicator;

    @NonNull
    public final android.widget.LinearLayout contentLayout;

    @NonNull
    public final android.widget.ListView listView;

    /**
     * Cart frame and its count label, followed by the two action buttons; btnBuyMaterial's
     * visibility is the only view state the binding sets.
     */
    @NonNull
    public final android.widget.FrameLayout cartLayout;

    @NonNull
    public final android.widget.TextView cartNumText;

    @NonNull
    public final android.widget.Button btnBuyMaterial;

    @NonNull
    public final android.widget.Button btnJoinCart;

    /**
     * Written by setViewModel in the implementation and read back by getViewModel; null until set.
     */
    @Bindable
    protected com.prinotix.riso.goodsdetail.viewmodel.GoodsDetailVM mViewModel;

    /**
     * _localFieldCount is the number of observables the subclass tracks; the view arguments come
     * in field order and are stored as given.
     */
    protected ActivityGoodsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout titleLayout
        , android.widget.LinearLayout tabLayout
        , android.widget.TextView foodTab
        , android.view.View foodIndicator
        , android.widget.LinearLayout stepTabLayout
        , android.widget.TextView stepTab
        , android.view.View stepIndicator
        , android.widget.LinearLayout rawMaterialTabLayout
        , android.widget.TextView rawMaterialTab
        , android.view.View rawMaterialIndicator
        , android.widget.LinearLayout contentLayout
        , android.widget.ListView listView
        , android.widget.FrameLayout cartLayout
        , android.widget.TextView cartNumText
        , android.widget.Button btnBuyMaterial
        , android.widget.Button btnJoinCart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLayout = titleLayout;
        this.tabLayout = tabLayout;
        this.foodTab = foodTab;
        this.foodIndicator = foodIndicator;
        this.stepTabLayout = stepTabLayout;
        this.stepTab = stepTab;
        this.stepIndicator = stepIndicator;
        this.rawMaterialTabLayout = rawMaterialTabLayout;
        this.rawMaterialTab = rawMaterialTab;
        this.rawMaterialIndicator = rawMaterialIndicator;
        this.contentLayout = contentLayout;
        this.listView = listView;
        this.cartLayout = cartLayout;
        this.cartNumText = cartNumText;
        this.btnBuyMaterial = btnBuyMaterial;
        this.btnJoinCart = btnJoinCart;
    }

    /**
     * ActivityGoodsDetailBindingImpl stores the model, marks it dirty and requests a rebind.
     */
    public abstract void setViewModel(@Nullable com.prinotix.riso.goodsdetail.viewmodel.GoodsDetailVM viewModel);

    /**
     * Returns the last model passed to setViewModel, or null.
     */
    @Nullable
    public com.prinotix.riso.goodsdetail.viewmodel.GoodsDetailVM getViewModel() {
        return mViewModel;
    }
}
