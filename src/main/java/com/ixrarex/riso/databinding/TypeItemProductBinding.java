/*
 * Exposes the fourteen views of a goods row as public final fields. They run from the row layout
 * and image, through the soldOutView and nextDayView layouts, tags, texts and price texts, to the
 * pre-sale and add buttons. The constructor only stores its arguments, which the subclass supplies
 * in slot order.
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
 * Base for one goods row of a category; the same layout serves the Kotlin type list.
 */
public abstract class TypeItemProductBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout productLayout;

    @NonNull
    public final SimpleDraweeView productImage;

    @NonNull
    public final LinearLayout soldOutView;

    @NonNull
    public final LinearLayout nextDayView;

    @NonNull
    public final ImageView preSaleTag;

    @NonNull
    public final TextView classNameText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView briefText;

    @NonNull
    public final LinearLayout labelLayout;

    @NonNull
    public final TextView salePriceText;

    @NonNull
    public final TextView unitText;

    @NonNull
    public final TextView originalPriceText;

    /**
     * Declared as a TextView although named as a button, so only TextView and View methods are
     * available on it without a cast.
     */
    @NonNull
    public final TextView preSaleButton;

    @NonNull
    public final ImageView addButton;

    /**
     * The fourteen arguments come in slot order, 1 to 14. Seven are TextViews and four are
     * LinearLayouts, so a reordered call still compiles but points fields at the wrong views.
     */
    protected TypeItemProductBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout productLayout, SimpleDraweeView productImage, LinearLayout soldOutView, LinearLayout nextDayView, ImageView preSaleTag, TextView classNameText, TextView nameText, TextView briefText, LinearLayout labelLayout, TextView salePriceText, TextView unitText, TextView originalPriceText, TextView preSaleButton, ImageView addButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productLayout = productLayout;
        this.productImage = productImage;
        this.soldOutView = soldOutView;
        this.nextDayView = nextDayView;
        this.preSaleTag = preSaleTag;
        this.classNameText = classNameText;
        this.nameText = nameText;
        this.briefText = briefText;
        this.labelLayout = labelLayout;
        this.salePriceText = salePriceText;
        this.unitText = unitText;
        this.originalPriceText = originalPriceText;
        this.preSaleButton = preSaleButton;
        this.addButton = addButton;
    }
}
