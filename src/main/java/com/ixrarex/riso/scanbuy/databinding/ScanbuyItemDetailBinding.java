/*
 * Holds typed references to the eight id-bearing views of scanbuy_item_detail: one Fresco
 * SimpleDraweeView and seven TextViews. No variable is declared, so callers fill them by hand.
 * ScanbuyItemDetailBindingImpl finds the views and passes them through the protected constructor,
 * which sets each final field once.
 */
package com.ixrarex.riso.scanbuy.databinding;

import android.view.View;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for scanbuy_item_detail.xml: its views with ids.
 */
public abstract class ScanbuyItemDetailBinding extends ViewDataBinding {

    @NonNull
    public final SimpleDraweeView ivSkuImg;

    @NonNull
    public final TextView giftTag;

    @NonNull
    public final TextView tvSkuName;

    @NonNull
    public final TextView tvSalesPrice;

    @NonNull
    public final TextView tvQuantity;

    @NonNull
    public final TextView tvPromBeforeValue;

    @NonNull
    public final TextView tvDiscountValue;

    @NonNull
    public final TextView tvSingleAmount;

    /**
     * Arguments bind by position. Because the seven TextViews share a type, a reordering would
     * still compile but put the wrong view in a field.
     */
    protected ScanbuyItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView ivSkuImg, TextView giftTag, TextView tvSkuName, TextView tvSalesPrice, TextView tvQuantity, TextView tvPromBeforeValue, TextView tvDiscountValue, TextView tvSingleAmount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSkuImg = ivSkuImg;
        this.giftTag = giftTag;
        this.tvSkuName = tvSkuName;
        this.tvSalesPrice = tvSalesPrice;
        this.tvQuantity = tvQuantity;
        this.tvPromBeforeValue = tvPromBeforeValue;
        this.tvDiscountValue = tvDiscountValue;
        this.tvSingleAmount = tvSingleAmount;
    }
}
