/*
 * Abstract binding for the goods confirmation item that exposes seven views found in the layout: a
 * SimpleDraweeView for the product image and six text views. A subclass constructor supplies them
 * in a fixed order. Because six arguments share the TextView type, a swapped pair would still
 * compile but wire the wrong views. No variable or view-model field is declared here.
 */
package com.ixrarex.riso.selfserviceorderfood.databinding;

import android.view.View;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for ssof_item_goods_affirm.xml: its views with ids.
 */
public abstract class SsofItemGoodsAffirmBinding extends ViewDataBinding {

    @NonNull
    public final SimpleDraweeView productImageView;

    @NonNull
    public final TextView giftView;

    @NonNull
    public final TextView nonGiftView;

    @NonNull
    public final TextView productNameView;

    @NonNull
    public final TextView remarkView;

    @NonNull
    public final TextView unitPriceView;

    @NonNull
    public final TextView productNumView;

    protected SsofItemGoodsAffirmBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView productImageView, TextView giftView, TextView nonGiftView, TextView productNameView, TextView remarkView, TextView unitPriceView, TextView productNumView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productImageView = productImageView;
        this.giftView = giftView;
        this.nonGiftView = nonGiftView;
        this.productNameView = productNameView;
        this.remarkView = remarkView;
        this.unitPriceView = unitPriceView;
        this.productNumView = productNumView;
    }
}
