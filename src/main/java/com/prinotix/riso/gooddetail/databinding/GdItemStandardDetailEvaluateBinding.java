/*
 * Holds the single evaluateView of the standard-detail evaluate layout; no view-model variable is
 * declared.
 */
package com.prinotix.riso.gooddetail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of gd_item_standard_detail_evaluate.xml.
 */
public abstract class GdItemStandardDetailEvaluateBinding extends ViewDataBinding {
    @NonNull
    public final com.prinotix.riso.goodsdetail.view.GoodsDetailEvaluateView evaluateView;

    /**
     * _localFieldCount goes straight to the superclass; the subclass passes zero.
     */
    protected GdItemStandardDetailEvaluateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.prinotix.riso.goodsdetail.view.GoodsDetailEvaluateView evaluateView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.evaluateView = evaluateView;
    }
}
