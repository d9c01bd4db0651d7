/*
 * Declares the views and view-model slot of the step item layout, including the stepMore TextView
 * and stepImage; a subclass implements setViewModel and the binding logic.
 */
package com.prinotix.riso.gooddetail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of gd_item_detail_step.xml.
 */
public abstract class GdItemDetailStepBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout stepLayout;

    @NonNull
    public final android.widget.TextView stepMore;

    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView stepImage;

    /**
     * The bound GoodsDetailVM, null until setViewModel runs; the subclass reads it when binding.
     */
    @Bindable
    protected com.prinotix.riso.goodsdetail.viewmodel.GoodsDetailVM mViewModel;

    /**
     * Receives views already located by the subclass; _localFieldCount is how many observables it
     * may register.
     */
    protected GdItemDetailStepBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout stepLayout
        , android.widget.TextView stepMore
        , com.facebook.drawee.view.SimpleDraweeView stepImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stepLayout = stepLayout;
        this.stepMore = stepMore;
        this.stepImage = stepImage;
    }

    public abstract void setViewModel(@Nullable com.prinotix.riso.goodsdetail.viewmodel.GoodsDetailVM viewModel);

    @Nullable
    public com.prinotix.riso.goodsdetail.viewmodel.GoodsDetailVM getViewModel() {
        return mViewModel;
    }
}
