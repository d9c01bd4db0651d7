/*
 * Keeps eight views of a recommended-today cell as public final fields: the row layout, an image,
 * name and brief texts, a label container, price and unit texts, and an add-button image. The
 * constructor stores each argument in its field and does nothing else.
 */
package com.ixrarex.riso.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Base for one goods cell of the recommended-today list.
 */
public abstract class ItemListRecommedTodayViewBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout layoutItem;

    @NonNull
    public final SimpleDraweeView sdvProductIcon;

    @NonNull
    public final TextView tvProductName;

    @NonNull
    public final TextView tvProductBrief;

    @NonNull
    public final LinearLayout llLabels;

    @NonNull
    public final TextView tvProductPrice;

    @NonNull
    public final TextView tvProductUnit;

    @NonNull
    public final ImageView ivAdd;

    /**
     * Unlike the fine tea cell, this one has no pre-sale icon or original price. tvProductBrief
     * and ivAdd appear instead, so the slot order differs between the two.
     */
    protected ItemListRecommedTodayViewBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutItem, SimpleDraweeView sdvProductIcon, TextView tvProductName, TextView tvProductBrief, LinearLayout llLabels, TextView tvProductPrice, TextView tvProductUnit, ImageView ivAdd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutItem = layoutItem;
        this.sdvProductIcon = sdvProductIcon;
        this.tvProductName = tvProductName;
        this.tvProductBrief = tvProductBrief;
        this.llLabels = llLabels;
        this.tvProductPrice = tvProductPrice;
        this.tvProductUnit = tvProductUnit;
        this.ivAdd = ivAdd;
    }
}
