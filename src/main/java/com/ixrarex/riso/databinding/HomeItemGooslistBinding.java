/*
 * Holds final references to the twelve child views of one goods row, so callers can reach them
 * without looking them up by id. The constructor passes the component, root and watched-field
 * count to the library base. It then stores each view exactly as given, so a binding stays tied to
 * the views it was built with.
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
 * Base for one goods row of the home goods list.
 */
public abstract class HomeItemGooslistBinding extends ViewDataBinding {

    @NonNull
    public final SimpleDraweeView productIcon;

    @NonNull
    public final View stockOutCover;

    @NonNull
    public final ImageView stockOutTag;

    @NonNull
    public final ImageView presaleTag;

    @NonNull
    public final TextView productName;

    @NonNull
    public final TextView productBrief;

    @NonNull
    public final LinearLayout labelLayout;

    @NonNull
    public final TextView salePrice;

    @NonNull
    public final TextView originalPrice;

    @NonNull
    public final ImageView cartButton;

    @NonNull
    public final TextView presaleButton;

    @NonNull
    public final TextView buyButton;

    /**
     * Several arguments share a type, such as the TextViews for name, brief, both prices and two
     * buttons, so they are matched only by position; swapping two in a caller compiles but wires
     * the wrong view to the field.
     */
    protected HomeItemGooslistBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView productIcon, View stockOutCover, ImageView stockOutTag, ImageView presaleTag, TextView productName, TextView productBrief, LinearLayout labelLayout, TextView salePrice, TextView originalPrice, ImageView cartButton, TextView presaleButton, TextView buyButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productIcon = productIcon;
        this.stockOutCover = stockOutCover;
        this.stockOutTag = stockOutTag;
        this.presaleTag = presaleTag;
        this.productName = productName;
        this.productBrief = productBrief;
        this.labelLayout = labelLayout;
        this.salePrice = salePrice;
        this.originalPrice = originalPrice;
        this.cartButton = cartButton;
        this.presaleButton = presaleButton;
        this.buyButton = buyButton;
    }
}
