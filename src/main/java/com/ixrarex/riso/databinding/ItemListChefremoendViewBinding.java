/*
 * Holds seven views of a goods cell as public final fields: the row layout, a SimpleDraweeView
 * image, a pre-sale icon, a name, a label container and two price texts. The constructor only
 * assigns them.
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
 * Base for one goods cell of the chef list.
 */
public abstract class ItemListChefremoendViewBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout itemLayout;

    @NonNull
    public final SimpleDraweeView imageView;

    @NonNull
    public final ImageView preSaleView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final LinearLayout labelContainer;

    @NonNull
    public final TextView salePriceView;

    @NonNull
    public final TextView originalPriceView;

    /**
     * The subclass passes the views in slot order, 1 to 7. Swapping two views of the same type
     * still compiles but wires the wrong view to the field.
     */
    protected ItemListChefremoendViewBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout itemLayout, SimpleDraweeView imageView, ImageView preSaleView, TextView nameView, LinearLayout labelContainer, TextView salePriceView, TextView originalPriceView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLayout = itemLayout;
        this.imageView = imageView;
        this.preSaleView = preSaleView;
        this.nameView = nameView;
        this.labelContainer = labelContainer;
        this.salePriceView = salePriceView;
        this.originalPriceView = originalPriceView;
    }
}
