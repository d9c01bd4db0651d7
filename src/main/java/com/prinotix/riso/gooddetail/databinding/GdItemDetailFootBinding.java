/*
 * Holds the foot row of the goods detail list: an evaluation view, a recommendation container and
 * a recommendation banner view, plus a GoodsDetailVM that can be attached. The views are fixed at
 * construction in public final fields. The view model sits in a protected field that the subclass
 * fills through setViewModel and that getViewModel returns as is.
 */
package com.prinotix.riso.gooddetail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of gd_item_detail_foot.xml.
 */
public abstract class GdItemDetailFootBinding extends ViewDataBinding {
    @NonNull
    public final com.prinotix.riso.goodsdetail.view.GoodsDetailEvaluateView commentView;

    @NonNull
    public final android.widget.LinearLayout recommendLayout;

    @NonNull
    public final com.prinotix.riso.common.view.RisoRecommendView recommendBanner;

    @Bindable
    protected com.prinotix.riso.goodsdetail.viewmodel.GoodsDetailVM mViewModel;

    protected GdItemDetailFootBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.prinotix.riso.goodsdetail.view.GoodsDetailEvaluateView commentView
        , android.widget.LinearLayout recommendLayout
        , com.prinotix.riso.common.view.RisoRecommendView recommendBanner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentView = commentView;
        this.recommendLayout = recommendLayout;
        this.recommendBanner = recommendBanner;
    }

    /**
     * Accepts null. Implementations store the model and request a rebind.
     */
    public abstract void setViewModel(@Nullable com.prinotix.riso.goodsdetail.viewmodel.GoodsDetailVM viewModel);

    @Nullable
    public com.prinotix.riso.goodsdetail.viewmodel.GoodsDetailVM getViewModel() {
        return mViewModel;
    }
}
