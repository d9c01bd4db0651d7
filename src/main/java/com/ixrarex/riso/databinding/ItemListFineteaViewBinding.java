/*
 * Keeps eight views of one goods cell as public final fields: layout, image, pre-sale icon, name,
 * labels, price, unit and original price. The subclass passes them in the constructor's order, and
 * the constructor only stores them.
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
 * Base for one goods cell of the fine tea and limited-buy lists.
 */
public abstract class ItemListFineteaViewBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout layoutItem;

    @NonNull
    public final SimpleDraweeView sdvProductIcon;

    @NonNull
    public final ImageView ivPreSale;

    @NonNull
    public final TextView tvProductName;

    @NonNull
    public final LinearLayout llLabels;

    @NonNull
    public final TextView tvProductPrice;

    @NonNull
    public final TextView tvProductUnit;

    @NonNull
    public final TextView tvOriginalPrice;

    /**
     * Three TextViews (price, unit and original price) are adjacent in the parameter list. The
     * call must keep that order, because the compiler cannot catch a swap between them.
     */
    protected ItemListFineteaViewBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutItem, SimpleDraweeView sdvProductIcon, ImageView ivPreSale, TextView tvProductName, LinearLayout llLabels, TextView tvProductPrice, TextView tvProductUnit, TextView tvOriginalPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutItem = layoutItem;
        this.sdvProductIcon = sdvProductIcon;
        this.ivPreSale = ivPreSale;
        this.tvProductName = tvProductName;
        this.llLabels = llLabels;
        this.tvProductPrice = tvProductPrice;
        this.tvProductUnit = tvProductUnit;
        this.tvOriginalPrice = tvOriginalPrice;
    }
}
