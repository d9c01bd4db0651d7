/*
 * Holds typed references to the views of a recycler content item, one public final field per view,
 * so callers reach each view without searching the tree. The subclass resolves the views and
 * passes them in a fixed order to the protected constructor, which forwards the binding component,
 * root and local field count to ViewDataBinding and then stores each reference once.
 */
package com.ixrarex.riso.selfserviceorderfood.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ixrarex.riso.selfserviceorderfood.view.AutoSplitTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for ssof_item_recyle_content.xml: its views with ids.
 */
public abstract class SsofItemRecyleContentBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout itemLayout;

    /**
     * Declared as a plain View, so any view class at this id passes the subclass's cast.
     */
    @NonNull
    public final View topSpace;

    @NonNull
    public final SimpleDraweeView productImage;

    @NonNull
    public final TextView nameText;

    /**
     * Typed as the app's AutoSplitTextView, so the layout must hold that class at this id or the
     * subclass's cast fails.
     */
    @NonNull
    public final AutoSplitTextView briefText;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final TextView thirdLabel;

    @NonNull
    public final View soldOutView;

    @NonNull
    public final TextView soldOutText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView originalPriceText;

    @NonNull
    public final ImageView addButton;

    /**
     * The argument order must match the subclass's slot order. Many TextViews sit side by side, so
     * swapping two of them still compiles but stores the wrong view in each field.
     */
    protected SsofItemRecyleContentBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout itemLayout, View topSpace, SimpleDraweeView productImage, TextView nameText, AutoSplitTextView briefText, TextView firstLabel, TextView secondLabel, TextView thirdLabel, View soldOutView, TextView soldOutText, TextView priceText, TextView originalPriceText, ImageView addButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLayout = itemLayout;
        this.topSpace = topSpace;
        this.productImage = productImage;
        this.nameText = nameText;
        this.briefText = briefText;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.soldOutView = soldOutView;
        this.soldOutText = soldOutText;
        this.priceText = priceText;
        this.originalPriceText = originalPriceText;
        this.addButton = addButton;
    }
}
