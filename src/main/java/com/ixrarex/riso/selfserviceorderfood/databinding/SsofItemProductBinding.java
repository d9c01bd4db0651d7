/*
 * Abstract binding for the product item layout that exposes eighteen views found in it: three
 * linear layouts, a SimpleDraweeView, a plain View named soldOutView, two image views and eleven
 * text views. A subclass constructor finds them and passes them in the order the parameters list,
 * after which every field is fixed for the binding's life. No variable or binding logic is
 * declared here, so ViewDataBinding's abstract methods are left to the subclass.
 */
package com.ixrarex.riso.selfserviceorderfood.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for ssof_item_product.xml: its views with ids.
 */
public abstract class SsofItemProductBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout itemLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final SimpleDraweeView productImage;

    /**
     * Typed as a plain View, so callers get only View methods, such as visibility, without a cast.
     */
    @NonNull
    public final View soldOutView;

    @NonNull
    public final ImageView imgAdd;

    @NonNull
    public final ImageView addImage;

    @NonNull
    public final TextView classNameText;

    @NonNull
    public final TextView categoryText;

    @NonNull
    public final TextView productNameText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView briefText;

    @NonNull
    public final TextView originalPriceText;

    @NonNull
    public final TextView salePriceText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView unitText;

    @NonNull
    public final TextView areaNameText;

    @NonNull
    public final TextView areaText;

    @NonNull
    public final LinearLayout labelLayout;

    /**
     * Eleven parameters share the TextView type, so a caller that swaps two of them still compiles
     * but binds the wrong views; the order here must match the order in which the subclass pulls
     * views from its slots.
     */
    protected SsofItemProductBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout itemLayout, LinearLayout contentLayout, SimpleDraweeView productImage, View soldOutView, ImageView imgAdd, ImageView addImage, TextView classNameText, TextView categoryText, TextView productNameText, TextView nameText, TextView briefText, TextView originalPriceText, TextView salePriceText, TextView priceText, TextView unitText, TextView areaNameText, TextView areaText, LinearLayout labelLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLayout = itemLayout;
        this.contentLayout = contentLayout;
        this.productImage = productImage;
        this.soldOutView = soldOutView;
        this.imgAdd = imgAdd;
        this.addImage = addImage;
        this.classNameText = classNameText;
        this.categoryText = categoryText;
        this.productNameText = productNameText;
        this.nameText = nameText;
        this.briefText = briefText;
        this.originalPriceText = originalPriceText;
        this.salePriceText = salePriceText;
        this.priceText = priceText;
        this.unitText = unitText;
        this.areaNameText = areaNameText;
        this.areaText = areaText;
        this.labelLayout = labelLayout;
    }
}
